/*
 * Shows and edits one saved controller profile: the serialized config passed in the launch intent
 * is unpacked into a DeviceProfile held in MainModel's LiveData, and the five panel fragments edit
 * that shared model. Button labels refresh through the model's keymap observer, while a sliding
 * side panel opened by animators holds the editor pages. Saving packs the profile back into the
 * config and stores it, whereas syncing writes every setting to the device and waits for an
 * EventBus response before hiding the loading dialog. onCreate must read the extra, then build the
 * model, then the views, because initView reads the profile that initModel stores.
 */
package com.lanvaro.p20pro.ui.activity;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProActivityProfileBinding;
import com.lanvaro.p20pro.device.AxisData;
import com.lanvaro.p20pro.device.DeviceProfile;
import com.lanvaro.p20pro.device.Device_P20Pro;
import com.lanvaro.p20pro.device.GyroData;
import com.lanvaro.p20pro.device.KeyHelper;
import com.lanvaro.p20pro.device.MacroData;
import com.lanvaro.p20pro.device.TurboData;
import com.lanvaro.p20pro.device.event.DeviceRespEvent;
import com.lanvaro.p20pro.ui.adapter.PanelAdapter;
import com.lanvaro.p20pro.ui.dialog.P20ProConfirmDialog;
import com.lanvaro.p20pro.ui.dialog.P20ProLoadingDialog;
import com.lanvaro.p20pro.ui.fragment.ButtonFragment;
import com.lanvaro.p20pro.ui.fragment.MacroFragment;
import com.lanvaro.p20pro.ui.fragment.MotionFragment;
import com.lanvaro.p20pro.ui.fragment.MotorFragment;
import com.lanvaro.p20pro.ui.fragment.ShareFragment;
import com.lanvaro.p20pro.ui.model.MainModel;
import com.lanvaro.p20pro.ui.model.ProfileModel;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the panel's open state and both animators here so that taps anywhere on the activity can
 * close the panel.
 */
public class P20ProProfileActivity extends BaseBindingActivity<P20ProActivityProfileBinding> {
    /**
     * Obtained from the activity-scoped ViewModelProvider, so a fragment that asks its activity
     * for MainModel gets this same instance and profile.
     */
    private MainModel model;
    private ProfileModel profileModel;

    private P20ProLoadingDialog loadingDialog;
    private P20ProConfirmDialog syncDialog;

    private LocalGameConfig bean;

