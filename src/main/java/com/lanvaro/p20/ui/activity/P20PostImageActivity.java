/*
 * Composes an image post from text, picked images and a chosen circle, and submits it through
 * PostViewModel together with the name and value passed by the caller. On creation it opens
 * P20PickImageActivity at once and passes along the current image list so earlier picks stay
 * selected. The returned list replaces the adapter's data, and the circle dialog opens if no
 * circle is chosen yet. LiveData from the view model fill the circle list, show messages and close
 * the screen after a successful post. The post button checks the text and images, then sends one
 * file path per image.
 */
package com.lanvaro.p20.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanvaro.bbs.domain.entity.CircleBean;
import com.lanvaro.p20.R;
import com.lanvaro.p20.databinding.P20ActivityPostImageBinding;
import com.lanvaro.p20.ui.adapter.CircleAdapter;
import com.lanvaro.p20.ui.adapter.PostImageAdapter;
import com.lanvaro.p20.ui.dialog.CircleDialog;
import com.lanvaro.p20.ui.model.PostViewModel;
import com.lanvaro.p20.util.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class P20PostImageActivity extends AppCompatActivity {

    private P20ActivityPostImageBinding binding;
    private CircleDialog circleDialog;

    private PostViewModel viewModel;
    /**
     * This adapter is shared by the circle dialog's list and the post button; its getSelected
     * value is the circle that gets submitted, and it is null until the user taps one.
     */
    private final CircleAdapter circleAdapter = new CircleAdapter();

    // 上个界面传入的名称和值，发布图文时一并提交
    private String name;
    private String value;

    /**
     * The adapter's data list is the only record of the chosen images; pickImages and the preview
     * cast it to ArrayList, so getData must return an ArrayList.
     */
    private final PostImageAdapter adapter = new PostImageAdapter();

    // 未选择图片且列表为空时关闭界面
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A result that has data but is not RESULT_OK leaves the current images as they are.
        Intent data = result.getData();
        if (data == null) {
            if (adapter.getData().size() == 0) {
                finish();
            }
        } else if (result.getResultCode() == RESULT_OK) {
            ArrayList<LocalMedia> media = data.getParcelableArrayListExtra("extra_result_media");
            // Clearing before addAll makes the picker's list replace the old one, so images
            // deselected in the picker also disappear here.
            adapter.getData().clear();
            adapter.getData().addAll(media);
            adapter.notifyDataSetChanged();

            // 每次选择完图片检查是否已选择分区，如果没有，弹出选择分区的弹框
            if (circleAdapter.getSelected() == null) {
                showCircleDialog();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P20ActivityPostImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Observers are attached first so they see the circles and results that loadData and
        // posting produce.
        initViewModel();

        // getExtra has to run before initView, which writes name into tvName.
        getExtra();
        initView();

        pickImages();

        loadData();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(PostViewModel.class);

        viewModel.circleData.observe(this, circles -> {
            circleAdapter.getData().clear();
            circleAdapter.getData().addAll(circles);
            circleAdapter.notifyDataSetChanged();
        });

        // Only a true value closes the screen; failures are reported through msgData instead.
        viewModel.stateData.observe(this, success -> {
            if (success) {
                Toast.makeText(this, "分享成功！", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        viewModel.msgData.observe(this, msg -> {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        });
    }

    private void getExtra() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        value = intent.getStringExtra("value");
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
            public void onClickItem(int index) {
                // The preview opens at the tapped index over the full current list.
                PictureSelector.create(P20PostImageActivity.this)
                        .openPreview()
                        .isHidePreviewDownload(false)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(index, false, (ArrayList<LocalMedia>) adapter.getData());
            }

            @Override
            public void onClickRemove(int index) {
                adapter.notifyItemRemoved(index);
                adapter.notifyItemRangeChanged(index, adapter.getData().size());

                adapter.getData().remove(index);
            }
        });

        binding.tvPost.setOnClickListener(v -> {
            Editable editable = binding.etContent.getText();
            // Text is required before images are checked, so with neither present only the text
            // prompt appears.
            if (editable == null || TextUtils.isEmpty(editable.toString())) {
                Toast.makeText(P20PostImageActivity.this, "请输入需要发布的文案", Toast.LENGTH_SHORT).show();
                return;
            }

            if (adapter.getData().isEmpty()) {
                Toast.makeText(P20PostImageActivity.this, "请选择需要发布的图片", Toast.LENGTH_SHORT).show();
                return;
            }

            // Each image contributes exactly one path, in list order, preferring the compressed
            // file. For example, three images with two compressed give two compress paths and one
            // real path.
            List<String> pathList = new ArrayList<>();
            for (LocalMedia media : adapter.getData()) {
                if (media.isCompressed()) {
                    pathList.add(media.getCompressPath());
                } else {
                    pathList.add(media.getRealPath());
                }
            }

            // The bean may be null if no circle was chosen; it is passed on as is.
            CircleBean bean = circleAdapter.getSelected();
            viewModel.postImage(editable.toString(), bean, name, value, pathList);
        });
    }

    private void loadData() {
        viewModel.loadCircles();
    }

    private void showCircleDialog() {
        // The dialog is created lazily once and reused on later calls.
        if (circleDialog == null) {
            circleDialog = new CircleDialog(this);
        }

        if (!circleDialog.isShowing()) {
            circleDialog.show();
        }

        // The list view is looked up after show(), and the adapter and the pick callback are
        // attached again on every call. A pick writes the circle name into tvCircleValue and
        // closes the dialog.
        RecyclerView circleList = circleDialog.findViewById(R.id.rv_circle);
        if (circleList != null) {
            circleList.setAdapter(circleAdapter);
            circleAdapter.setCallback(bean -> {
                binding.tvCircleValue.setText(bean.getCircleName());
                circleDialog.dismiss();
            });
        }
    }

    private void pickImages() {
        Intent intent = new Intent(P20PostImageActivity.this, P20PickImageActivity.class);
        // Passing the current list lets the picker preselect it and return the full edited set.
        intent.putExtra("extra_result_media", (ArrayList<LocalMedia>) adapter.getData());
        launcher.launch(intent);
    }

    /**
     * Entry point: name and value travel as extras and are read back by getExtra.
     */
    public static void startActivity(Context context, String name, String value) {
        Intent intent = new Intent(context, P20PostImageActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("value", value);
        context.startActivity(intent);
    }
}
