/*
 * Lets the user pick a device model from a fixed list and returns that choice to the screen that
 * launched it. onCreate plays a slide-in animation, reads the current model from the "model"
 * extra, sets up the list adapter and fills it. Tapping an entry writes the picked model back into
 * the launching intent, sets RESULT_OK and finishes, and finish plays the matching slide-out
 * animation. A category popup is built on first use; picking a category stores it and reruns
 * initData.
 */
package com.lanvaro.play.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.PopupWindowCompat;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.play.R;
import com.lanvaro.play.databinding.PlayActivityListBinding;
import com.lanvaro.play.databinding.PlayPopupCategoryBinding;
import com.lanvaro.play.ui.adapter.CategoryAdapter;
import com.lanvaro.play.ui.adapter.DeviceAdapterV2;
import com.lanvaro.play.ui.entity.DeviceCategory;
import com.lanvaro.play.ui.entity.DeviceModelHelper;

public class DeviceActivity extends AppCompatActivity {

    /**
     * Fixed display order of the models; initData copies this array into the adapter on every
     * call.
     */
    private final int[] devices = new int[]{
            DeviceModel.MODEL_P50L, DeviceModel.MODEL_P50, DeviceModel.MODEL_P20_PRO, DeviceModel.MODEL_P20, DeviceModel.MODEL_P30_PRO,
            DeviceModel.MODEL_P30, DeviceModel.MODEL_K5, DeviceModel.MODEL_K30, DeviceModel.MODEL_T3
    };

    private PlayActivityListBinding binding;
    private PopupWindow popupCategory;
    private PlayPopupCategoryBinding popupBinding;
    private CategoryAdapter categoryAdapter;
    private DeviceAdapterV2 adapter;
    private int model;
    private int category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.play_bottom_in, R.anim.play_anim_no);
        binding = PlayActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getExtra();
        initView();
        initData();
    }

    private void getExtra() {
        // With no "model" extra the selection is MODEL_UNKNOWN, and the category is derived from
        // whatever model was read.
        model = getIntent().getIntExtra("model", DeviceModel.MODEL_UNKNOWN);
        category = DeviceCategory.getCategory(model);
    }

    private void initView() {
        binding.imgClose.setOnClickListener(v -> finish());
        binding.rvDevice.setAdapter(adapter = new DeviceAdapterV2());
        // Reuses the launching intent, so any other extras it carried go back with the result, and
        // only "model" is replaced by the tapped value.
        adapter.setCallback(m -> {
            final Intent intent = getIntent();
            intent.putExtra("model", m);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void initData() {
        // MODEL_UNKNOWN switches both header texts to the "unselected" strings; any other model
        // shows the "selected" label and the model's display string.
        binding.tvSelected.setText(model == DeviceModel.MODEL_UNKNOWN ? R.string.play_device_unselect : R.string.play_device_selected);
        binding.tvSelectedValue.setText(model == DeviceModel.MODEL_UNKNOWN ? R.string.play_device_unselect_desc : DeviceModelHelper.getString(model));

        // Clearing first keeps repeated calls, such as the one after a category pick, from adding
        // the nine models twice.
        adapter.getData().clear();
        for (int device : devices) adapter.getData().add(device);
        adapter.notifyDataSetChanged();
    }

    private void showCategory() {
        // The popup, its binding and its adapter are created once and then reused; a transparent
        // background plus outside-touchable lets a tap outside the popup dismiss it.
        if (popupCategory == null) {
            popupBinding = PlayPopupCategoryBinding.inflate(getLayoutInflater());
            popupBinding.getRoot().setTranslationZ(20f);
            popupCategory = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupCategory.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupCategory.setFocusable(true);
            popupCategory.setTouchable(true);
            popupCategory.setOutsideTouchable(true);
            categoryAdapter = new CategoryAdapter();
            categoryAdapter.setCallback((action) -> {
                category = action;
                initData();
                popupCategory.dismiss();
            });
            popupBinding.rvCategory.setAdapter(categoryAdapter);
        }
        // Guards against showing the popup again while it is already on screen.
        if (!popupCategory.isShowing()) {
            PopupWindowCompat.showAsDropDown(popupCategory, binding.divCategory, 0, 0, Gravity.CENTER);
        }
        // The highlight is set on every open, so it matches the category chosen in the last pick.
        categoryAdapter.setSelected(category);
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish so it replaces the default close
        // transition; both the close button and the result callback go through this override.
        super.finish();
        overridePendingTransition(R.anim.play_anim_no, R.anim.play_bottom_out);
    }
}
