/*
 * Composes and posts a set of images with text to a chosen circle. On creation it opens
 * P50PickImageActivity straight away and loads the circle list through PostViewModel. A picker
 * result replaces the whole image list. The first time images arrive with no circle chosen, it
 * also opens a circle dialog. Post checks that the text and image list are not empty, collects one
 * file path per image, and passes them to viewModel.postImage. A true value on stateData shows a
 * toast and closes the screen, and msgData messages are shown as toasts.
 */
package com.lanvaro.p50.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanvaro.bbs.domain.entity.CircleBean;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50ActivityPostImageBinding;
import com.lanvaro.p50.ui.adapter.CircleAdapter;
import com.lanvaro.p50.ui.adapter.PostImageAdapter;
import com.lanvaro.p50.ui.dialog.CircleDialog;
import com.lanvaro.p50.ui.model.PostViewModel;
import com.lanvaro.p50.util.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布图片
 */
public class P50PostImageActivity extends AppCompatActivity {

    private P50ActivityPostImageBinding binding;

    private PostViewModel viewModel;

    /**
     * Read from the launch extras; name is shown in the header, and both are passed to postImage
     * unchanged.
     */
    private String name, value;

    /**
     * Created on first use and reused for every later prompt.
     */
    private CircleDialog circleDialog;

    private final CircleAdapter circleAdapter = new CircleAdapter();

    private final PostImageAdapter adapter = new PostImageAdapter();
    /**
     * Registered in a field initializer because registration must happen before the activity
     * reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {

                Intent intent = result.getData();

                // With no result data, the current images are kept; only if the list is still
                // empty, such as a cancelled first pick, does the screen close.
                if (intent == null) {

                    int ListSize = adapter.getData().size();

                    if (ListSize == 0) {
                        finish();
                    }
                } else if (result.getResultCode() == RESULT_OK) {
                    // The picker was pre-filled with the current list, so its result is the full
                    // new selection and replaces the data instead of adding to it.
                    ArrayList<LocalMedia> list = intent.getParcelableArrayListExtra("extra_result_media");

                    adapter.getData().clear();
                    adapter.getData().addAll(list);
                    adapter.notifyDataSetChanged();

                    // Asks for a circle only while none is selected, so later picks do not reopen
                    // the dialog.
                    if (circleAdapter.getSelected() == null) {
                        showCircleDialog();
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = P50ActivityPostImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The ViewModel must exist before pickImages and loadData, and getExtra must run before
        // initView, which displays name.
        initViewModel();

        getExtra();

        initView();

        pickImages();

        loadData();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(PostViewModel.class);

        // Each emission replaces the circle list shown in the dialog.
        viewModel.circleData.observe(this, circles -> {
            circleAdapter.getData().clear();
            circleAdapter.getData().addAll(circles);
            circleAdapter.notifyDataSetChanged();
        });

        // Only true is handled here; other outcomes are shown only through msgData.
        viewModel.stateData.observe(this, success -> {
            if (success) {
                Toast.makeText(this, "分享成功！", Toast.LENGTH_SHORT).show();

                finish();
            }
        });

        viewModel.msgData.observe(this, s -> Toast.makeText(this, s, Toast.LENGTH_SHORT).show());
    }

    private void getExtra() {
        name = getIntent().getStringExtra("name");
        value = getIntent().getStringExtra("value");
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());

        binding.tvName.setText(name);
        binding.tvCircleValue.setOnClickListener(v -> showCircleDialog());

        binding.rvImages.setAdapter(adapter);
        adapter.setCallback(new PostImageAdapter.Callback() {
            @Override
            public void onClickInsert() {
                pickImages();
            }

            @Override
            public void onClickItem(int position) {
                // The cast assumes adapter.getData() returns an ArrayList; any other List type
                // would throw ClassCastException.
                PictureSelector.create(P50PostImageActivity.this).openPreview().isHidePreviewDownload(false)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, false, (ArrayList<LocalMedia>) adapter.getData());
            }

            @Override
            public void onClickRemove(int position) {
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.getData().size());

                adapter.getData().remove(position);
            }
        });

        binding.tvPost.setOnClickListener(v -> {
            Editable editable = binding.etContent.getText();

            // Text is required first, so with both missing the user sees only the text prompt.
            if (editable == null || TextUtils.isEmpty(editable.toString())) {
                Toast.makeText(this, "请输入需要发布的文案", Toast.LENGTH_SHORT).show();
                return;
            }

            if (adapter.getData().isEmpty()) {
                Toast.makeText(this, "请选择需要发布的图片", Toast.LENGTH_SHORT).show();
                return;
            }

            // Each image contributes its compressed path if Luban produced one, and its original
            // real path otherwise.
            List<String> list = new ArrayList<>();

            for (LocalMedia item : adapter.getData()) {
                if (item.isCompressed()) {
                    list.add(item.getCompressPath());
                } else {
                    list.add(item.getRealPath());
                }
            }

            // This may be null if the user never chose a circle; it is passed to postImage as it
            // is.
            CircleBean circle = circleAdapter.getSelected();

            viewModel.postImage(editable.toString(), circle, name, value, list);
        });
    }

    private void loadData() {
        viewModel.loadCircles();
    }

    private void showCircleDialog() {
        if (circleDialog == null) {
            circleDialog = new CircleDialog(this);
        }

        // Guarding with isShowing avoids calling show() again on a dialog that is already visible.
        if (!circleDialog.isShowing()) {
            circleDialog.show();
        }

        // The lookup runs after show(), because a Dialog builds its content on first show.
        RecyclerView rv_circle = circleDialog.findViewById(R.id.rv_circle);

        if (rv_circle != null) {
            rv_circle.setAdapter(circleAdapter);

            // Choosing a circle shows its name and closes the dialog; the callback is set again on
            // every call.
            circleAdapter.setCallback(item -> {
                binding.tvCircleValue.setText(item.getCircleName());

                circleDialog.dismiss();
            });
        }
    }

    private void pickImages() {
        Intent intent = new Intent(this, P50PickImageActivity.class);

        // A copy of the current images is sent so the picker opens with them already selected.
        ArrayList<LocalMedia> list = new ArrayList<>(adapter.getData());

        intent.putExtra("extra_result_media", list);

        launcher.launch(intent);
    }

    /**
     * Entry point; name and value travel as extras and are read back in getExtra.
     */
    public static void startActivity(@NonNull Context context, String name, String value) {
        Intent intent = new Intent(context, P50PostImageActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("value", value);
        context.startActivity(intent);
    }


}
