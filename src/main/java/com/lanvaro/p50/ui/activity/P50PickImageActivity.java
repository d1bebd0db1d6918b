/*
 * Hosts the PictureSelector gallery as a fragment inside this activity. The gallery is limited to
 * images, locked to landscape, and capped at 9 selections. Images are loaded with Glide and
 * compressed with Luban. It is pre-filled with the list passed in under "extra_result_media". When
 * the user finishes, the library calls onSelectFinish through IBridgePictureBehavior, which copies
 * the result code and data to this activity's result and closes it.
 */
package com.lanvaro.p50.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.basic.IBridgePictureBehavior;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanvaro.p50.R;
import com.lanvaro.p50.util.GlideEngine;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 图片选择器
 */
public class P50PickImageActivity extends AppCompatActivity implements IBridgePictureBehavior {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.p50_activity_pick_image);

        // This is null when the caller supplies no list; the caller P50PostImageActivity always
        // supplies one, which may be empty.
        ArrayList<LocalMedia> result = getIntent().getParcelableArrayListExtra("extra_result_media");

        // Builds the gallery fragment and adds it to fl_content. commitAllowingStateLoss does not
        // throw if the activity state was already saved. In Luban, ignoreBy(100) leaves files
        // smaller than 100 KB uncompressed.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(9)
                        .setSelectedData(result)
                        .setCompressEngine((CompressFileEngine) (context, source, callback) -> Luban.with(P50PickImageActivity.this)
                                .load(source)
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    // No action is needed when compression starts.
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // Reports the compressed file's absolute path for the
                                        // source, so the selector can record it as that item's
                                        // compressed path.
                                        if (callback != null) {
                                            callback.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        // On failure, null is reported as the compressed path for
                                        // that source.
                                        if (callback != null) {
                                            callback.onCallback(source, null);
                                        }
                                    }
                                }).launch()
                        )
                        .build())
                .commitAllowingStateLoss();
    }

    @Override
    public void onSelectFinish(PictureCommonFragment.SelectorResult result) {
        // P50PostImageActivity reads the chosen list from this intent under "extra_result_media".
        setResult(result.mResultCode, result.mResultData);
        finish();
    }

}
