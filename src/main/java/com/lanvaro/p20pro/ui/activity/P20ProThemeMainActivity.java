/*
 * Drives the P20 Pro controller's main screen. At creation it picks a black or pink layout from a
 * stored preference and indexes each MappingView directly under the root by its target. It also
 * hosts a six-page ViewPager2 panel that slides in from the right. Clicks on keys, motors, motion,
 * macro, list and settings select a page and call openPanel, and a single tap the views leave
 * unhandled calls closePanel. While started, it listens on EventBus, keeps device test mode on and
 * polls device state. If the profile changed, it reloads every setting, and incoming events update
 * the battery, pressed keys, sticks and trigger bars.
 */
package com.lanvaro.p20pro.ui.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.device.DeviceProfile;
import com.lanvaro.p20pro.device.Device_P20Pro;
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
import com.lanvaro.p20pro.ui.widget.MappingView;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each EventBus subscriber below runs on the main thread, so it may touch views directly, but it
 * is only delivered between onStart and onStop.
 */
public class P20ProThemeMainActivity extends ImmersiveActivity {

    /**
     * Both ViewModels come from this activity's ViewModelProvider; profile is seeded from the
     * device and packed into JSON when the user saves.
     */
    private MainModel model;
    private ProfileModel profileModel;
    /**
     * Keyed by MappingView.getTarget(); filled once in initView and read by the keymap and
     * press-state events. A duplicate target replaces the earlier view.
     */
    private final SparseArray<MappingView> mappingArray = new SparseArray<>();
    private ViewPager2 vpPanel;

    private AppCompatImageView imgList;
    private AppCompatImageView imgSettings;
    private AppCompatImageView imgSave;
    private AppCompatImageView imgCharge;
    private AppCompatImageView imgLeftMotor;
    private AppCompatImageView imgRightMotor;
    private View leftStick;
    private View rightStick;
    private ProgressBar pbLt;
    private ProgressBar pbRt;
    private RadioGroup rgTheme;

    /**
     * Set in the posted layout callback, as are both animators, so they exist only after the first
     * layout pass.
     */
    private int panelWidth;
    private ValueAnimator openAnim;
    private ValueAnimator closeAnim;
    /**
     * Flipped when an animation starts, not when it ends, so it tracks the panel's intended state.
     */
    private boolean isOpened = false;

    private BatteryAdapter batteryAdapter;
    private P20ProLoadingDialog loadingDialog;
    private P20ProInputDialog saveDialog;
    private GestureDetector gestureDetector;

    // Polls the device state once a minute while the activity is started
    private final Handler handler = new Handler(msg -> {
        Device_P20Pro.instance.readDeviceState();
        // Reschedules itself with what=0, so onStart's first message starts a chain every 60000 ms
        // that removeMessages(0) in onStop breaks.
        msg.getTarget().sendEmptyMessageDelayed(0, 60000);
        return true;
    });

    /**
     * Any MappingView click opens the key page for that view's target; other views are ignored.
     */
    private final View.OnClickListener click = view -> {
        if (view instanceof MappingView) {
            showButtonPanel(((MappingView) view).getTarget());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The radio group writes only the PRE key; copying it to SP_THEME here means a theme
        // change applies when the activity is next created. Any stored value other than "pink"
        // yields black.
        String preTheme = (String) SpUtil.getParam(this, "com.lanvaro.device.p20pro.SP_PRE_THEME", "black");
        boolean isPink = preTheme.equals("pink");
        SpUtil.setParam(this, "com.lanvaro.device.p20pro.SP_THEME", isPink ? "pink" : "black");
        setContentView(isPink ? R.layout.p20_pro_activity_main_pink : R.layout.p20_pro_activity_main_black);

        initModel();
        initView();
    }

    private void initModel() {
        model = new ViewModelProvider(this).get(MainModel.class);
        // Marks the shared model online and seeds it with the profile currently held by the device
        // singleton.
        model.isOnline = true;
        model.profile.setValue(Device_P20Pro.instance.getDeviceProfile());

        profileModel = new ViewModelProvider(this).get(ProfileModel.class);
    }

    private void initView() {
        ViewGroup root = findViewById(R.id.root);
        // Only direct children of root are scanned, so a MappingView nested deeper gets no click
        // listener and no event updates.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof MappingView) {
                MappingView mappingView = (MappingView) child;
                mappingView.setOnClickListener(click);
                mappingArray.put(mappingView.getTarget(), mappingView);
            }
        }

