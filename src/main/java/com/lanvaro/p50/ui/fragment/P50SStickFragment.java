/*
 * Edits the dead level and bound level of the left and right sticks, along with a stick mode. All
 * of this is held in three StickProgram objects for the left stick, right stick and dpad. Dragging
 * a slider moves only the gamepad preview, and the config changes only when the drag stops. A
 * category preset or reset rewrites the configs and then refreshes the preview and the sliders
 * from them. Picking a mode in the popup rewrites the replace fields of all three configs.
 * setStickArray works in the other direction, deriving the mode from those fields. While the view
 * exists, the fragment is registered on EventBus and draws live stick offsets from each
 * DevTestDataEvent.
 */
package com.lanvaro.p50.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lanvaro.p50.databinding.P50PopStickAction2Binding;
import com.lanvaro.p50.databinding.P50sFragmentStickBinding;
import com.lanvaro.p50.device.Cons_P50;
import com.lanvaro.p50.device.PXN_P50S;
import com.lanvaro.p50.event.DevTestDataEvent;
import com.lanvaro.p50.ui.activity.P50sMainActivity;
import com.lanvaro.p50.ui.adapter.StickModeAdapter;
import com.lanvaro.p50.ui.bean.StickMode;
import com.lanvaro.p50.ui.bean.StickProgram;
import com.lanvaro.p50.ui.widget.P50ScopeSlider;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P50SStickFragment extends Fragment {
    private P50sFragmentStickBinding binding;

    /**
     * Each row holds left dead, left bound, right dead and right bound, in that order. The row
     * index is the index from the category switch callback.
     */
    private final int[][] categories = new int[][] {
            {0,100,0,100},
            {0,80,0,80},
            {0,60,0,60}, };

    /**
     * The popup list position is mapped to a mode value through this array.
     */
    private static final Integer[] modes = StickMode.modeArray;

    /**
     * Mode 0 means no replacement and hides the switch icon and the right-hand label. Modes 1 to 3
     * each stand for one combination of replace values, set in setConfigsByMode.
     */
    private int mode = 0;

    /**
     * These default programs are used until setStickArray swaps in the caller's objects.
     */
    private StickProgram lsConfig = new StickProgram(Cons_P50.OBJECT_LEFT_STICK);
    private StickProgram rsConfig = new StickProgram(Cons_P50.OBJECT_RIGHT_STICK);
    private StickProgram dpadConfig = new StickProgram(Cons_P50.OBJECT_DPAD);

    /**
     * The popup is built on the first tap and then reused, so the adapter and its click listener
     * are only created once.
     */
    private PopupWindow modePopup;
    private P50PopStickAction2Binding popBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView keeps event handling within the
        // window where binding is not null.
        EventBus.getDefault().register(this);
        binding = P50sFragmentStickBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        binding.blockMode.setOnClickListener(this::showModePopup);

        // While the thumb is dragged, only the preview changes. The dead and bound levels are
        // written to lsConfig only on stop.
        binding.sliderLs.setCallback(new P50ScopeSlider.Callback() {
            @Override
            public void onMinDragging(int lv) {
                binding.gamepad.setLeftMinValue(lv);
            }

            @Override
            public void onMaxDragging(int lv) {
                binding.gamepad.setLeftMaxValue(lv);
            }

            @Override
            public void onMinStop(int lv) {
                lsConfig.deadLv = lv;
            }

            @Override
            public void onMaxStop(int lv) {
                lsConfig.boundLv = lv;
            }
        });

        binding.sliderRs.setCallback(new P50ScopeSlider.Callback() {
            @Override
            public void onMinDragging(int lv) {
                binding.gamepad.setRightMinValue(lv);
            }

            @Override
            public void onMaxDragging(int lv) {
                binding.gamepad.setRightMaxValue(lv);
            }

            @Override
            public void onMinStop(int lv) {
                rsConfig.deadLv = lv;
            }

            @Override
            public void onMaxStop(int lv) {
                rsConfig.boundLv = lv;
            }
        });

        // Index 1, for example, sets both sticks to dead 0 and bound 80, then pushes those values
        // to the preview and to the sliders.
        binding.switchCategory.setCallback(index -> {
            int[] lvs = categories[index];
            lsConfig.deadLv = lvs[0];
            lsConfig.boundLv = lvs[1];
            rsConfig.deadLv = lvs[2];
            rsConfig.boundLv = lvs[3];
            onLeftStickChanged();
            onRightStickChanged();
        });

        // Reset sets the mode labels back to mode 0 and calls reset on all three programs. It does
        // not call setConfigsByMode.
        binding.tvReset.setOnClickListener(v -> {
            mode = 0;
            lsConfig.reset();
            rsConfig.reset();
            dpadConfig.reset();
            onModeChanged();
            onLeftStickChanged();
            onRightStickChanged();
        });

        // Labels are drawn once here, before any configs are loaded.
        onModeChanged();

        setConnected(!(getActivity() instanceof P50sMainActivity) || PXN_P50S.instance.isConnected());
    }

    private void showModePopup(View view) {
        if (modePopup == null) {
            popBinding = P50PopStickAction2Binding.inflate(getLayoutInflater());
            StickModeAdapter adapter = new StickModeAdapter(Arrays.asList(modes));
            // The mode is changed first, so setConfigsByMode writes the replace values for the
            // mode just picked.
            adapter.setItemClickListener((v, position) -> {
                mode = modes[position];
                onModeChanged();
                setConfigsByMode();
                modePopup.dismiss();
            });
            popBinding.rvAction.setAdapter(adapter);

            // The popup is as wide as the tapped block. The transparent background together with
            // outside touch lets a tap outside dismiss it.
            modePopup = new PopupWindow(popBinding.getRoot(), view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            modePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            modePopup.setFocusable(false);
            modePopup.setTouchable(true);
            modePopup.setOutsideTouchable(true);
        }
        if (!modePopup.isShowing()) {
            // The negative y offset raises the popup by the anchor's height, so it covers the mode
            // block instead of hanging below it.
            modePopup.showAsDropDown(binding.blockMode, 0, -binding.blockMode.getHeight());
        }

        // The popup labels are refreshed every time it is shown, so they match the current mode
        // even after a reset or setStickArray.
        popBinding.imgSwitch.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        popBinding.tvSwitchRight.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);

        popBinding.tvSwitchLeft.setText(StickMode.getLeftTextByMode(mode));
        popBinding.tvSwitchRight.setText(StickMode.getRightTextByMode(mode));
    }


    private void onModeChanged() {
        binding.imgSwitch.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        binding.tvSwitchRight.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);

        binding.tvSwitchLeft.setText(StickMode.getLeftTextByMode(mode));
        binding.tvSwitchRight.setText(StickMode.getRightTextByMode(mode));
    }

    /**
     * The preview and the slider both take their values from lsConfig, so after any change to the
     * config this must run to keep them in step.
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
     * The array needs at least three entries, in the order left stick, right stick, dpad. The
     * objects are kept by reference, so later edits change the caller's programs. The mode is
     * derived before the labels are drawn.
     */
    public void setStickArray(StickProgram[] sticks) {
        this.lsConfig = sticks[0];
        this.rsConfig = sticks[1];
        this.dpadConfig = sticks[2];
        setModeByConfigs();
        onModeChanged();
        onLeftStickChanged();
        onRightStickChanged();
    }

    /**
     * The array is new, but the three programs in it are the same objects the fragment edits.
     */
    public StickProgram[] getStickArray() {
        return new StickProgram[]{lsConfig, rsConfig, dpadConfig};
    }


    /**
     * Checks run in order and the first match wins. With left replace 2 and right replace 1 the
     * result is mode 1, whatever the dpad holds. Any combination that matches none of the three
     * checks becomes mode 0.
     */
    private void setModeByConfigs() {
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
     * A mode outside 0 to 3 falls through to case 0 and clears all three replace fields. Each mode
     * maps back to itself through setModeByConfigs. Mode 2, for example, writes 3, 0 and 1: the
     * first check fails because the left value is 3, and the second check matches.
     */
    private void setConfigsByMode() {
        switch (mode) {
            default:
            case 0:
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
     * Only the gamepad preview is dimmed while the disconnected label is shown.
     */
    public void setConnected(boolean connected) {
        binding.gamepad.setAlpha(connected ? 1f : 0.5f);
        binding.tvDisconnected.setVisibility(connected ? View.GONE : View.VISIBLE);
    }

    /**
     * Events arrive on the main thread, so the view can be changed directly. Both offsets are set
     * before a single invalidate redraws the preview.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevTestDataEvent(DevTestDataEvent event) {
        binding.gamepad.setLeftOffset(event.testData.lx, event.testData.ly);
        binding.gamepad.setRightOffset(event.testData.rx, event.testData.ry);
        binding.gamepad.invalidate();
    }
}
