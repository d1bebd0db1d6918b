/*
 * Hosts the P20 Pro controller editor screen: a controller diagram whose controls open a sliding
 * side panel of six fragments, kept live by device events. onCreate fills the shared MainModel
 * with the device profile and wires the clicks. Each click picks a ViewPager page, posts the
 * selected key or motor to the model and slides the panel in. Between onStart and onStop the
 * activity is on the EventBus, keeps test mode on and polls device state. When
 * Device_P20Pro.instance.isProfileChanged is set it also rereads the whole profile behind a
 * loading dialog.
 */
package com.lanvaro.p20pro.ui.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProActivityMainV2Binding;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P20ProMainV2Activity extends BaseBindingActivity<P20ProActivityMainV2Binding> {

    // button keys
    private static final int DPAD_UP = 1;
    private static final int DPAD_RIGHT = 2;
    private static final int DPAD_DOWN = 3;
    private static final int DPAD_LEFT = 4;
    private static final int A = 5;
    private static final int B = 6;
    private static final int X = 7;
    private static final int Y = 8;
    private static final int BUMPER_LEFT = 9;
    private static final int BUMPER_RIGHT = 10;
    private static final int SELECT = 11;
    private static final int START = 12;
    private static final int STICK_LEFT = 13;
    private static final int STICK_RIGHT = 14;
    private static final int TRIGGER_LEFT = 15;
    private static final int TRIGGER_RIGHT = 16;

    // motors
    private static final int MOTOR_LEFT = 1;
    private static final int MOTOR_RIGHT = 2;

    private MainModel model;
    private ProfileModel profileModel;
    private BatteryAdapter batteryAdapter;
    private P20ProInputDialog saveDialog;

    private P20ProLoadingDialog loadingDialog;

    /**
     * Measured width of vpPanel, set in the post callback of initView; it is both the slide
     * distance and the alpha divisor in the animator listener.
     */
    private int panelWidth;

    private ValueAnimator openAnim, closeAnim;
    /**
     * Flipped as soon as an animation starts, not when it ends, so it tracks the panel's target
     * state rather than its current position.
     */
    private boolean isOpened = false;

    private GestureDetector gestureDetector;

    /**
     * Self-rescheduling poll: each message reads the device state, then queues the next one 60000
     * ms later. onStart sends the first message with no delay and onStop removes pending ones, so
     * polling runs only while the activity is started.
     */
    private final Handler handler = new Handler(msg -> {
        Device_P20Pro.instance.readDeviceState();
        msg.getTarget().sendEmptyMessageDelayed(0, 60000);
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initModel();
        initView();
    }

    private void initModel() {

        // isOnline and the profile are set on the activity-scoped model, so fragments sharing this
        // MainModel see the live device profile.
        model = new ViewModelProvider(this).get(MainModel.class);
        model.isOnline = true;
        model.profile.setValue(Device_P20Pro.instance.getDeviceProfile());

        profileModel = new ViewModelProvider(this).get(ProfileModel.class);
    }

    private void initView() {

        binding.blockBack.setOnClickListener(v -> finish());

        // Fragment order fixes the page indices used below: 0 buttons, 1 motion, 2 motor, 3 macro,
        // 4 profile, 5 settings.
        PanelAdapter panelAdapter = new PanelAdapter(this);
        panelAdapter.getFragments().add(new ButtonFragment());
        panelAdapter.getFragments().add(new MotionFragment());
        panelAdapter.getFragments().add(new MotorFragment());
        panelAdapter.getFragments().add(new MacroFragment());
        panelAdapter.getFragments().add(new ProfileFragment());
        panelAdapter.getFragments().add(new SettingsFragment());

        binding.vpPanel.setAdapter(panelAdapter);
        // Swiping is off, so pages change only through the setCurrentItem calls in the click
        // handlers.
        binding.vpPanel.setUserInputEnabled(false);
        // Deferred to post so the pager has been measured before its width sizes the animators;
        // the panel then starts pushed fully off to the right.
        binding.vpPanel.post(() -> {

            panelWidth = binding.vpPanel.getMeasuredWidth();
            binding.vpPanel.setTranslationX(panelWidth);

            openAnim = ValueAnimator.ofInt(0, panelWidth);
            closeAnim = ValueAnimator.ofInt(panelWidth, 0);
            openAnim.setDuration(300);
            closeAnim.setDuration(300);

            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            openAnim.setInterpolator(interpolator);
            closeAnim.setInterpolator(interpolator);

            // Shared by both animators; value runs 0 to panelWidth when opening and back when
            // closing. With panelWidth 600 and value 150 the panel sits at translationX 450,
            // blockLeft gets a 150 end margin, the panel alpha is 0.25 and the three icons fade to
            // 0.75.
            ValueAnimator.AnimatorUpdateListener listener = animation -> {
                final int value = (int) animation.getAnimatedValue();

                binding.vpPanel.setTranslationX(panelWidth - value);

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.blockLeft.getLayoutParams();
                layoutParams.setMarginEnd(value);
                binding.blockLeft.setLayoutParams(layoutParams);

                binding.vpPanel.setAlpha((float) (value) / panelWidth);
                binding.imgList.setAlpha((float) (panelWidth - value) / panelWidth);
                binding.imgSettings.setAlpha((float) (panelWidth - value) / panelWidth);
                binding.imgSave.setAlpha((float) (panelWidth - value) / panelWidth);
            };
            closeAnim.addUpdateListener(listener);
            openAnim.addUpdateListener(listener);

        });

        final int battery = Device_P20Pro.instance.getDeviceState().battery;

        batteryAdapter = new BatteryAdapter();
        binding.rvButtery.setAdapter(batteryAdapter);
        // The charge icon is visible only when the battery field equals exactly 255; any other
        // value hides it.
        binding.imgCharge.setVisibility(battery != 255 ? View.INVISIBLE : View.VISIBLE);

        binding.tvLeftStick.setOnClickListener(v -> showButtonPanel(STICK_LEFT));
        binding.tvRightStick.setOnClickListener(v -> showButtonPanel(STICK_RIGHT));
        binding.tvLeftBumper.setOnClickListener(v -> showButtonPanel(BUMPER_LEFT));
        binding.tvRightBumper.setOnClickListener(v -> showButtonPanel(BUMPER_RIGHT));
        binding.tvLeftTrigger.setOnClickListener(v -> showButtonPanel(TRIGGER_LEFT));
        binding.tvRightTrigger.setOnClickListener(v -> showButtonPanel(TRIGGER_RIGHT));
        binding.tvA.setOnClickListener(v -> showButtonPanel(A));
        binding.tvB.setOnClickListener(v -> showButtonPanel(B));
        binding.tvX.setOnClickListener(v -> showButtonPanel(X));
        binding.tvY.setOnClickListener(v -> showButtonPanel(Y));
        binding.tvDpadUp.setOnClickListener(v -> showButtonPanel(DPAD_UP));
        binding.tvDpadDown.setOnClickListener(v -> showButtonPanel(DPAD_DOWN));
        binding.tvDpadLeft.setOnClickListener(v -> showButtonPanel(DPAD_LEFT));
        binding.tvDpadRight.setOnClickListener(v -> showButtonPanel(DPAD_RIGHT));
        binding.tvSelect.setOnClickListener(v -> showButtonPanel(SELECT));
        binding.tvStart.setOnClickListener(v -> showButtonPanel(START));
        binding.imgMotion.setOnClickListener(v -> {
            // Non-smooth page switch so the panel opens already showing the target page.
            binding.vpPanel.setCurrentItem(1, false);
            openPanel();
        });
        binding.tvMacro.setOnClickListener(v -> {
            binding.vpPanel.setCurrentItem(3, false);
            openPanel();
        });
        binding.imgLeftMotor.setOnClickListener(v -> showMotorPanel(MOTOR_LEFT));
        binding.imgRightMotor.setOnClickListener(v -> showMotorPanel(MOTOR_RIGHT));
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

    // show selected button panel
    private void showButtonPanel(int key) {

        binding.vpPanel.setCurrentItem(0, false);
        // postValue delivers the key to observers asynchronously, after the page switch.
        model.selectedKey.postValue(key);
        openPanel();
    }

    // show selected motor panel
    private void showMotorPanel(int key) {

        binding.vpPanel.setCurrentItem(2, false);
        model.selectedMotor.postValue(key);
        openPanel();
    }

    // show panel
    private void openPanel() {

        // Ignored while already open or while closing, so a second tap cannot restart or reverse
        // an animation midway.
        if (isOpened || closeAnim.isRunning())
            return;

        openAnim.start();
        isOpened = !isOpened;
    }

    // hide panel
    private void closePanel() {

        // Mirror of openPanel: does nothing when closed or while the open animation still runs.
        if (!isOpened || openAnim.isRunning())
            return;

        closeAnim.start();
        isOpened = !isOpened;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered before test mode and polling start, so their events reach the subscribers
        // below.
        EventBus.getDefault().register(this);

        // enter test mode
        Device_P20Pro.instance.toggleTestMode(true);
        handler.sendEmptyMessage(0);

        // if config changed, then fetch all data
        if (Device_P20Pro.instance.isProfileChanged) {

            // Full reload only when the profile is flagged as changed; onP20ProMacroEvent clears
            // the flag once the macro chain ends.
            loadDeviceData();
        }
    }

    // fetch all device data
    private void loadDeviceData() {

        // Requests go out in this order: keymaps, turbo, axes, motors, gyro, macro loop, then the
        // first macro. The dialog stays up until onP20ProMacroEvent sees keyCode 0, so the macro
        // chain must be last.
        showLoadingDialog();

        // basic keys
        for (int code : DeviceProfile.codes)
            Device_P20Pro.instance.readKeymap(code);
        // turbo keys
        for (int code : DeviceProfile.codes)
            Device_P20Pro.instance.readTurbo(code);
        // axis buttons
        for (int obj : DeviceProfile.axisObjects)
            Device_P20Pro.instance.readAxis(obj);
        // motors
        for (int motor : DeviceProfile.motorObjects)
            Device_P20Pro.instance.readMotor(motor);
        // gyro
        Device_P20Pro.instance.readGyro();
        // macro loop
        Device_P20Pro.instance.readMacroLoop(0);
        // macros
        Device_P20Pro.instance.readMacro(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // quit test mode
        Device_P20Pro.instance.toggleTestMode(false);
        // Stops the state poll; messages already queued with what 0 are dropped.
        handler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }


    // show loading dialog
    private void showLoadingDialog() {

        // Created once and reused; the isShowing check keeps repeated reloads from showing it
        // twice.
        if (loadingDialog == null) {

            loadingDialog = new P20ProLoadingDialog(this);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    // dismiss loading dialog
    private void dismissLoadingDialog() {

        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    // show save profile Dialog
    private void showSaveDialog() {

        // The dialog and its callback are built once; later calls only reshow it.
        if (saveDialog == null) {

            saveDialog = new P20ProInputDialog(this);
            saveDialog.setCallback((dialog, s) -> {
                // A null input returns early and leaves the dialog open.
                if (s == null)
                    return;

                final String name = s.toString();
                LocalGameConfig config = new LocalGameConfig();
                config.setDeviceModel(DeviceModel.MODEL_P20_PRO); // P20 Pro
                config.setConfigName(name);
                // Saves the current in-memory profile as packed by pack(), under the typed name
                // and the P20 Pro model.
                config.setConfigJson(model.profile.getValue().pack());

                profileModel.saveCustom(config);
                // Reloads the custom list right after saving so observers of ProfileModel pick up
                // the new entry.
                profileModel.loadCustom();

                dialog.dismiss();
            });
        }

        if (!saveDialog.isShowing())
            saveDialog.show();

        // Clears text left from the previous save each time the dialog is shown.
        saveDialog.setContent("");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Detector is built lazily on the first touch that reaches the activity.
        if (gestureDetector == null) {

            gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    // A single tap on an area no child view consumes closes the panel; closePanel
                    // ignores it if already closed or still opening.
                    closePanel();
                    return super.onSingleTapUp(e);
                }
            });

        }

        return gestureDetector.onTouchEvent(event);
    }

    /**
     * request macro events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProMacroEvent(P20ProMacroEvent evt) {

        // keyCode 0 ends the macro chain started in loadDeviceData; any other value requests the
        // next index of the same macro object, so macros are fetched one at a time, each response
        // triggering the next read.
        if (evt.keyCode == 0) {
            dismissLoadingDialog();

            // complete refresh data
            Device_P20Pro.instance.isProfileChanged = false;
        } else
            Device_P20Pro.instance.readMacro(evt.object, evt.index + 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProModifyEvent(P20ProModifyEvent evt) {

        // Any modify event rereads the whole profile, reshowing the loading dialog.
        loadDeviceData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProKeyMapEvent(P20ProKeymapEvent evt) {

        // Each case relabels the matching control; keys outside 1 to 16 are ignored.
        switch (evt.key) {

            case TRIGGER_LEFT:
                binding.tvLeftTrigger.setText(getReplaceString(evt.key, evt.code));
                break;

            case TRIGGER_RIGHT:
                binding.tvRightTrigger.setText(getReplaceString(evt.key, evt.code));
                break;

            case BUMPER_LEFT:
                binding.tvLeftBumper.setText(getReplaceString(evt.key, evt.code));
                break;

            case BUMPER_RIGHT:
                binding.tvRightBumper.setText(getReplaceString(evt.key, evt.code));
                break;

            case STICK_LEFT:
                binding.tvLeftStick.setText(getReplaceString(evt.key, evt.code));
                break;

            case STICK_RIGHT:
                binding.tvRightStick.setText(getReplaceString(evt.key, evt.code));
                break;

            case A:
                binding.tvA.setText(getReplaceString(evt.key, evt.code));
                break;

            case B:
                binding.tvB.setText(getReplaceString(evt.key, evt.code));
                break;

            case X:
                binding.tvX.setText(getReplaceString(evt.key, evt.code));
                break;

            case Y:
                binding.tvY.setText(getReplaceString(evt.key, evt.code));
                break;

            case DPAD_DOWN:
                binding.imgDpadDown.setText(getReplaceString(evt.key, evt.code));
                break;

            case DPAD_UP:
                binding.imgDpadUp.setText(getReplaceString(evt.key, evt.code));
                break;

            case DPAD_LEFT:
                binding.imgDpadLeft.setText(getReplaceString(evt.key, evt.code));
                break;

            case DPAD_RIGHT:
                binding.imgDpadRight.setText(getReplaceString(evt.key, evt.code));
                break;

            case SELECT:
                binding.tvSelect.setText(getReplaceString(evt.key, evt.code));
                break;

            case START:
                binding.tvStart.setText(getReplaceString(evt.key, evt.code));
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceRespEvent(DeviceRespEvent evt) {

        // Type 1 refreshes the battery list from the latest state; type 3 redraws live input.
        // Other types are ignored.
        switch (evt.type) {

            // battery state
            case 1:
                batteryAdapter.setBattery(Device_P20Pro.instance.getDeviceState().battery);
                break;


            // test mode data
            case 3:
                TestData testData = Device_P20Pro.instance.getTestData();


                setButtonTint(binding.tvLeftTrigger, TRIGGER_LEFT);
                setButtonTint(binding.tvRightTrigger, TRIGGER_RIGHT);
                setButtonTint(binding.tvLeftBumper, BUMPER_LEFT);
                setButtonTint(binding.tvRightBumper, BUMPER_RIGHT);
                setButtonTint(binding.tvLeftStick, STICK_LEFT);
                setButtonTint(binding.tvRightStick, STICK_RIGHT);
                setButtonTint(binding.tvX, X);
                setButtonTint(binding.tvY, Y);
                setButtonTint(binding.tvA, A);
                setButtonTint(binding.tvB, B);
                setButtonTint(binding.tvDpadUp, DPAD_UP);
                setButtonTint(binding.tvDpadDown, DPAD_DOWN);
                setButtonTint(binding.tvDpadLeft, DPAD_LEFT);
                setButtonTint(binding.tvDpadRight, DPAD_RIGHT);
                setButtonTint(binding.tvSelect, SELECT);
                setButtonTint(binding.tvStart, START);

                // Each stick label is offset by up to halfSize on each axis. Raw 128 gives 0
                // offset, raw 0 gives -halfSize in X, and raw 192 gives (1.5 - 1) = +0.5 halfSize.
                // Y is inverted, so raw 0 moves the label down by halfSize.
                final float halfSize = DimensUtil.getDpUnit(this, 10f);
                float translateX = ((testData.getLs()[0] / 128f) - 1) * halfSize;
                float translateY = (1 - testData.getLs()[1] / 128f) * halfSize;
                binding.tvLeftStick.setTranslationX(translateX);
                binding.tvLeftStick.setTranslationY(translateY);

                translateX = ((testData.getRs()[0] / 128f) - 1) * halfSize;
                translateY = (1 - testData.getRs()[1] / 128f) * halfSize;
                binding.tvRightStick.setTranslationX(translateX);
                binding.tvRightStick.setTranslationY(translateY);

                // The trigger bars are shown only while the trigger value is above 0.
                binding.pbLt.setVisibility(testData.getLt() > 0 ? View.VISIBLE : View.GONE);
                binding.pbLt.setProgress(testData.getLt());
                binding.pbRt.setVisibility(testData.getRt() > 0 ? View.VISIBLE : View.GONE);
                binding.pbRt.setProgress(testData.getRt());
                break;
        }

    }

    private void setButtonTint(View view, int key) {
        // Keys missing from the press array count as not pressed; a null tint list clears the
        // highlight once the button is released.
        view.setBackgroundTintList(Device_P20Pro.instance.getTestData().getPressArray().get(key, false) ? ContextCompat.getColorStateList(this, R.color.p20_pro_accent) : null);
    }

    // string resource for a key: its own name when unmapped, otherwise the mapped target
    private int getReplaceString(int key, int code) {
        return code == 0 ? KeyHelper.getObjectString(key) : KeyHelper.getReplaceString(code);
    }
}
