/*
 * Edits the left-stick, right-stick and d-pad settings of the connected gamepad through three
 * AxisConfig objects that every handler reads and changes. Dragging a slider only updates the
 * gamepad preview. Releasing a slider, picking a preset category, choosing a mode from the popup
 * or pressing reset sends the affected configs to the device through write, which sends nothing
 * unless the fragment was created with sync set. setStickArray loads configs from outside and
 * derives the mode from their replace values, and getStickArray hands the same objects back.
 */
package com.lanvaro.p20.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanvaro.p20.databinding.P20FragmentStickBinding;
import com.lanvaro.p20.databinding.P20PopStickModeBinding;
import com.lanvaro.p20.device.AxisConfig;
import com.lanvaro.p20.device.Gamepad_P20;
import com.lanvaro.p20.event.DevTestEvent;
import com.lanvaro.p20.ui.adapter.StickModeAdapter;
import com.lanvaro.p20.ui.bean.StickMode;
import com.lanvaro.p20.ui.widget.P20ScopeSlider;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 摇杆设置
 */
public class StickFragment extends Fragment {

    /**
     * Mode codes listed in the popup; the position of a tapped row indexes this array to get the
     * value stored in mode.
     */
    private static final Integer[] modes = StickMode.modeArray;

    /**
     * Preset rows indexed by the category switch, each laid out as left dead level, left bound
     * level, right dead level, right bound level; row 1, for example, sets both bounds to 20,
     * which puts each slider's max at 80.
     */
    private final int[][] categories = {
            {0, 0, 0, 0},
            {0, 20, 0, 20},
            {0, 40, 0, 40},
    };

    private P20FragmentStickBinding fragmentBinding;
    private P20PopStickModeBinding popupBinding;

    private StickModeAdapter modeAdapter;
    private PopupWindow modePopup;

    /**
     * Read from the arguments in onCreateView and false when there are none, in which case write
     * sends nothing.
     */
    private boolean sync;
    /**
     * Current mode code, 0 by default; onModeChanged turns it into replace values and
     * checkModeByConfigs derives it back from them.
     */
    private int mode;

    /**
     * The reset button and setStickArray replace these references, so an array returned earlier by
     * getStickArray keeps pointing at the old objects.
     */
    private AxisConfig lsConfig = new AxisConfig(AxisConfig.OBJECT_LS);
    private AxisConfig rsConfig = new AxisConfig(AxisConfig.OBJECT_RS);
    private AxisConfig dpadConfig = new AxisConfig(AxisConfig.OBJECT_DPAD);

    /**
     * Keeps the sync flag in the fragment arguments, so it is restored when the framework
     * recreates the fragment.
     */
    public static StickFragment getInstance(boolean sync) {
        StickFragment fragment = new StickFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("sync", sync);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroyView, so onDevTestEvent fires only while
        // the binding exists.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            sync = getArguments().getBoolean("sync");
        }

        fragmentBinding = P20FragmentStickBinding.inflate(inflater);
        // Inflated together with the fragment view, but attached to a window only when the mode
        // popup is first built.
        popupBinding = P20PopStickModeBinding.inflate(inflater);
        return fragmentBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        fragmentBinding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        fragmentBinding.blockMode.setOnClickListener(v -> showModeActionPop());

        // Dragging moves only the preview; the config is updated and sent once, when the thumb is
        // released.
        fragmentBinding.sliderLs.setCallback(new P20ScopeSlider.Callback() {
            @Override
            public void onMinDragging(int deadLv) {
                fragmentBinding.gamepad.setLeftMinValue(deadLv);
            }

            @Override
            public void onMaxDragging(int boundLv) {
                fragmentBinding.gamepad.setLeftMaxValue(boundLv);
            }

            @Override
            public void onMinStop(int deadLv) {
                lsConfig.deadLv = deadLv;
                write(lsConfig);
            }

            @Override
            public void onMaxStop(int boundLv) {
                // The slider reports the upper end as a level, while the config stores the margin
                // below 100; releasing the max thumb at 75 stores boundLv 25.
                lsConfig.boundLv = 100 - boundLv;
                write(lsConfig);
            }
        });

