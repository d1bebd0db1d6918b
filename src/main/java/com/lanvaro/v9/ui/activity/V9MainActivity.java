/*
 * Main control screen for the wheel. It shows the mode, angle, sensitivity and vibration settings
 * and three button-mapping views, and writes user changes through Wheel_V9. It listens for
 * V9UpdateEvent between onStart and onStop and requests the device state on each start. Each state
 * update requests the profile, and profile updates fill the sliders and mappings. Tapping a
 * mapping button opens a popup keyboard, and the key pressed is written as the mapping for that
 * button.
 */
package com.lanvaro.v9.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.v9.R;
import com.lanvaro.v9.databinding.V9ActivityMainBinding;
import com.lanvaro.v9.databinding.V9PopMode2Binding;
import com.lanvaro.v9.device.DeviceProfile;
import com.lanvaro.v9.device.DeviceState;
import com.lanvaro.v9.device.Mode_V9;
import com.lanvaro.v9.device.Wheel_V9;
import com.lanvaro.v9.event.V9UpdateEvent;
import com.lanvaro.v9.ui.adapter.ModeAdapter;
import com.lanvaro.v9.ui.widget.KeyboardListener;
import com.lanvaro.v9.ui.widget.MappingView;
import com.lanvaro.v9.ui.widget.PopupKeyboard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class V9MainActivity extends AppCompatActivity {
    private V9ActivityMainBinding binding;

    private Dialog hintDialog;
    private V9PopMode2Binding popBinding;
    private PopupWindow popupMode;
    /**
     * Code of the mapping button picked last. It is -1 until one is selected, and keyboard keys
     * are mapped onto it.
     */
    private int selectedCode = -1;
    private PopupKeyboard keyboard;
    /**
     * Last mode taken from the device state, starting at 1. It is passed to the mapping views, the
     * keyboard and the mode popup header.
     */
    private int mode = 1;
    private final List<MappingView> mappings = new ArrayList<>();
    /**
     * Marks the chosen code in all three mapping views so they share one selection, then opens the
     * keyboard.
     */
    private final MappingView.onSelectedListener listener = (code) -> {
        selectedCode = code;
        for (MappingView mapping : mappings) {
            mapping.setSelectedCode(code);
        }
        showPopupKeyboard();
    };

    private final KeyboardListener keyboardListener = (code) -> {
        // the delete key maps the selected button back to itself
        if (code == -5) {
            code = selectedCode;
        }
        // Example: key 30 with selectedCode 12 writes the mapping 12 to 30, while the delete key
        // writes 12 to 12.
        Wheel_V9.instance.writeMapping(selectedCode, code);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        binding = V9ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering before readState means the update produced by that read can be received.
        // Unregistering in onStop stops events reaching a stopped screen.
        EventBus.getDefault().register(this);
        Wheel_V9.instance.readState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // One list holds all three views, so selection, mode and keymap updates reach each of
        // them.
        mappings.addAll(Arrays.asList(binding.mapWheel, binding.mapPedal, binding.mapLever));
        for (MappingView mapping : mappings) {
            mapping.setOnSelectedListener(listener);
        }
        binding.imgBack.setOnClickListener((v) -> finish());
        // Toggles the extra menu group between visible and gone.
        binding.imgMore.setOnClickListener((v -> binding.groupMore.setVisibility((binding.groupMore.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE)));
        binding.tvGame.setOnClickListener((v) -> {
            Intent intent = new Intent(V9MainActivity.this, V9GameActivity.class);
            startActivity(intent);
        });
        binding.tvTest.setOnClickListener((v) -> {
            Intent intent = new Intent(V9MainActivity.this, V9TestActivity.class);
            startActivity(intent);
        });
        binding.tvSet.setOnClickListener((v) -> {
            Intent intent = new Intent(V9MainActivity.this, V9InfoActivity.class);
            startActivity(intent);
        });
        binding.tvMode.setOnClickListener((v) -> showModePopup());
        binding.tvAngleLabel.setOnClickListener((v) -> {
            showHintDialog(R.string.v9_dialog_angle_hint);
        });
        binding.tvSenseLabel.setOnClickListener((v) -> {
            showHintDialog(R.string.v9_dialog_sens_hint);
        });
        binding.tvVibrateLabel.setOnClickListener((v) -> {
            showHintDialog(R.string.v9_dialog_vibrate_hint);
        });
        binding.tvReset.setOnClickListener((v) -> Wheel_V9.instance.writeProfileReset());

        // The angle bar works in tens of degrees: progress 45 writes 450, matching the division by
        // 10 when profiles are shown.
        binding.psbAngle.setCallback((progress) -> Wheel_V9.instance.writeAngle(progress * 10));
        binding.ssbSense.setCallback((progress) -> Wheel_V9.instance.writeSensitivity(progress));
        binding.ssbVibrate.setCallback((progress) -> Wheel_V9.instance.writeVibrate(progress));
    }

    private void showHintDialog(int id) {
        if (hintDialog == null) {
            // Built once and reused; each call only swaps the message text.
            hintDialog = new Dialog(this, R.style.CommonDialogStyle);
            hintDialog.setContentView(R.layout.v9_dialog_hint);
            hintDialog.setCancelable(true);
        }
        if (!hintDialog.isShowing()) {
            hintDialog.show();
        }
        TextView msg = hintDialog.findViewById(R.id.tv_msg);
        msg.setText(id);
    }

    private void showModePopup() {
        if (popupMode == null) {
            popBinding = V9PopMode2Binding.inflate(getLayoutInflater());
            ModeAdapter modeAdapter = new ModeAdapter();
            modeAdapter.setCallback((mode) -> {
                // The mode label changes right away, but the mode field changes only when a state
                // update arrives.
                Wheel_V9.instance.switchMode(mode);
                binding.tvMode.setText(Mode_V9.getString(mode));
                popupMode.dismiss();
            });
            popBinding.rvMode.setAdapter(modeAdapter);
            // The width is taken from tvMode when the popup is first opened and is not updated
            // afterwards.
            popupMode = new PopupWindow(popBinding.getRoot(),
                    binding.tvMode.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 把PopupWindow点出外部
            popupMode.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupMode.setFocusable(true);
            popupMode.setTouchable(true);
            popupMode.setOutsideTouchable(true);
        }
        if (!popupMode.isShowing()) {
            // A y offset of minus tvMode's height places the popup over tvMode instead of below
            // it.
            popupMode.showAsDropDown(binding.tvMode, 0, -binding.tvMode.getHeight());
        }
        // The header shows the mode field, which only state updates change.
        popBinding.tvMode.setText(Mode_V9.getString(mode));
    }

    private void showPopupKeyboard() {
        if (keyboard == null) {
            keyboard = new PopupKeyboard(this);
            keyboard.setListener(keyboardListener);
            // When the keyboard closes, the root slides back to where it started.
            keyboard.setOnDismissListener(()
                    -> binding.getRoot().animate().setDuration(300).translationY(0).start());
        }
        if (!keyboard.isShowing()) {
            keyboard.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
        keyboard.setMode(mode);

        // The root slides up so the mappings stay above the keyboard. The shift is 77.3% of the
        // screen width plus 40 dp; for example, 1080 px at 3x density gives 834.8 + 120, about 955
        // px.
        float height = ScreenInfo.instance.getWidth() * 0.773f +
                DimensUtil.getDpUnit(this, 40.0f);
        binding.getRoot().animate().setDuration(300).translationY(-height).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceUpdateEvent(V9UpdateEvent event) {
        DeviceState state = Wheel_V9.instance.getDeviceState();
        DeviceProfile profile = Wheel_V9.instance.getDeviceProfile();
        if (event.type == V9UpdateEvent.TYPE_STATE) {
            // Every state update requests the profile as well.
            Wheel_V9.instance.readProfile();
            mode = state.mode;
            binding.tvMode.setText(Mode_V9.getString(mode));
            // The arrow drawable is shown only in modes 1 and 2; passing 0 removes it.
            binding.tvMode.setCompoundDrawablesWithIntrinsicBounds(0,
                    0,
                    (mode == 1 || mode == 2)
                            ? R.drawable.v9_ic_mode_arrow : 0,
                    0);
            binding.tvAngleLabel.setVisibility(
                    state.angleMode == 1 ?
                            View.VISIBLE : View.GONE);
            binding.psbAngle.setVisibility(
                    state.angleMode == 1 ?
                            View.VISIBLE : View.GONE);
            // The pedal view is hidden only when pedalState is 0, while the lever view shows only
            // when leverState is 2.
            binding.mapPedal.setVisibility(
                    state.pedalState == 0 ? View.GONE : View.VISIBLE);
            binding.mapLever.setVisibility(
                    state.leverState == 2 ?
                            View.VISIBLE : View.GONE);
            for (MappingView mapping : mappings) {
                mapping.setMode(mode);
            }
        }
        if (event.type == V9UpdateEvent.TYPE_PROFILE) {
            // Values are clamped before display. The angle is kept within 90 to 900 and then
            // divided by 10, so 1000 shows 90 and 50 shows 9. Sensitivity is kept within 0 to 2
            // and vibration within 0 to 3.
            binding.psbAngle.setProgress(
                    Math.max(Math.min(profile.getAngle(), 900), 90) / 10);
            binding.ssbSense.setProgress(
                    Math.max(Math.min(profile.getSensitivity(), 2), 0));
            binding.ssbVibrate.setProgress(
                    Math.max(Math.min(profile.getVibrate(), 3), 0));
            for (MappingView mapping : mappings) {
                mapping.setKeymap(profile.getKeymap());
            }
        }
        if (event.type == V9UpdateEvent.TYPE_MAPPING) {
            for (MappingView mapping : mappings) {
                mapping.setKeymap(profile.getKeymap());
            }
        }
        if (event.type == V9UpdateEvent.TYPE_ANGLE) {
            Timber.d("角度更新");
            binding.tvAngleLabel.setVisibility(
                    state.angleMode == 1 ?
                            View.VISIBLE : View.GONE);
            binding.psbAngle.setVisibility(
                    state.angleMode == 1 ?
                            View.VISIBLE : View.GONE);
            // Unlike the profile branch, these single-setting updates pass values through
            // unclamped.
            binding.psbAngle.setProgress(profile.getAngle() / 10);
        }
        if (event.type == V9UpdateEvent.TYPE_SENSITIVITY) {
            binding.ssbSense.setProgress(profile.getSensitivity());
        }
        if (event.type == V9UpdateEvent.TYPE_VIBRATE) {
            binding.ssbVibrate.setProgress(profile.getVibrate());
        }
        if (event.type == V9UpdateEvent.TYPE_RESET) {
            // After a reset the profile is read again so every control reflects the device's
            // values.
            Wheel_V9.instance.readProfile();
        }
        // Mode, pedal and lever changes can change which views are shown, so the state is read
        // again, which then requests the profile.
        if (event.type == V9UpdateEvent.TYPE_MODE
                || event.type == V9UpdateEvent.TYPE_PEDAL
                || event.type == V9UpdateEvent.TYPE_LEVER) {
            Wheel_V9.instance.readState();
        }
    }
}