    /**
     * Measured width of the panel pager; it stays 0 until the posted layout runnable in initView
     * has run.
     */
    private int panelWidth;
    /**
     * Flipped as soon as an animation starts, not when it ends.
     */
    private boolean isOpened = false;
    private ValueAnimator openAnim, closeAnim;
    private GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initModel unpacks the bean read here, and initView reads the profile
        // initModel stored.
        getExtra();
        initModel();
        initView();
    }

    private void getExtra() {
        // Only set when the activity is launched through start(), which puts the config under the
        // same "bean" key.
        bean = (LocalGameConfig) getIntent().getSerializableExtra("bean");
    }

    private void initModel() {
        model = new ViewModelProvider(this).get(MainModel.class);
        profileModel = new ViewModelProvider(this).get(ProfileModel.class);

        // Marks the model as editing a stored profile rather than a connected device's live state.
        model.isOnline = false;
        // Each emission is a two-element array of key code and replacement code, forwarded to the
        // matching label.
        model.keymap.observe(this, (pair) -> setKeymap(pair[0], pair[1]));

        DeviceProfile profile = new DeviceProfile();
        // The stored JSON is the sole source for the profile being edited; every later change
        // lives in the model until saved.
        profile.unpack(bean.getConfigJson());
        model.profile.setValue(profile);
    }

    /**
     * Maps key codes 1 to 16 onto their label views; any other code matches no case and leaves the
     * labels untouched.
     */
    private void setKeymap(int key, int object) {
        switch (key) {
            case 1:
                binding.tvDpadUpValue.setText(getReplaceString(key, object));
                break;
            case 2:
                binding.tvDpadRightValue.setText(getReplaceString(key, object));
                break;
            case 3:
                binding.tvDpadDownValue.setText(getReplaceString(key, object));
                break;
            case 4:
                binding.tvDpadLeftValue.setText(getReplaceString(key, object));
                break;
            case 5:
                binding.tvA.setText(getReplaceString(key, object));
                break;
            case 6:
                binding.tvB.setText(getReplaceString(key, object));
                break;
            case 7:
                binding.tvX.setText(getReplaceString(key, object));
                break;
            case 8:
                binding.tvY.setText(getReplaceString(key, object));
                break;
            case 9:
                binding.tvLeftBumper.setText(getReplaceString(key, object));
                break;
            case 10:
                binding.tvRightBumper.setText(getReplaceString(key, object));
                break;
            case 11:
                binding.tvSelect.setText(getReplaceString(key, object));
                break;
            case 12:
                binding.tvStart.setText(getReplaceString(key, object));
                break;
            case 13:
                binding.tvLeftStick.setText(getReplaceString(key, object));
                break;
            case 14:
                binding.tvRightStick.setText(getReplaceString(key, object));
                break;
            case 15:
                binding.tvLeftTrigger.setText(getReplaceString(key, object));
                break;
            case 16:
                binding.tvRightTrigger.setText(getReplaceString(key, object));
                break;
        }
    }

    /**
     * A replacement of 0 means the key is not remapped, so the key's own name is shown; otherwise
     * the replacement's name is shown, e.g. key 5 with object 0 shows
     * KeyHelper.getObjectString(5).
     */
    private int getReplaceString(int key, int object) {
        if (object == 0) {
            return KeyHelper.getObjectString(key);
        }

        return KeyHelper.getReplaceString(object);
    }

    private void initView() {
        binding.blockBack.setOnClickListener(v -> finish());

        // The order added here fixes the page indices used elsewhere: 0 buttons, 1 motion, 2
        // motor, 3 macro, 4 share.
        PanelAdapter adapter = new PanelAdapter(this);
        adapter.getFragments().add(new ButtonFragment());
        adapter.getFragments().add(new MotionFragment());
        adapter.getFragments().add(new MotorFragment());
        adapter.getFragments().add(new MacroFragment());
        adapter.getFragments().add(new ShareFragment());
        binding.vpPanel.setAdapter(adapter);
        // Swiping is disabled so pages change only through the setCurrentItem calls below.
        binding.vpPanel.setUserInputEnabled(false);

        // Posted so the pager has been measured; before layout its width would be 0 and the
        // animators would have no range.
        binding.vpPanel.post(() -> {
            panelWidth = binding.vpPanel.getMeasuredWidth();
            // Starts the panel shifted by its own width, fully off to the end side, i.e. closed.
            binding.vpPanel.setTranslationX(panelWidth);

            openAnim = ValueAnimator.ofInt(0, panelWidth);
            closeAnim = ValueAnimator.ofInt(panelWidth, 0);
            openAnim.setDuration(300);
            closeAnim.setDuration(300);

            TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
            openAnim.setInterpolator(interpolator);
            closeAnim.setInterpolator(interpolator);

            // Shared by both animators; with panelWidth 600 and value 150 the panel sits at
            // translation 450 with alpha 0.25, the left block gets a 150 end margin, and the three
            // toolbar icons fade to 0.75.
            ValueAnimator.AnimatorUpdateListener listener = anim -> {
                int value = (int) anim.getAnimatedValue();
                binding.vpPanel.setTranslationX(panelWidth - value);

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.blockLeft.getLayoutParams() ;
                params.setMarginEnd(value);
                binding.blockLeft.setLayoutParams(params);

                binding.vpPanel.setAlpha((float) value / panelWidth);
                binding.imgSync.setAlpha((float) (panelWidth - value) / panelWidth);
                binding.imgShare.setAlpha((float) (panelWidth - value) / panelWidth);
                binding.imgSave.setAlpha((float) (panelWidth - value) / panelWidth);
            };
            closeAnim.addUpdateListener(listener);
            openAnim.addUpdateListener(listener);
        });

        // Fills every label once from the unpacked profile, since the keymap observer only reports
        // later single changes.
        SparseIntArray keymap = Objects.requireNonNull(model.profile.getValue()).keymap;
        for (int i = 0; i < keymap.size(); i++) {
            setKeymap(keymap.keyAt(i), keymap.valueAt(i));
        }

        // These key codes match the cases in setKeymap, so a tapped label selects the same key it
        // displays.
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

        // Opens the panel on a specific page without a page-change animation.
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

        binding.imgSync.setOnClickListener(v -> showSyncDialog());

        binding.imgShare.setOnClickListener(v -> {
            binding.vpPanel.setCurrentItem(4, false);
            openPanel();
        });

        binding.imgSave.setOnClickListener(v -> {
            // Packs the edited profile back into the bean's JSON before storing, so the saved
            // config reflects every fragment's edits.
            bean.setConfigJson(Objects.requireNonNull(model.profile.getValue()).pack());
            profileModel.saveCustom(bean);
            finish();
        });
    }

    private void openPanel() {
        // Ignores the request while the panel is open or still closing, so the two animators never
        // run together.
        if (isOpened || closeAnim.isRunning()) {
            return;
        }

        openAnim.start();
        isOpened = !isOpened;
    }

    /**
     * Mirrors openPanel: does nothing when already closed or while the open animation is still
     * running.
     */
    private void closePanel() {
        if (!isOpened || openAnim.isRunning()) {
            return;
        }

        closeAnim.start();
        isOpened = !isOpened;
    }

    private void showButtonPanel(int object) {
        binding.vpPanel.setCurrentItem(0, false);
        // postValue delivers the selection on a later main-thread pass, so the button page may
        // open before it sees the new key.
        model.selectedKey.postValue(object);
        openPanel();
    }

    /**
     * Motor numbers 1 and 2 come from the left and right motor icons.
     */
    private void showMotorPanel(int motor) {
        binding.vpPanel.setCurrentItem(2, false);
        model.selectedMotor.postValue(motor);
        openPanel();
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new P20ProLoadingDialog(this);
        }

        // Reuses one dialog instance and shows it only if hidden, so repeated syncs do not stack
        // dialogs.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // The message is set on every call, after show, so a reused dialog always displays the
        // syncing text.
        loadingDialog.setMessage(getString(R.string.p20_pro_profile_dialog_syncing_msg));
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showSyncDialog() {
        if (syncDialog == null) {
            syncDialog = new P20ProConfirmDialog(this);
        }

        // Reuses one confirm dialog, and the callback below is set again on every show.
        if (!syncDialog.isShowing()) {
            syncDialog.show();
        }

        syncDialog.setContent(getString(R.string.p20_pro_profile_apply_dialog_msg));

        syncDialog.setCallback((dialog) -> {
            dialog.dismiss();

            showLoadingDialog();

            DeviceProfile profile = Objects.requireNonNull(model.profile.getValue());

            // Writes the keymap and turbo settings for each code listed in DeviceProfile.codes,
            // reading both from the profile.
            for (int key : DeviceProfile.codes) {
                Device_P20Pro.instance.writeKeymap(key, profile.keymap.get(key));

                TurboData data = profile.turboArray.get(key);
                Device_P20Pro.instance.writeTurbo(key, data.mode, data.level);
            }

            // Axis settings are sent per axis object with the replacement and the two dead-zone
            // values.
            for (int id : DeviceProfile.axisObjects) {
                AxisData data = profile.axisArray.get(id);
                Device_P20Pro.instance.writeAxis(id, data.replace, data.deadZone[0], data.deadZone[1]);
            }

            // motors is indexed in parallel with motorObjects, so position i in one pairs with
            // position i in the other.
            for (int i = 0; i < DeviceProfile.motorObjects.length; i++) {
                Device_P20Pro.instance.writeMotor(DeviceProfile.motorObjects[i], profile.motors[i]);
            }

            GyroData gyroData = profile.gyroData;
            Device_P20Pro.instance.writeGyro(gyroData.replace, gyroData.sensitivity[0], gyroData.sensitivity[1]);

            // An empty macro list still sends one all-zero entry rather than nothing.
            if (profile.macroArray.isEmpty()) {
                Device_P20Pro.instance.writeMacro(0, 0, 0, 0, 0);
            } else {
                // Macro steps go to slot 0 using their list position as the step index.
                for (int i = 0; i < profile.macroArray.size(); i++) {
                    MacroData data = profile.macroArray.get(i);
                    Device_P20Pro.instance.writeMacro(0, i, data.code, data.duration, data.delay);
                }
            }

            // The macro loop response closes the loading dialog
            Device_P20Pro.instance.writeMacroLoop(0, profile.macroLoop == 1);
        });
    }

    /**
     * Registering only between onStart and onStop means device responses arriving while the
     * activity is stopped are not handled here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only touches not consumed by child views arrive here; the detector is created lazily on the
     * first one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    closePanel();
                    return super.onSingleTapUp(event);
                }
            });
        }

        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Runs on the main thread, so it can dismiss the dialog directly; responses of any other type
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMacroLoopWriteEvent(DeviceRespEvent resp) {
        if (resp.type == 4) {
            dismissLoadingDialog();
            // Flags the device so other code can tell its profile was replaced by this sync.
            Device_P20Pro.instance.isProfileChanged = true;
        }
    }

    /**
     * Launch helper that puts the config under the "bean" key that getExtra reads.
     */
    public static void start(Context context, LocalGameConfig bean) {
        Intent starter = new Intent(context, P20ProProfileActivity.class);
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }
}