        fragmentBinding.sliderRs.setCallback(new P20ScopeSlider.Callback() {
            @Override
            public void onMinDragging(int deadLv) {
                fragmentBinding.gamepad.setRightMinValue(deadLv);
            }

            @Override
            public void onMaxDragging(int boundLv) {
                fragmentBinding.gamepad.setRightMaxValue(boundLv);
            }

            @Override
            public void onMinStop(int deadLv) {
                rsConfig.deadLv = deadLv;
                write(rsConfig);
            }

            @Override
            public void onMaxStop(int boundLv) {
                rsConfig.boundLv = 100 - boundLv;
                write(rsConfig);
            }
        });

        // A preset overwrites the dead and bound levels of both sticks, refreshes the preview and
        // sliders, and writes both sticks but not the d-pad.
        fragmentBinding.switchCategory.setCallback(category -> {
            int[] values = categories[category];

            lsConfig.deadLv = values[0];
            lsConfig.boundLv = values[1];
            rsConfig.deadLv = values[2];
            rsConfig.boundLv = values[3];

            onLeftStickChanged();
            onRightStickChanged();
            write(lsConfig, rsConfig);
        });

        // Reset swaps in default configs and mode 0, refreshes the mode labels and both sticks,
        // then writes all three configs.
        fragmentBinding.tvReset.setOnClickListener(v -> {
            lsConfig = new AxisConfig(AxisConfig.OBJECT_LS);
            rsConfig = new AxisConfig(AxisConfig.OBJECT_RS);
            dpadConfig = new AxisConfig(AxisConfig.OBJECT_DPAD);
            mode = 0;

            onModeChanged();
            onLeftStickChanged();
            onRightStickChanged();
            write(lsConfig, rsConfig, dpadConfig);
        });

