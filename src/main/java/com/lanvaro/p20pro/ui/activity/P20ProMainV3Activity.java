/*
 * Drives the controller configuration screen: a picture of the pad whose button, stick, motor and
 * menu hotspots open a sliding settings panel on the right. The panel is a ViewPager2 of six
 * fragments in a fixed order (button, motion, motor, macro, profile, settings), reached only by
 * code through setCurrentItem. It slides open and shut with a pair of value animators. While the
 * screen is started it keeps the device in test mode and polls its state every minute. Device
 * responses arrive through EventBus and update the battery, the pressed-button tints, the stick
 * offsets, the trigger bars and the icons of mapped keys. When the device reports a changed
 * profile, every setting is read back behind a loading dialog.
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
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProActivityMainV3Binding;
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
import com.lanvaro.p20pro.ui.fragment.MotorV2Fragment;
import com.lanvaro.p20pro.ui.fragment.ProfileFragment;
import com.lanvaro.p20pro.ui.fragment.SettingsFragment;
import com.lanvaro.p20pro.ui.model.MainModel;
import com.lanvaro.p20pro.ui.model.ProfileModel;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P20ProMainV3Activity extends BaseBindingActivity<P20ProActivityMainV3Binding> {

    /**
     * Shared with the panel fragments through the activity-scoped ViewModelProvider; holds the
     * current profile, the selected key and the selected motor.
     */
    private MainModel model;
    private ProfileModel profileModel;
    private GestureDetector gestureDetector;

    /**
     * Measured width of the panel, known only after the first layout pass; it is also the travel
     * distance of both animators.
     */
    private int panelWidth;
    private ValueAnimator openAnim;
    private ValueAnimator closeAnim;
    /**
     * Flipped as soon as an animation starts rather than when it ends, so it reflects the panel's
     * target state.
     */
    private boolean isOpened = false;

    private BatteryAdapter batteryAdapter;

    /**
     * Each message reads the device state and re-posts itself 60 s later, giving a one-minute
     * polling loop. onStart sends the first message immediately and onStop removes it; returning
     * true marks the message as handled.
     */
    private final Handler handler = new Handler(message -> {
        Device_P20Pro.instance.readDeviceState();
        message.getTarget().sendEmptyMessageDelayed(0, 60000L);
        return true;
    });

    private P20ProLoadingDialog loadingDialog;

    private P20ProInputDialog saveDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initModel();
        initView();
    }

    private void initModel() {
        model = new ViewModelProvider(this).get(MainModel.class);
        // The profile is copied from the device singleton once here; later edits go through the
        // model.
        model.isOnline = true;
        model.profile.setValue(Device_P20Pro.instance.getDeviceProfile());
        // Target 1 highlights the left motor image and 2 the right; any other value clears both.
        model.selectedMotor.observe(this, target -> {
            binding.imgLeftMotor.setSelected(target == 1);
            binding.imgRightMotor.setSelected(target == 2);
        });
        profileModel = new ViewModelProvider(this).get(ProfileModel.class);
    }

    private void initView() {
        binding.blockBack.setOnClickListener(v -> finish());

        // The order of these adds fixes the page indices used below: 0 button, 1 motion, 2 motor,
        // 3 macro, 4 profile, 5 settings.
        PanelAdapter panelAdapter = new PanelAdapter(this);
        panelAdapter.getFragments().add(new ButtonFragment());
        panelAdapter.getFragments().add(new MotionFragment());
        panelAdapter.getFragments().add(new MotorV2Fragment());
        panelAdapter.getFragments().add(new MacroFragment());
        panelAdapter.getFragments().add(new ProfileFragment());
        panelAdapter.getFragments().add(new SettingsFragment());
        binding.vpPanel.setAdapter(panelAdapter);
        // Swiping is disabled, so pages change only through the hotspot handlers.
        binding.vpPanel.setUserInputEnabled(false);
        // Deferred until after layout, because the measured width is zero before then. The
        // animators exist only once this runs, and openPanel and closePanel read them.
        binding.vpPanel.post(() -> {
            panelWidth = binding.vpPanel.getMeasuredWidth();

            // Starts the panel pushed off-screen by its own width, i.e. closed.
            binding.vpPanel.setTranslationX(panelWidth);
            openAnim = ValueAnimator.ofInt(0, panelWidth);
            closeAnim = ValueAnimator.ofInt(panelWidth, 0);
            openAnim.setDuration(300);
            closeAnim.setDuration(300);
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            openAnim.setInterpolator(interpolator);
            closeAnim.setInterpolator(interpolator);
            // Shared by both directions. Progress runs from 0 (closed) to panelWidth (open). For
            // example, with a width of 600 and progress 150, the panel moves to x=450 and the left
            // block gains a 150 px end margin. The panel fades in to alpha 0.25 while the list,
            // settings and save icons fade out to 0.75.
            ValueAnimator.AnimatorUpdateListener updateListener = animation -> {
                int progress = (int) animation.getAnimatedValue();
                binding.vpPanel.setTranslationX(panelWidth - progress);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.blockLeft.getLayoutParams();
                params.setMarginEnd(progress);
                binding.blockLeft.setLayoutParams(params);
                binding.vpPanel.setAlpha((float) progress / panelWidth);
                binding.imgList.setAlpha((float) (panelWidth - progress) / panelWidth);
                binding.imgSettings.setAlpha((float) (panelWidth - progress) / panelWidth);
                binding.imgSave.setAlpha((float) (panelWidth - progress) / panelWidth);
            };
            closeAnim.addUpdateListener(updateListener);
            openAnim.addUpdateListener(updateListener);
        });

        int battery = Device_P20Pro.instance.getDeviceState().battery;
        batteryAdapter = new BatteryAdapter();
        binding.rvButtery.setAdapter(batteryAdapter);
        // The charge icon shows only when the battery value reads exactly 0xFF.
        binding.imgCharge.setVisibility(battery == 0xFF ? View.VISIBLE : View.INVISIBLE);

        // Each hotspot passes the key number that getScreenView and setButtonTint also use for the
        // same button.
        binding.vL3.setOnClickListener(it -> showButtonPanel(13));
        binding.vR3.setOnClickListener(it -> showButtonPanel(14));
        binding.vL1.setOnClickListener(it -> showButtonPanel(9));
        binding.vR1.setOnClickListener(it -> showButtonPanel(10));
        binding.vLt.setOnClickListener(it -> showButtonPanel(15));
        binding.vRt.setOnClickListener(it -> showButtonPanel(16));
        binding.vA.setOnClickListener(it -> showButtonPanel(5));
        binding.vB.setOnClickListener(it -> showButtonPanel(6));
        binding.vX.setOnClickListener(it -> showButtonPanel(7));
        binding.vY.setOnClickListener(it -> showButtonPanel(8));
        binding.vUp.setOnClickListener(it -> showButtonPanel(1));
        binding.vDown.setOnClickListener(it -> showButtonPanel(3));
        binding.vLeft.setOnClickListener(it -> showButtonPanel(4));
        binding.vRight.setOnClickListener(it -> showButtonPanel(2));
        binding.vSelect.setOnClickListener(it -> showButtonPanel(11));
        binding.vStart.setOnClickListener(it -> showButtonPanel(12));

        binding.imgMotion.setOnClickListener(v -> {
            binding.vpPanel.setCurrentItem(1, false);
            openPanel();
        });
        binding.vMacro.setOnClickListener(v -> {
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

        // Leaving the motor page (index 2) clears the motor highlight, so it cannot stay lit while
        // another page is shown.
        binding.vpPanel.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position != 2) {
                    binding.imgLeftMotor.setSelected(false);
                    binding.imgRightMotor.setSelected(false);
                }
            }
        });
    }

    private void showButtonPanel(int key) {
        binding.vpPanel.setCurrentItem(0, false);
        // postValue delivers the key on the main thread after this handler returns; the page
        // switch happens immediately.
        model.selectedKey.postValue(key);
        openPanel();
    }

    private void showMotorPanel(int object) {
        binding.vpPanel.setCurrentItem(2, false);
        model.selectedMotor.postValue(object);
        openPanel();
    }

    /**
     * Ignored while already open or while the close animation is still running. This keeps a tap
     * from reversing a slide midway.
     */
    private void openPanel() {
        if (!isOpened && !closeAnim.isRunning()) {
            openAnim.start();
            isOpened = !isOpened;
        }
    }

    private void closePanel() {
        if (isOpened && !openAnim.isRunning()) {
            closeAnim.start();
            isOpened = !isOpened;
            // Closing also drops the motor highlight that showMotorPanel set through
            // selectedMotor.
            binding.imgLeftMotor.setSelected(false);
            binding.imgRightMotor.setSelected(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registering first makes sure responses to the test-mode toggle and the reads below are
        // received.
        EventBus.getDefault().register(this);

        Device_P20Pro.instance.toggleTestMode(true);
        handler.sendEmptyMessage(0);

        // The full reload runs only when the device flags its profile as changed. That flag is
        // cleared only after the macro read chain ends in onP20ProMacroEvent.
        if (Device_P20Pro.instance.isProfileChanged) {
            loadDeviceData();
        }
    }

    /**
     * Issues every read request in a fixed order: keymaps and turbo for each key code, then axes,
     * motors, gyro, the macro loop, and finally macro 0 at index 0. The loading dialog stays up
     * until the macro reads finish.
     */
    private void loadDeviceData() {
        showLoadingDialog();

        for (int key : DeviceProfile.codes) {
            Device_P20Pro.instance.readKeymap(key);
        }

        for (int key : DeviceProfile.codes) {
            Device_P20Pro.instance.readTurbo(key);
        }

        for (int axisObj : DeviceProfile.axisObjects) {
            Device_P20Pro.instance.readAxis(axisObj);
        }

        for (int motorObj : DeviceProfile.motorObjects) {
            Device_P20Pro.instance.readMotor(motorObj);
        }

        Device_P20Pro.instance.readGyro();

        Device_P20Pro.instance.readMacroLoop(0);
        Device_P20Pro.instance.readMacro(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes onStart in reverse: leaves test mode, stops polling, then stops receiving events.
        Device_P20Pro.instance.toggleTestMode(false);
        handler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created once and reused; show is skipped if the dialog is already visible, so repeated
     * reloads do not stack dialogs.
     */
    private void showLoadingDialog() {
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

    /**
     * The dialog and its callback are built on first use only. A null text leaves the dialog open.
     * Otherwise the current profile is packed into a new local config under the typed name, saved,
     * and the custom list is reloaded before the dialog closes. requireNonNull throws if the model
     * has no profile.
     */
    private void showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = new P20ProInputDialog(this);
            saveDialog.setCallback((dialog, text) -> {
                if (text == null) return;
                String configName = text.toString();
                LocalGameConfig config = new LocalGameConfig();
                config.setDeviceModel(DeviceModel.MODEL_P20_PRO);
                config.setConfigName(configName);
                config.setConfigJson(Objects.requireNonNull(model.profile.getValue()).pack());
                profileModel.saveCustom(config);
                profileModel.loadCustom();
                dialog.dismiss();
            });
        }
        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }
        // Clears the previous name each time, including when the dialog was already showing.
        saveDialog.setContent("");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    closePanel();
                    return super.onSingleTapUp(e);
                }
            });
        }
        return gestureDetector.onTouchEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProMacroEvent(P20ProMacroEvent event) {
        if (event.keyCode != 0) {
            Device_P20Pro.instance.readMacro(event.object, event.index + 1);
        } else {
            dismissLoadingDialog();
            Device_P20Pro.instance.isProfileChanged = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProModifyEvent(P20ProModifyEvent event) {
        // Any modification reported by the device triggers a full re-read of all settings.
        loadDeviceData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProKeyMapEvent(P20ProKeymapEvent event) {
        ImageView screenView = getScreenView(event.key);
        // A code of 0 stands for no custom mapping, so the key's default mapping is shown instead.
        int code = getReplaceCode(event.key, event.code);
        // Select (11) and Start (12) have thin icons: they get 10 dp of height, or 5 dp when
        // mapped to code 21 or 22, which getButtonScreen draws as the select and start icons.
        if (event.key == 11 || event.key == 12) {
            int dp = 10;
            if (code == 21 || code == 22) {
                dp = 5;
            }
            screenView.getLayoutParams().height = (int) DimensUtil.getDpUnit(this, dp);
        }
        screenView.setImageResource(getButtonScreen(code));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceRespEvent(DeviceRespEvent event) {
        // Type 1 refreshes the battery level and type 3 carries live test data; other types are
        // ignored.
        switch (event.type) {
            case 1:
                batteryAdapter.setBattery(Device_P20Pro.instance.getDeviceState().battery);
                break;
            case 3:
                //按键
                TestData testData = Device_P20Pro.instance.getTestData();
                testData.getPressArray();
                // Tints each button from the current press state, using the same key numbers as
                // the click handlers.
                setButtonTint(binding.vLt, 15);
                setButtonTint(binding.vRt, 16);
                setButtonTint(binding.vL1, 9);
                setButtonTint(binding.vR1, 10);
                setButtonTint(binding.vL3, 13);
                setButtonTint(binding.vR3, 14);
                setButtonTint(binding.vX, 7);
                setButtonTint(binding.vY, 8);
                setButtonTint(binding.vA, 5);
                setButtonTint(binding.vB, 6);
                setButtonTint(binding.vUp, 1);
                setButtonTint(binding.vDown, 3);
                setButtonTint(binding.vLeft, 4);
                setButtonTint(binding.vRight, 2);
                setButtonTint(binding.vSelect, 11);
                setButtonTint(binding.vStart, 12);

                //摇杆
                float maxOffset = DimensUtil.getDpUnit(this, 10);
                // Each stick axis is mapped around 128. A raw value of 128 gives no offset, 0
                // gives -maxOffset, and 192 gives +0.5 × maxOffset. The Y formula is inverted, so
                // a raw Y of 0 moves the stick down by maxOffset in view coordinates.
                float l3_offset_x = (testData.getLs()[0] / 128F - 1F) * maxOffset;
                float l3_offset_y = (1F - testData.getLs()[1] / 128F) * maxOffset;
                binding.blockL3.setTranslationX(l3_offset_x);
                binding.blockL3.setTranslationY(l3_offset_y);
                float r3_offset_x = (testData.getRs()[0] / 128F - 1F) * maxOffset;
                float r3_offset_y = (1F - testData.getRs()[1] / 128F) * maxOffset;
                binding.blockR3.setTranslationX(r3_offset_x);
                binding.blockR3.setTranslationY(r3_offset_y);

                //扳机
                binding.pbLt.setVisibility(testData.getLt() > 0 ? View.VISIBLE : View.GONE);
                // A trigger bar is visible only while its value is above zero.
                binding.pbLt.setProgress(testData.getLt());
                binding.pbRt.setVisibility(testData.getRt() > 0 ? View.VISIBLE : View.GONE);
                binding.pbRt.setProgress(testData.getRt());
                break;
        }
    }

    /**
     * Keys missing from the press array count as not pressed. A null tint list removes the accent,
     * so a released button returns to its plain background.
     */
    private void setButtonTint(View view, int key) {
        view.setBackgroundTintList(Device_P20Pro.instance.getTestData().getPressArray().get(key, false) ?
                ContextCompat.getColorStateList(this, R.color.p20_pro_accent) : null);
    }

    /**
     * Only a code of exactly 0 is replaced; every other code passes through unchanged.
     */
    private int getReplaceCode(int key, int code) {
        return code == 0 ? KeyHelper.getDefaultMap(key) : code;
    }

    /**
     * Keys 1–16 map one-to-one to the screen icons; any other key throws IllegalArgumentException.
     */
    private ImageView getScreenView(int key) {
        switch (key) {
            case 1:
                return binding.imgUp;
            case 2:
                return binding.imgRight;
            case 3:
                return binding.imgDown;
            case 4:
                return binding.imgLeft;
            case 5:
                return binding.imgA;
            case 6:
                return binding.imgB;
            case 7:
                return binding.imgX;
            case 8:
                return binding.imgY;
            case 9:
                return binding.imgL1;
            case 10:
                return binding.imgR1;
            case 11:
                return binding.imgSelect;
            case 12:
                return binding.imgStart;
            case 13:
                return binding.imgL3;
            case 14:
                return binding.imgR3;
            case 15:
                return binding.imgLt;
            case 16:
                return binding.imgRt;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Codes 9–24 each select one icon drawable; any other code returns 0.
     */
    private int getButtonScreen(int code) {
        switch (code) {
            case 9:
                return R.drawable.p20_pro_ic_screen_lt;
            case 10:
                return R.drawable.p20_pro_ic_screen_rt;
            case 11:
                return R.drawable.p20_pro_ic_screen_up;
            case 12:
                return R.drawable.p20_pro_ic_screen_right;
            case 13:
                return R.drawable.p20_pro_ic_screen_down;
            case 14:
                return R.drawable.p20_pro_ic_screen_left;
            case 15:
                return R.drawable.p20_pro_ic_screen_a;
            case 16:
                return R.drawable.p20_pro_ic_screen_b;
            case 17:
                return R.drawable.p20_pro_ic_screen_x;
            case 18:
                return R.drawable.p20_pro_ic_screen_y;
            case 19:
                return R.drawable.p20_pro_ic_screen_l1;
            case 20:
                return R.drawable.p20_pro_ic_screen_r1;
            case 21:
                return R.drawable.p20_pro_ic_screen_select;
            case 22:
                return R.drawable.p20_pro_ic_screen_start;
            case 23:
                return R.drawable.p20_pro_ic_screen_l3;
            case 24:
                return R.drawable.p20_pro_ic_screen_r3;
            default:
                return 0;
        }
    }

}
