/*
 * Runs the P20Pro controller editing screen: a controller picture whose controls open a sliding
 * side panel of six fragments, plus live feedback of presses, sticks, triggers and battery.
 * Tapping a control picks a ViewPager page, posts the chosen key or motor into MainModel and
 * slides the panel in; a tap on empty space slides it out. Between onStart and onStop the activity
 * listens on EventBus, keeps device test mode on and polls device state. When the device reports a
 * changed profile, it rereads every keymap, turbo, axis, motor, gyro and macro setting behind a
 * loading dialog, which the end of the macro reply chain closes.
 */
package com.lanvaro.p20pro.ui.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p20pro.databinding.P20ProActivityMainBinding;
import com.lanvaro.p20pro.device.DeviceProfile;
import com.lanvaro.p20pro.device.Device_P20Pro;
import com.lanvaro.p20pro.device.KeyHelper;
import com.lanvaro.p20pro.device.TestData;
import com.lanvaro.p20pro.device.event.DeviceRespEvent;
import com.lanvaro.p20pro.device.event.P20ProKeymapEvent;
import com.lanvaro.p20pro.device.event.P20ProMacroEvent;
import com.lanvaro.p20pro.device.event.P20ProModifyEvent;
import com.lanvaro.p20pro.ui.adapter.BatteryAdapter;
import com.lanvaro.p20pro.ui.adapter.PanelAdapter;
import com.lanvaro.p20pro.ui.dialog.P20ProInputDialog;
import com.lanvaro.p20pro.ui.dialog.P20ProLoadingDialog;
import com.lanvaro.p20pro.ui.fragment.ButtonFragment;
import com.lanvaro.p20pro.ui.fragment.MacroFragment;
import com.lanvaro.p20pro.ui.fragment.MotionFragment;
import com.lanvaro.p20pro.ui.fragment.MotorFragment;
import com.lanvaro.p20pro.ui.fragment.ProfileFragment;
import com.lanvaro.p20pro.ui.fragment.SettingsFragment;
import com.lanvaro.p20pro.ui.model.MainModel;
import com.lanvaro.p20pro.ui.model.ProfileModel;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P20ProMainActivity extends BaseBindingActivity<P20ProActivityMainBinding> {

    /**
     * Both animators are built inside the post block in initView, once the panel has been
     * measured, so they stay null until that first layout pass runs.
     */
    private ValueAnimator openAnim, closeAnim;

    private P20ProLoadingDialog loadingDialog;
    private MainModel model;
    private P20ProInputDialog saveDialog;
    private ProfileModel profileModel;

    /**
     * Measured width of the ViewPager; it is both the animators' range and the off-screen offset
     * the panel starts at.
     */
    private int panelWidth;

    /**
     * Flips when an animation starts, not when it ends, so it tells which way the panel is
     * heading.
     */
    private boolean isOpened = false;

    // Polls the device state once a minute while started.
    private final Handler handler = new Handler(message -> {
        Device_P20Pro.instance.readDeviceState();
        // Rescheduling through the message's own target keeps exactly one pending poll;
        // removeMessages(0) in onStop breaks the loop.
        message.getTarget().sendEmptyMessageDelayed(0, 60 * 1000);
        return true;
    });
    private GestureDetector gestureDetector;
    private BatteryAdapter batteryAdapter;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        initModel();
        initView();
    }

    private void initModel() {
        // Both models come from this activity's ViewModelProvider, so the panel fragments can
        // share the same instances.
        model = new ViewModelProvider(this).get(MainModel.class);
        model.isOnline = true;
        // Seeds the shared profile from the device singleton; showSaveDialog later packs this
        // value into a saved config.
        model.profile.setValue(Device_P20Pro.instance.getDeviceProfile());

        profileModel = new ViewModelProvider(this).get(ProfileModel.class);
    }

    private void initView() {
        binding.blockBack.setOnClickListener(v -> finish());

        PanelAdapter adapter = new PanelAdapter(this);
        adapter.getFragments().add(new ButtonFragment());
        adapter.getFragments().add(new MotionFragment());
        adapter.getFragments().add(new MotorFragment());
        adapter.getFragments().add(new MacroFragment());
        adapter.getFragments().add(new ProfileFragment());
        adapter.getFragments().add(new SettingsFragment());
        binding.vpPanel.setAdapter(adapter);
        // Swiping is disabled, so pages change only through the setCurrentItem calls in the click
        // handlers below.
        binding.vpPanel.setUserInputEnabled(false);
        // Posted so the ViewPager has a measured width before the animators and the starting
        // offset are derived from it.
        binding.vpPanel.post(() -> {
            panelWidth = binding.vpPanel.getMeasuredWidth();
            // Pushes the panel one full width to the right, fully off screen, until openAnim runs.
            binding.vpPanel.setTranslationX(panelWidth);

            openAnim = ValueAnimator.ofInt(0, panelWidth);
            closeAnim = ValueAnimator.ofInt(panelWidth, 0);

            openAnim.setDuration(300);
            closeAnim.setDuration(300);

            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            openAnim.setInterpolator(interpolator);
            closeAnim.setInterpolator(interpolator);

            // Shared by both animators: with a width of 600 and a value of 300, the panel sits 300
            // px in, the left block gets a 300 px end margin, the panel is at alpha 0.5 and the
            // three top icons at 0.5; at 600 the panel is in place and fully opaque while the
            // icons vanish.
            ValueAnimator.AnimatorUpdateListener updateListener = valueAnimator -> {
                int value = (int) valueAnimator.getAnimatedValue();
                binding.vpPanel.setTranslationX(panelWidth - value);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.blockLeft.getLayoutParams();
                params.setMarginEnd(value);
                binding.blockLeft.setLayoutParams(params);
                binding.vpPanel.setAlpha((float) value / panelWidth);
                binding.imgList.setAlpha((float) (panelWidth - value) / panelWidth);
                binding.imgSettings.setAlpha((float) (panelWidth - value) / panelWidth);
                binding.imgSave.setAlpha((float) (panelWidth - value) / panelWidth);
            };

            closeAnim.addUpdateListener(updateListener);
            openAnim.addUpdateListener(updateListener);
        });

        int battery = Device_P20Pro.instance.getDeviceState().battery;

        batteryAdapter = new BatteryAdapter();
        binding.rvButtery.setAdapter(batteryAdapter);

        // A battery reading of 255 shows the charge icon; any other value hides it while keeping
        // its space.
        binding.imgCharge.setVisibility(battery == 255 ? View.VISIBLE : View.INVISIBLE);

        // These object codes are the same keys that onP20ProKeyMapEvent relabels and that the
        // press array highlights, so a change here must be matched in both places.
        binding.tvLeftStick.setOnClickListener(v -> showButtonPanel(13));
        binding.tvRightStick.setOnClickListener(v -> showButtonPanel(14));
        binding.tvLeftBumper.setOnClickListener(v -> showButtonPanel(9));
        binding.tvRightBumper.setOnClickListener(v -> showButtonPanel(10));
        binding.tvLeftTrigger.setOnClickListener(v -> showButtonPanel(15));
        binding.tvRightTrigger.setOnClickListener(v -> showButtonPanel(16));
        binding.tvA.setOnClickListener(v -> showButtonPanel(5));
        binding.tvB.setOnClickListener(v -> showButtonPanel(6));
        binding.tvX.setOnClickListener(v -> showButtonPanel(7));
        binding.tvY.setOnClickListener(v -> showButtonPanel(8));
        binding.tvDpadUp.setOnClickListener(v -> showButtonPanel(1));
        binding.tvDpadDown.setOnClickListener(v -> showButtonPanel(3));
        binding.tvDpadLeft.setOnClickListener(v -> showButtonPanel(4));
        binding.tvDpadRight.setOnClickListener(v -> showButtonPanel(2));
        binding.tvSelect.setOnClickListener(v -> showButtonPanel(11));
        binding.tvStart.setOnClickListener(v -> showButtonPanel(12));

        // Page indices follow the order fragments were added: 0 button, 1 motion, 2 motor, 3
        // macro, 4 profile, 5 settings.
        binding.imgMotion.setOnClickListener(v -> {
            binding.vpPanel.setCurrentItem(1, false);
            openPanel();
        });

        binding.tvMacro.setOnClickListener(v -> {
            binding.vpPanel.setCurrentItem(3, false);
            openPanel();
        });

        binding.imgLeftMotor.setOnClickListener(v -> showMotorPanel(1));
        binding.imgRightMotor.setOnClickListener(v -> showMotorPanel(2));

        binding.imgList.setOnClickListener(v -> {
            binding.vpPanel.setCurrentItem(4, false);
            openPanel();
        });
        binding.imgSettings.setOnClickListener(v -> {
            binding.vpPanel.setCurrentItem(5, false);
            openPanel();
        });
        binding.imgSave.setOnClickListener(v -> showSaveDialog());
    }

    /**
     * The page jump has no scroll animation, and postValue hands the key to observers on a later
     * main-thread pass rather than at once.
     */
    private void showButtonPanel(int objectCode) {
        binding.vpPanel.setCurrentItem(0, false);
        model.selectedKey.postValue(objectCode);
        openPanel();
    }

    private void showMotorPanel(int selectedMotor) {
        binding.vpPanel.setCurrentItem(2, false);
        model.selectedMotor.postValue(selectedMotor);
        openPanel();
    }

    private void openPanel() {
        // Opening is refused while the close animation still runs, so a tap during a slide-out is
        // dropped instead of reversing it mid-way.
        if (!isOpened && !closeAnim.isRunning()) {
            openAnim.start();
            isOpened = !isOpened;
        }
    }

    private void closePanel() {
        // Mirrors openPanel: a close request while the panel is still sliding in is ignored.
        if (isOpened && !openAnim.isRunning()) {
            closeAnim.start();
            isOpened = !isOpened;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering first ensures replies to the test-mode switch, the immediate poll and any
        // reload reach this activity's subscribers.
        EventBus.getDefault().register(this);
        Device_P20Pro.instance.toggleTestMode(true);
        // Sends the first poll now; the handler then repeats it every minute.
        handler.sendEmptyMessage(0);

        // A full reload happens only when the device singleton flags a profile change, and
        // onP20ProMacroEvent clears the flag.
        if (Device_P20Pro.instance.isProfileChanged) {
            loadDeviceData();
        }
    }

    private void loadDeviceData() {
        showLoadingDialog();
        // Reads are only requested here; their replies arrive later as EventBus events on the main
        // thread.
        for (int objectCode : DeviceProfile.codes) {
            Device_P20Pro.instance.readKeymap(objectCode);
        }
        for (int objectCode : DeviceProfile.codes) {
            Device_P20Pro.instance.readTurbo(objectCode);
        }
        for (int objectCode : DeviceProfile.axisObjects) {
            Device_P20Pro.instance.readAxis(objectCode);
        }
        for (int objectCode : DeviceProfile.motorObjects) {
            Device_P20Pro.instance.readMotor(objectCode);
        }
        Device_P20Pro.instance.readGyro();
        Device_P20Pro.instance.readMacroLoop(0);
        // Starts the macro chain at index 0; each reply asks for the next index until a reply with
        // keyCode 0 ends it.
        Device_P20Pro.instance.readMacro(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Device_P20Pro.instance.toggleTestMode(false);
        // Cancels the pending poll so the handler loop stops while the screen is not started.
        handler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }

    private void showLoadingDialog() {
        // One dialog is created lazily and reused, and is shown only if not already showing, so
        // repeated reloads never stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new P20ProLoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = new P20ProInputDialog(this);
            // The callback is attached once, when the dialog is first built; a null input leaves
            // the dialog open and saves nothing.
            saveDialog.setCallback((dialog, input) -> {
                if (input == null) {
                    return;
                }
                String name = input.toString();
                LocalGameConfig config = new LocalGameConfig();
                config.setDeviceModel(DeviceModel.MODEL_P20_PRO);
                config.setConfigName(name);
                // requireNonNull throws if the shared profile has no value, rather than saving an
                // empty config.
                config.setConfigJson(Objects.requireNonNull(model.profile.getValue()).pack());
                profileModel.saveCustom(config);
                // Reloading right after saving lets views bound to ProfileModel pick up the new
                // entry.
                profileModel.loadCustom();

                dialog.dismiss();
            });
        }
        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }
        // Resets the input on every open, so a name typed earlier does not carry over.
        saveDialog.setContent("");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector == null) {
            // Built on the first touch that reaches the activity, which gets only touches that no
            // child view consumed.
            gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Any single tap on empty space closes the panel; closePanel ignores it if the
                    // panel is not open.
                    closePanel();
                    return super.onSingleTapUp(e);
                }
            });
        }
        return gestureDetector.onTouchEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProMacroEvent(P20ProMacroEvent event) {
        // A nonzero keyCode means the macro step at this index exists, so the next index of the
        // same object is requested; zero marks the end of the reload, closing the loading dialog
        // and clearing the change flag.
        if (event.keyCode != 0) {
            Device_P20Pro.instance.readMacro(event.object, event.index + 1);
        } else {
            dismissLoadingDialog();
            Device_P20Pro.instance.isProfileChanged = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProModifyEvent(P20ProModifyEvent event) {
        // Any modify event triggers the whole reload, not just the changed setting.
        loadDeviceData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProKeyMapEvent(P20ProKeymapEvent event) {
        // Keys outside these sixteen codes are ignored; the d-pad updates its separate value
        // labels while the other buttons relabel themselves.
        switch (event.key) {
            case 1:
                binding.tvDpadUpValue.setText(getReplaceString(event.key, event.code));
                break;
            case 3:
                binding.tvDpadDownValue.setText(getReplaceString(event.key, event.code));
                break;
            case 4:
                binding.tvDpadLeftValue.setText(getReplaceString(event.key, event.code));
                break;
            case 2:
                binding.tvDpadRightValue.setText(getReplaceString(event.key, event.code));
                break;
            case 9:
                binding.tvLeftBumper.setText(getReplaceString(event.key, event.code));
                break;
            case 10:
                binding.tvRightBumper.setText(getReplaceString(event.key, event.code));
                break;
            case 13:
                binding.tvLeftStick.setText(getReplaceString(event.key, event.code));
                break;
            case 14:
                binding.tvRightStick.setText(getReplaceString(event.key, event.code));
                break;
            case 15:
                binding.tvLeftTrigger.setText(getReplaceString(event.key, event.code));
                break;
            case 16:
                binding.tvRightTrigger.setText(getReplaceString(event.key, event.code));
                break;
            case 5:
                binding.tvA.setText(getReplaceString(event.key, event.code));
                break;
            case 6:
                binding.tvB.setText(getReplaceString(event.key, event.code));
                break;
            case 7:
                binding.tvX.setText(getReplaceString(event.key, event.code));
                break;
            case 8:
                binding.tvY.setText(getReplaceString(event.key, event.code));
                break;
            case 11:
                binding.tvSelect.setText(getReplaceString(event.key, event.code));
                break;
            case 12:
                binding.tvStart.setText(getReplaceString(event.key, event.code));
                break;
        }
    }

    // A code of 0 means the key is not remapped, so its own label is shown.
    private int getReplaceString(int key, int code) {
        // The result is passed to TextView.setText(int), which treats it as a string resource id.
        return code == 0 ? KeyHelper.getObjectString(key) : KeyHelper.getReplaceString(code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceRespEvent(DeviceRespEvent event) {
        switch (event.type) {
            case 1:
                // Type 1 refreshes only the battery adapter from the device state.
                batteryAdapter.setBattery(Device_P20Pro.instance.getDeviceState().battery);
                break;
            case 3:
                TestData testData = Device_P20Pro.instance.getTestData();
                // Type 3 carries test-mode input; a key missing from the press array is shown as
                // not pressed.
                SparseBooleanArray pressArray = testData.getPressArray();

                binding.tvLeftTrigger.setSelected(pressArray.get(15, false));
                binding.tvRightTrigger.setSelected(pressArray.get(16, false));
                binding.tvLeftBumper.setSelected(pressArray.get(9, false));
                binding.tvRightBumper.setSelected(pressArray.get(10, false));
                binding.tvLeftStick.setSelected(pressArray.get(13, false));
                binding.tvRightStick.setSelected(pressArray.get(14, false));
                binding.tvX.setSelected(pressArray.get(7, false));
                binding.tvY.setSelected(pressArray.get(8, false));
                binding.tvA.setSelected(pressArray.get(5, false));
                binding.tvB.setSelected(pressArray.get(6, false));

                // Each d-pad direction highlights both its icon and its value label.
                binding.tvDpadUp.setSelected(pressArray.get(1, false));
                binding.tvDpadUpValue.setSelected(pressArray.get(1, false));
                binding.tvDpadDown.setSelected(pressArray.get(3, false));
                binding.tvDpadDownValue.setSelected(pressArray.get(3, false));
                binding.tvDpadLeft.setSelected(pressArray.get(4, false));
                binding.tvDpadLeftValue.setSelected(pressArray.get(4, false));
                binding.tvDpadRight.setSelected(pressArray.get(2, false));
                binding.tvDpadRightValue.setSelected(pressArray.get(2, false));

                binding.tvSelect.setSelected(pressArray.get(11, false));
                binding.tvStart.setSelected(pressArray.get(12, false));

                float unit = DimensUtil.getDpUnit(this, 10.0f);
                // Raw stick values are centred on 128 and scaled to unit: raw 128 gives 0, raw 0
                // gives minus one unit, raw 255 gives about 0.99 unit; the Y term is inverted so a
                // raw Y of 0 moves the view down by one unit.
                float lsX = (testData.getLs()[0] / 128.0f - 1.0f) * unit;
                float lsY = (1.0f - testData.getLs()[1] / 128.0f) * unit;
                binding.tvLeftStick.setTranslationX(lsX);
                binding.tvLeftStick.setTranslationY(lsY);

                float rsX = (testData.getRs()[0] / 128.0f - 1.0f) * unit;
                float rsY = (1.0f - testData.getRs()[1] / 128.0f) * unit;
                binding.tvRightStick.setTranslationX(rsX);
                binding.tvRightStick.setTranslationY(rsY);

                // Trigger bars appear only while their value is above zero and are removed from
                // layout otherwise; progress is still set in both cases.
                binding.pbLt.setVisibility(testData.getLt() > 0 ? View.VISIBLE : View.GONE);
                binding.pbLt.setProgress(testData.getLt());
                binding.pbRt.setVisibility(testData.getRt() > 0 ? View.VISIBLE : View.GONE);
                binding.pbRt.setProgress(testData.getRt());

                break;
        }
    }
}