        // Shows the label for the initial mode and sets replace values to match it, without
        // writing to the device.
        onModeChanged();
    }

    /**
     * Builds the popup once; its width comes from blockMode's width at the first show and is not
     * updated later.
     */
    private void initModePopup() {
        if (modePopup == null) {
            modePopup = new PopupWindow(popupBinding.getRoot(), fragmentBinding.blockMode.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            modePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //焦点
            modePopup.setFocusable(false);
            // The popup does not take key focus, but it still accepts touches and closes when the
            // user touches outside it.
            modePopup.setTouchable(true);
            //点击外部消失
            modePopup.setOutsideTouchable(true);

            modeAdapter = new StickModeAdapter(Arrays.asList(modes));
            // Choosing a row sets the mode, recomputes the replace values, writes all three
            // configs and closes the popup.
            modeAdapter.setItemClickListener((view, position) -> {
                mode = modes[position];

                onModeChanged();
                write(lsConfig, rsConfig, dpadConfig);

                modePopup.dismiss();
            });
            popupBinding.rvAction.setAdapter(modeAdapter);
        }
    }

    private void showModeActionPop() {
        initModePopup();

        // Mode 0 shows only the left label; other modes also show the switch icon and a right
        // label.
        popupBinding.imgSwitch.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        popupBinding.tvSwitchRight.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        popupBinding.tvSwitchLeft.setText(StickMode.getLeftTextByMode(mode));
        if (mode != 0) {
            popupBinding.tvSwitchRight.setText(StickMode.getRightTextByMode(mode));
        }

        if (!modePopup.isShowing()) {
            // A y offset of minus blockMode's height makes the popup start at the top of blockMode
            // instead of below it.
            modePopup.showAsDropDown(fragmentBinding.blockMode, 0, -fragmentBinding.blockMode.getHeight());
        }
    }

    private void onModeChanged() {
        fragmentBinding.imgSwitch.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        fragmentBinding.tvSwitchRight.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        fragmentBinding.tvSwitchLeft.setText(StickMode.getLeftTextByMode(mode));
        if (mode != 0) {
            fragmentBinding.tvSwitchRight.setText(StickMode.getRightTextByMode(mode));
        }

        // Maps the mode to a replace code for each input, and any value other than 1, 2 or 3
        // clears all three. checkModeByConfigs must stay the reverse of this table.
        switch (mode) {
            case 0:
            default:
                lsConfig.replace = 0;
                rsConfig.replace = 0;
                dpadConfig.replace = 0;
                break;
            case 2:
                lsConfig.replace = 3;
                rsConfig.replace = 0;
                dpadConfig.replace = 1;
                break;
            case 1:
                lsConfig.replace = 2;
                rsConfig.replace = 1;
                dpadConfig.replace = 0;
                break;
            case 3:
                lsConfig.replace = 0;
                rsConfig.replace = 3;
                dpadConfig.replace = 2;
                break;
        }
    }

    /**
     * Converts boundLv back to an upper level for both the preview and the slider: boundLv 20
     * gives a max of 80.
     */
    private void onLeftStickChanged() {
        fragmentBinding.gamepad.setLeftMinValue(lsConfig.deadLv);
        fragmentBinding.gamepad.setLeftMaxValue(100 - lsConfig.boundLv);

        fragmentBinding.sliderLs.setMin(lsConfig.deadLv);
        fragmentBinding.sliderLs.setMax(100 - lsConfig.boundLv);
    }

    private void onRightStickChanged() {
        fragmentBinding.gamepad.setRightMinValue(rsConfig.deadLv);
        fragmentBinding.gamepad.setRightMaxValue(100 - rsConfig.boundLv);

        fragmentBinding.sliderRs.setMin(rsConfig.deadLv);
        fragmentBinding.sliderRs.setMax(100 - rsConfig.boundLv);
    }

    /**
     * Reverses onModeChanged's table, checking modes 1, 2 and 3 in that order; any other
     * combination of replace values gives mode 0.
     */
    private void checkModeByConfigs() {
        if (lsConfig.replace == 2 && rsConfig.replace == 1) {
            mode = 1;
        } else if (lsConfig.replace == 3 && dpadConfig.replace == 1) {
            mode = 2;
        } else if (dpadConfig.replace == 2 && rsConfig.replace == 3) {
            mode = 3;
        } else {
            mode = 0;
        }
    }

    /**
     * Writes the given configs in argument order; when the device is not connected it writes none
     * of them and shows a short toast instead.
     */
    private void write(AxisConfig... configs) {
        if (!sync) return;

        if (Gamepad_P20.instance.isConnected()) {
            for (AxisConfig config : configs) {
                Gamepad_P20.instance.writeStick(config.object, config.replace, config.deadLv, config.boundLv);
            }
        } else {
            Toast.makeText(getContext(), "设备未连接", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据配置刷新界面
     */
    public void setStickArray(AxisConfig[] configs) {
        // Expects at least three configs in left, right, d-pad order and keeps the passed objects
        // themselves. It uses the binding, so it must run between onViewCreated and onDestroyView.
        // It does not write to the device.
        this.lsConfig = configs[0];
        this.rsConfig = configs[1];
        this.dpadConfig = configs[2];

        checkModeByConfigs();

        onModeChanged();
        onLeftStickChanged();
        onRightStickChanged();
    }

    /**
     * Returns the live config objects in the order setStickArray expects.
     */
    public AxisConfig[] getStickArray() {
        return new AxisConfig[]{lsConfig, rsConfig, dpadConfig};
    }

    /**
     * Runs on the main thread, so the preview can be updated directly; invalidate redraws it with
     * the new offsets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevTestEvent(DevTestEvent event) {
        fragmentBinding.gamepad.setLeftOffset(event.testData.lx, event.testData.ly);
        fragmentBinding.gamepad.setRightOffset(event.testData.rx, event.testData.ry);
        fragmentBinding.gamepad.invalidate();
    }

}