        vpPanel = findViewById(R.id.vp_panel);
        imgList = findViewById(R.id.img_list);
        imgSettings = findViewById(R.id.img_settings);
        imgSave = findViewById(R.id.img_save);
        imgCharge = findViewById(R.id.img_charge);
        imgLeftMotor = findViewById(R.id.img_left_motor);
        imgRightMotor = findViewById(R.id.img_right_motor);
        leftStick = findViewById(R.id.tv_l3);
        rightStick = findViewById(R.id.tv_r3);
        pbLt = findViewById(R.id.pb_lt);
        pbRt = findViewById(R.id.pb_rt);

        rgTheme = findViewById(R.id.rg_theme);
        // Stores the choice only; the loaded layout stays the same and a toast tells the user the
        // switch needs a restart.
        rgTheme.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rb_dark) {
                SpUtil.setParam(this, "com.lanvaro.device.p20pro.SP_PRE_THEME", "black");
            }

            if (i == R.id.rb_pink) {
                SpUtil.setParam(this, "com.lanvaro.device.p20pro.SP_PRE_THEME", "pink");
            }

            Toast.makeText(this, "主题切换重启后生效！", Toast.LENGTH_SHORT).show();
        });

        findViewById(R.id.block_back).setOnClickListener(view -> finish());
        findViewById(R.id.img_motion).setOnClickListener(view -> {
            // Page indices follow the add order below: 0 keys, 1 motion, 2 motor, 3 macro, 4
            // profile list, 5 settings.
            vpPanel.setCurrentItem(1, false);
            openPanel();
        });
        findViewById(R.id.tv_macro).setOnClickListener(view -> {
            vpPanel.setCurrentItem(3, false);
            openPanel();
        });

        PanelAdapter panelAdapter = new PanelAdapter(this);
        panelAdapter.getFragments().add(new ButtonFragment());
        panelAdapter.getFragments().add(new MotionFragment());
        panelAdapter.getFragments().add(new MotorV2Fragment());

        panelAdapter.getFragments().add(new MacroFragment());
        panelAdapter.getFragments().add(new ProfileFragment());
        panelAdapter.getFragments().add(new SettingsFragment());
        vpPanel.setAdapter(panelAdapter);
        // Swiping is disabled, so pages change only through setCurrentItem in the click handlers.
        vpPanel.setUserInputEnabled(false);

        // Posted so the pager has been measured; translating by its full width parks the panel
        // just off the right edge.
        vpPanel.post(() -> {
            panelWidth = vpPanel.getMeasuredWidth();
            vpPanel.setTranslationX(panelWidth);

            openAnim = ValueAnimator.ofInt(0, panelWidth);
            closeAnim = ValueAnimator.ofInt(panelWidth, 0);
            openAnim.setDuration(300);
            closeAnim.setDuration(300);
            final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            openAnim.setInterpolator(interpolator);
            closeAnim.setInterpolator(interpolator);

            // Slides the panel in/out and fades the top-bar controls inversely
            final ValueAnimator.AnimatorUpdateListener listener = valueAnimator -> {
                // With panelWidth 600 and value 150: translationX 450, left block end margin 150,
                // panel alpha 0.25, top controls alpha 0.75.
                int value = (int) valueAnimator.getAnimatedValue();
                vpPanel.setTranslationX(panelWidth - value);
                View leftBlock = findViewById(R.id.block_left);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) leftBlock.getLayoutParams();
                layoutParams.setMarginEnd(value);
                leftBlock.setLayoutParams(layoutParams);
                vpPanel.setAlpha((float) value / panelWidth);
                imgList.setAlpha((float) (panelWidth - value) / panelWidth);
                imgSettings.setAlpha((float) (panelWidth - value) / panelWidth);
                imgSave.setAlpha((float) (panelWidth - value) / panelWidth);
                rgTheme.setAlpha((float) (panelWidth - value) / panelWidth);

                // At full open the theme group reaches alpha 0 and is set GONE so it stops taking
                // touches; the first close frame gives alpha above 0 and makes it VISIBLE again.
                if (rgTheme.getAlpha() == 0 && rgTheme.getVisibility() == View.VISIBLE) {
                    rgTheme.setVisibility(View.GONE);
                }

                if (rgTheme.getAlpha() > 0 && rgTheme.getVisibility() == View.GONE) {
                    rgTheme.setVisibility(View.VISIBLE);
                }
            };
            closeAnim.addUpdateListener(listener);
            openAnim.addUpdateListener(listener);
        });

        RecyclerView rvBattery = findViewById(R.id.rv_buttery);
        batteryAdapter = new BatteryAdapter();
        rvBattery.setAdapter(batteryAdapter);

        imgList.setOnClickListener(view -> {
            vpPanel.setCurrentItem(4, false);
            openPanel();
        });
        imgSettings.setOnClickListener(view -> {
            vpPanel.setCurrentItem(5, false);
            openPanel();
        });
        imgSave.setOnClickListener(view -> showSaveDialog());

        // Targets 1 and 2 are posted to selectedMotor for the motor page to read.
        imgLeftMotor.setOnClickListener(view -> showMotorPanel(1));
        imgRightMotor.setOnClickListener(view -> showMotorPanel(2));

        vpPanel.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Leaving the motor page clears both motor icons, since showMotorPanel selects
                // them together.
                if (position != 2) {
                    imgLeftMotor.setSelected(false);
                    imgRightMotor.setSelected(false);
                }
            }
        });
    }

    private void showButtonPanel(int target) {
        vpPanel.setCurrentItem(0, false);
        // postValue delivers on a later main-thread pass, after the page switch already made.
        model.selectedKey.postValue(target);
        openPanel();
    }

    private void showMotorPanel(int target) {
        vpPanel.setCurrentItem(2, false);
        model.selectedMotor.postValue(target);
        // Both icons are highlighted whichever side was tapped.
        imgLeftMotor.setSelected(true);
        imgRightMotor.setSelected(true);
        openPanel();
    }

    private void openPanel() {
        // An open request while the close animation runs is dropped, and closePanel likewise waits
        // out a running open animation, so the two never overlap.
        if (!isOpened && !closeAnim.isRunning()) {
            openAnim.start();
            isOpened = !isOpened;
        }
    }

    private void closePanel() {
        if (isOpened && !openAnim.isRunning()) {
            closeAnim.start();
            isOpened = !isOpened;
            imgLeftMotor.setSelected(false);
            imgRightMotor.setSelected(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered before any read is sent so every response event reaches this activity; onStop
        // unregisters.
        EventBus.getDefault().register(this);

        Device_P20Pro.instance.toggleTestMode(true);

        handler.sendEmptyMessage(0);

        // Stays true until the macro chain ends in onP20ProMacroEvent, so an interrupted load is
        // retried on the next start.
        if (Device_P20Pro.instance.isProfileChanged) {
            loadDeviceData();
        }
    }

    /**
     * Requests go out in a fixed order: keymap and turbo per key code, then axes, motors, gyro,
     * macro loop 0 and macro 0 at index 0. Answers arrive as events, and only the end of the macro
     * chain hides the loading dialog.
     */
    private void loadDeviceData() {
        showLoadingDialog();
        for (int key : DeviceProfile.codes) {
            Device_P20Pro.instance.readKeymap(key);
        }
        for (int key : DeviceProfile.codes) {
            Device_P20Pro.instance.readTurbo(key);
        }

        for (int axis : DeviceProfile.axisObjects) {
            Device_P20Pro.instance.readAxis(axis);
        }

        for (int motor : DeviceProfile.motorObjects) {
            Device_P20Pro.instance.readMotor(motor);
        }
        Device_P20Pro.instance.readGyro();

        Device_P20Pro.instance.readMacroLoop(0);

        Device_P20Pro.instance.readMacro(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Device_P20Pro.instance.toggleTestMode(false);
        // Pending poll messages are dropped before unregistering, so no state read is requested
        // while stopped.
        handler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }

    private void showLoadingDialog() {
        // Created once and reused; the isShowing check keeps repeated loads from stacking dialogs.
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
            // A null editable leaves the dialog open without saving. Otherwise the profile is
            // packed into a new config, saved, and the custom list reloaded before dismissing.
            // requireNonNull throws if the model holds no profile.
            saveDialog.setCallback((dialog, editable) -> {
                if (editable == null) {
                    return;
                }

                String name = editable.toString();
                LocalGameConfig localGameConfig = new LocalGameConfig();
                localGameConfig.setDeviceModel(DeviceModel.MODEL_P20_PRO);
                localGameConfig.setConfigName(name);
                localGameConfig.setConfigJson(Objects.requireNonNull(model.profile.getValue()).pack());
                profileModel.saveCustom(localGameConfig);
                profileModel.loadCustom();
                dialog.dismiss();
            });
        }

        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }

        // Runs after show on every call, so the name field is cleared each time the dialog opens.
        saveDialog.setContent("");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Built lazily on first touch; an activity only gets touches no view consumed, so taps on
        // controls do not close the panel.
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
    public void onP20ProMacroEvent(P20ProMacroEvent macroEvent) {
        // Macros are read one step at a time: each event with a nonzero keyCode requests the same
        // object at index+1, e.g. 0, 1, 2…, and keyCode 0 ends the chain, hides the loading dialog
        // and clears the changed flag.
        if (macroEvent.keyCode != 0) {
            Device_P20Pro.instance.readMacro(macroEvent.object, macroEvent.index + 1);
        } else {
            dismissLoadingDialog();
            Device_P20Pro.instance.isProfileChanged = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProModifyEvent(P20ProModifyEvent modifyEvent) {
        // Any modification reported by the device triggers a full reload of all settings.
        loadDeviceData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProKeyMapEvent(P20ProKeymapEvent keyMapEvent) {
        // Keys with no registered view are ignored.
        final MappingView mappingView = mappingArray.get(keyMapEvent.key);
        if (mappingView != null) {
            mappingView.setReplaceCode(keyMapEvent.code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceRespEvent(DeviceRespEvent respEvent) {
        // Only type 1 (device state) and type 3 (test data) are handled; other types fall through
        // unchanged.
        switch (respEvent.type) {
            case 1:
                int battery = Device_P20Pro.instance.getDeviceState().battery;
                batteryAdapter.setBattery(battery);
                // 0xFF is also passed to the adapter as the battery value; only that value shows
                // the charge icon.
                imgCharge.setVisibility(battery == 0xFF ? View.VISIBLE : View.INVISIBLE);
                break;

            case 3:
                TestData testData = Device_P20Pro.instance.getTestData();
                final SparseBooleanArray array = testData.getPressArray();
                for (int i = 0; i < mappingArray.size(); i++) {
                    // A key missing from the press array reads as false, so it is drawn released.
                    mappingArray.valueAt(i).setButtonPressed(array.get(mappingArray.keyAt(i)));
                }

                // Stick axes are centred on 128: raw 128 gives offset 0, raw 0 gives -maxX and raw
                // 255 about +0.99·maxX. Y is inverted, so raw 255 moves the stick up by about
                // maxX.
                float maxX = DimensUtil.getDpUnit(this, 10);
                final float lsX = (testData.getLs()[0] / 128f - 1) * maxX;
                final float lsY = (1 - testData.getLs()[1] / 128f) * maxX;
                leftStick.setTranslationX(lsX);
                leftStick.setTranslationY(lsY);

                final float rsX = (testData.getRs()[0] / 128f - 1) * maxX;
                final float rsY = (1 - testData.getRs()[1] / 128f) * maxX;
                rightStick.setTranslationX(rsX);
                rightStick.setTranslationY(rsY);

                // A trigger at 0 hides its bar; the progress is still written so it is current
                // when the bar reappears.
                pbLt.setVisibility(testData.getLt() > 0 ? View.VISIBLE : View.GONE);
                pbLt.setProgress(testData.getLt());

                pbRt.setVisibility(testData.getRt() > 0 ? View.VISIBLE : View.GONE);
                pbRt.setProgress(testData.getRt());
                break;
        }
    }

}
