/*
 * Lets the user edit the dead zone and outer bound of the left and right sticks, pick a stick
 * remap mode, apply a preset range category or reset everything, and pushes each change to the
 * gamepad when the sync argument is true. The three StickProgram fields are the single shared
 * state: sliders, the category switch, the mode popup and reset all mutate them in place, and
 * setStickArray and getStickArray swap or expose them from outside. Injection in onAttach must run
 * before initView, because initView reads the stored category from preferences. While the view
 * exists, live test data from EventBus moves the stick indicators on the gamepad preview.
 */
package com.lanvaro.p50.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50FragmentStickBinding;
import com.lanvaro.p50.databinding.P50PopStickAction2Binding;
import com.lanvaro.p50.device.Cons_P50;
import com.lanvaro.p50.device.Gamepad_P50;
import com.lanvaro.p50.di.DaggerP50Component;
import com.lanvaro.p50.event.DevTestDataEvent;
import com.lanvaro.p50.ui.adapter.StickModeAdapter;
import com.lanvaro.p50.ui.bean.StickMode;
import com.lanvaro.p50.ui.bean.StickProgram;
import com.lanvaro.p50.ui.widget.P50ScopeSlider;

import java.util.Arrays;

import javax.inject.Inject;

import net.grandcentrix.tray.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StickFragment extends Fragment {

    /**
     * Preset ranges indexed by category, each row being {left dead, left bound, right dead, right
     * bound}. For example, category 1 sets both sticks to dead 0 and bound 80. The switch callback
     * indexes this array directly, so the category must be 0 to 2.
     */
    private final int[][] categories = new int[][]{
            {0,  100, 0, 100},
            {0,  80, 0, 80},
            {0,  60, 0, 60}
    };
    /**
     * List shown in the mode popup; a clicked position is turned into a mode value through
     * modes[position].
     */
    private static final Integer[] modes = StickMode.modeArray;

    private P50FragmentStickBinding binding;
    private P50PopStickAction2Binding popBinding;
    private PopupWindow modePopup;

    /**
     * 0 means no remap; 1 to 3 are the replace combinations assigned in setConfigsByMode and
     * recognised in setModeByConfigs.
     */
    private int mode = 0;
    /**
     * Defaults used until setStickArray replaces them; every editor mutates these objects in place
     * rather than creating new ones.
     */
    private StickProgram lsConfig = new StickProgram(Cons_P50.OBJECT_LEFT_STICK);
    private StickProgram rsConfig = new StickProgram(Cons_P50.OBJECT_RIGHT_STICK);
    private StickProgram dpadConfig = new StickProgram(Cons_P50.OBJECT_DPAD);
    /**
     * When false, write() returns at once, so edits change only the in-memory configs and the
     * views.
     */
    private boolean sync;

    @Inject
    AppPreferences preferences;

    /**
     * Sync travels in the fragment arguments so it survives recreation; onCreateView reads it
     * back.
     */
    public static StickFragment getInstance(boolean sync) {
        StickFragment fragment = new StickFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("sync", sync);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injecting here sets preferences before onViewCreated runs initView, which reads from it.
        initComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroyView, so events are only handled
        // while binding is non-null.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            sync = getArguments().getBoolean("sync");
        }
        binding = P50FragmentStickBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView();
    }

    private void initComponent() {
        DaggerP50Component.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);
    }

    private void initView() {
        binding.blockMode.setOnClickListener(this::showModePopup);
        binding.sliderLs.setCallback(new P50ScopeSlider.Callback() {
            @Override
            public void onMinDragging(int value) {
                binding.gamepad.setLeftMinValue(value);
            }

            @Override
            public void onMaxDragging(int value) {
                binding.gamepad.setLeftMaxValue(value);
            }

            @Override
            public void onMinStop(int value) {
                lsConfig.deadLv = value;
                write(lsConfig);
            }

            @Override
            public void onMaxStop(int value) {
                lsConfig.boundLv = value;
                write(lsConfig);
            }
        });
        binding.sliderRs.setCallback(new P50ScopeSlider.Callback() {
            @Override
            public void onMinDragging(int value) {
                binding.gamepad.setRightMinValue(value);
            }

            @Override
            public void onMaxDragging(int value) {
                binding.gamepad.setRightMaxValue(value);
            }

            @Override
            public void onMinStop(int value) {
                rsConfig.deadLv = value;
                write(rsConfig);
            }

            @Override
            public void onMaxStop(int value) {
                rsConfig.boundLv = value;
                write(rsConfig);
            }
        });
        // Applying a category stores its index, overwrites both sticks' dead and bound values from
        // the preset, refreshes the sliders and preview, then writes only the two stick configs;
        // the dpad is left untouched.
        binding.switchCategory.setCallback(category -> {
            preferences.put("com.lanvaro.p50.STICK_SCOPE_CATEGORY", category);
            int[] configs = categories[category];
            lsConfig.deadLv = configs[0];
            lsConfig.boundLv = configs[1];
            rsConfig.deadLv = configs[2];
            rsConfig.boundLv = configs[3];
            // 刷新显示
            onLeftStickChanged();
            onRightStickChanged();
            write(lsConfig, rsConfig);
        });
        // Reset returns to mode 0 and calls reset() on all three configs, then refreshes every
        // view before writing all three to the device.
        binding.tvReset.setOnClickListener(v -> {
            // 重置摇杆配置
            mode = 0;
            lsConfig.reset();
            rsConfig.reset();
            dpadConfig.reset();
            // 刷新显示
            onModeChanged();
            onLeftStickChanged();
            onRightStickChanged();
            // 下发至手柄
            write(lsConfig, rsConfig, dpadConfig);
        });
        // 初始化摇杆范围分类
        int category = preferences.getInt("com.lanvaro.p50.STICK_SCOPE_CATEGORY", 0);
        binding.switchCategory.setProgress(category);
        // 刷新模式显示
        onModeChanged();
    }

    private void showModePopup(View v) {
        // The popup is built on the first click and reused afterwards; the item listener refers to
        // modePopup, which is already assigned by the time any item can be clicked.
        if (modePopup == null) {
            popBinding = P50PopStickAction2Binding.inflate(getLayoutInflater());
            StickModeAdapter adapter = new StickModeAdapter(Arrays.asList(modes));
            // 选择模式
            adapter.setItemClickListener((v1, position) -> {
                mode = modes[position];
                onModeChanged();
                setConfigsByMode();
                modePopup.dismiss();
                // 下发至手柄
                write(lsConfig, rsConfig, dpadConfig);
            });
            popBinding.rvAction.setAdapter(adapter);
            // 宽度与被点击的视图一致
            modePopup = new PopupWindow(popBinding.getRoot(), v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            // With a background set and outside touch enabled, a touch outside the popup closes
            // it; the popup itself does not take focus.
            modePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            modePopup.setFocusable(false);
            modePopup.setTouchable(true);
            modePopup.setOutsideTouchable(true);
        }
        if (!modePopup.isShowing()) {
            // A y offset equal to minus the anchor's height puts the popup's top on the top of
            // blockMode, so it opens over the block.
            modePopup.showAsDropDown(binding.blockMode, 0, -binding.blockMode.getHeight());
        }
        // The popup header is refreshed on every click because the mode may have changed since it
        // was last shown.
        popBinding.imgSwitch.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        popBinding.tvSwitchRight.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        popBinding.tvSwitchLeft.setText(StickMode.getLeftTextByMode(mode));
        popBinding.tvSwitchRight.setText(StickMode.getRightTextByMode(mode));
    }

    /**
     * Mode 0 hides the switch icon and the right label, leaving only the left text.
     */
    private void onModeChanged() {
        binding.imgSwitch.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        binding.tvSwitchRight.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        binding.tvSwitchLeft.setText(StickMode.getLeftTextByMode(mode));
        binding.tvSwitchRight.setText(StickMode.getRightTextByMode(mode));
    }

    /**
     * Sends the same dead and bound values to the preview and to the slider so the two stay in
     * step.
     */
    private void onLeftStickChanged() {
        binding.gamepad.setLeftMinValue(lsConfig.deadLv);
        binding.gamepad.setLeftMaxValue(lsConfig.boundLv);
        binding.sliderLs.setMin(lsConfig.deadLv);
        binding.sliderLs.setMax(lsConfig.boundLv);
    }

    private void onRightStickChanged() {
        binding.gamepad.setRightMinValue(rsConfig.deadLv);
        binding.gamepad.setRightMaxValue(rsConfig.boundLv);
        binding.sliderRs.setMin(rsConfig.deadLv);
        binding.sliderRs.setMax(rsConfig.boundLv);
    }

    /**
     * Expects at least three entries in the order left stick, right stick, dpad. The mode is not
     * passed in but worked out from their replace values. The view must already exist, because the
     * refresh calls use binding.
     */
    public void setStickArray(StickProgram[] array) {
        this.lsConfig = array[0];
        this.rsConfig = array[1];
        this.dpadConfig = array[2];
        setModeByConfigs();
        // 刷新显示
        onModeChanged();
        onLeftStickChanged();
        onRightStickChanged();
    }

    /**
     * Returns a new array that holds the current config objects themselves, so the caller sees any
     * later edits.
     */
    public StickProgram[] getStickArray() {
        return new StickProgram[]{lsConfig, rsConfig, dpadConfig};
    }

    private void setModeByConfigs() {
        // The reverse of setConfigsByMode, testing only two fields per mode, with the first match
        // winning. For example, left replace 2 and right replace 1 give mode 1 whatever the dpad
        // holds. Any other combination falls back to 0.
        if (lsConfig.replace == 2 && rsConfig.replace == 1) {
            mode = 1;
        } else if (lsConfig.replace == 3 && dpadConfig.replace == 1) {
            mode = 2;
        } else if (dpadConfig.replace == 2 && rsConfig.replace == 3) {
            mode = 3;
        } else {
            mode = 0; // 默认
        }
    }

    private void setConfigsByMode() {
        switch (mode) {
            case 0:
            // Mode 0 and any unknown value share this branch, which clears all three replace
            // fields.
            default:
                lsConfig.replace = 0;
                rsConfig.replace = 0;
                dpadConfig.replace = 0;
                break;
            case 1:
                lsConfig.replace = 2;
                rsConfig.replace = 1;
                dpadConfig.replace = 0;
                break;
            case 2:
                lsConfig.replace = 3;
                rsConfig.replace = 0;
                dpadConfig.replace = 1;
                break;
            case 3:
                lsConfig.replace = 0;
                rsConfig.replace = 3;
                dpadConfig.replace = 2;
                break;
        }
    }

    /**
     * When sync is on and the device is connected, writes each given config, then calls saveFlash
     * once after all of them. When disconnected, it writes nothing and shows a toast instead.
     */
    private void write(StickProgram... configs) {
        if (!sync) {
            return;
        }
        if (Gamepad_P50.instance.isConnected()) {
            for (StickProgram config : configs) {
                Gamepad_P50.instance.writeStick(
                        config.object, config.replace, config.deadLv, config.boundLv);
            }
            Gamepad_P50.instance.saveFlash();
        } else {
            Toast.makeText(getContext(), R.string.p50_toast_device_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevTestDataEvent(DevTestDataEvent event) {
        binding.gamepad.setLeftOffset(event.testData.lx, event.testData.ly);
        binding.gamepad.setRightOffset(event.testData.rx, event.testData.ry);
        binding.gamepad.invalidate();
    }

}
