/*
 * Hosts an image-picker fragment in landscape and hands its result straight back to the caller.
 * The picker allows up to nine images and starts with the list the caller passed under
 * "extra_result_media" already selected. Each chosen image goes through a compression engine that
 * runs Luban and reports either the compressed file path or null to the picker's callback. When
 * the picker finishes, onSelectFinish copies the result code and data onto this activity's result
 * and closes it, so the caller reads the new selection from the returned intent.
 */
package com.lanvaro.p20.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.basic.IBridgePictureBehavior;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanvaro.p20.R;
import com.lanvaro.p20.util.GlideEngine;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 选择图片界面，处理发布图文的图片选择
 */
public class P20PickImageActivity extends AppCompatActivity implements IBridgePictureBehavior {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p20_activity_pick_image);

        Intent intent = getIntent();
        // The key must match the one the caller writes; P20PostImageActivity.pickImages puts its
        // current image list under it.
        ArrayList<LocalMedia> oldData = intent.getParcelableArrayListExtra("extra_result_media");

        PictureCommonFragment fragment = PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(9)
                .setSelectedData(oldData)
                .setCompressEngine((CompressFileEngine) (context, source, call) -> {
                    // Luban skips files smaller than the ignoreBy threshold of 100 KB, so small
                    // images come back uncompressed.
                    Luban.with(this)
                            .load(source)
                            .ignoreBy(100)
                            .setCompressListener(new OnNewCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    // The picker may pass a null callback, so each report is
                                    // guarded against it.
                                    if (call != null) {
                                        call.onCallback(source, compressFile.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onError(String source, Throwable e) {
                                    // On failure the source is still reported, with a null
                                    // compressed path, so the picker gets an answer for every
                                    // image it handed over.
                                    if (call != null) {
                                        call.onCallback(source, null);
                                    }
                                }
                            }).launch();
                })
                .build();
        // commitAllowingStateLoss lets the add go through even if the activity state was already
        // saved, at the cost of the transaction possibly being lost on restore.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onSelectFinish(PictureCommonFragment.SelectorResult result) {
        // The result data carries the selection under "extra_result_media", which the launcher in
        // P20PostImageActivity reads back.
        setResult(result.mResultCode, result.mResultData);
        finish();
    }
}
