/*
 * Edits a controller profile passed in the launching intent, then either saves it locally or
 * writes it to the connected P20 Pro. onCreate picks a layout from the stored theme and unpacks
 * the config JSON into a DeviceProfile held by MainModel. It then wires every MappingView under
 * the root and a ViewPager2 of five panel fragments. The pager slides in from the right, driven by
 * a pair of animators that share one listener. Buttons, motor icons and the motion, macro and
 * share controls each select a page and open the panel, and a single tap elsewhere closes it. Sync
 * writes every profile section to the device and keeps a loading dialog up until an EventBus
 * response arrives.
 */
package com.lanvaro.p20pro.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.device.AxisData;
import com.lanvaro.p20pro.device.DeviceProfile;
import com.lanvaro.p20pro.device.Device_P20Pro;
import com.lanvaro.p20pro.device.GyroData;
import com.lanvaro.p20pro.device.MacroData;
import com.lanvaro.p20pro.device.TurboData;
import com.lanvaro.p20pro.device.event.DeviceRespEvent;
import com.lanvaro.p20pro.ui.adapter.PanelAdapter;
import com.lanvaro.p20pro.ui.dialog.P20ProConfirmDialog;
import com.lanvaro.p20pro.ui.dialog.P20ProLoadingDialog;
import com.lanvaro.p20pro.ui.fragment.ButtonFragment;
import com.lanvaro.p20pro.ui.fragment.MacroFragment;
import com.lanvaro.p20pro.ui.fragment.MotionFragment;
import com.lanvaro.p20pro.ui.fragment.MotorV2Fragment;
import com.lanvaro.p20pro.ui.fragment.ShareFragment;
import com.lanvaro.p20pro.ui.model.MainModel;
import com.lanvaro.p20pro.ui.model.ProfileModel;
import com.lanvaro.p20pro.ui.widget.MappingView;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P20ProThemeProfileActivity extends ImmersiveActivity {
    //手柄配置
    private LocalGameConfig bean;
    //view model
    private MainModel model;
    private ProfileModel profileModel;
    //view
    private final SparseArray<MappingView> mappingArray = new SparseArray<>();
    private ViewPager2 vpPanel;
    private AppCompatImageView imgSync, imgShare, imgSave;
    private AppCompatImageView imgLeftMotor, imgRightMotor;
    //dialog
    private P20ProConfirmDialog syncDialog;
    private P20ProLoadingDialog loadingDialog;
    //
    private ValueAnimator openAnim, closeAnim;
    /**
     * Flipped as soon as an animation starts, not when it ends, and checked together with the
     * opposite animator so a tap during an animation is ignored.
     */
    private boolean isOpened = false;
    /**
     * Measured pager width, known only after the first layout pass; it is also the end value of
     * both animators and the divisor for the alpha fades.
     */
    private int panelWidth;
    private GestureDetector gestureDetector;
    /**
     * One listener shared by every MappingView; it opens page 0 for the tapped view's target.
     */
    private final View.OnClickListener click = v -> {
        if (v instanceof MappingView) {
            int target = ((MappingView) v).getTarget();
            showButtonPanel(target);
        }
    };


    /**
     * The config must be Serializable, because getExtra reads it back with getSerializableExtra
     * under the same "bean" key.
     */
    public static void start(Context context, LocalGameConfig config) {
        Intent intent = new Intent(context, P20ProThemeProfileActivity.class);
        intent.putExtra("bean", config);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored value other than "pink", including the default "black", selects the black
        // layout.
        String theme = (String) SpUtil.getParam(this, "com.lanvaro.device.p20pro.SP_THEME", "black");
        setContentView(theme.equals("pink") ? R.layout.p20_pro_activity_profile_pink : R.layout.p20_pro_activity_profile_black);
        // Order matters: initModel needs bean from getExtra, and initView reads the profile that
        // initModel puts into the model.
        getExtra();
        initModel();
        initView();
    }

    private void getExtra() {
        bean = (LocalGameConfig) getIntent().getSerializableExtra("bean");
    }

    private void initModel() {
        model = new ViewModelProvider(this).get(MainModel.class);
        profileModel = new ViewModelProvider(this).get(ProfileModel.class);
        model.isOnline = false;
        // Each emission is a two-int array of target and replacement code, and it relabels the
        // matching MappingView.
        model.keymap.observe(this, is -> {
            setKeymap(is[0], is[1]);
        });
        // The profile is unpacked and set with setValue, not postValue, so initView can read it
        // synchronously right afterwards.
        DeviceProfile profile = new DeviceProfile();
        profile.unpack(bean.getConfigJson());
        model.profile.setValue(profile);
    }

    /**
     * Codes that have no MappingView on screen are silently ignored.
     */
    private void setKeymap(int target, int replace) {
        MappingView view = mappingArray.get(target);
        if (view != null)
            view.setReplaceCode(replace);
    }

    private void initView() {
        ViewGroup root = findViewById(R.id.root);
        // Only direct children of root are scanned, so a MappingView nested deeper gets no click
        // listener and no entry in mappingArray.
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof MappingView) {
                MappingView button = (MappingView) v;
                button.setOnClickListener(click);
                mappingArray.put(button.getTarget(), button);
            }
        }
        vpPanel = findViewById(R.id.vp_panel);
        //sync、share、save
        imgSync = findViewById(R.id.img_sync);
        imgShare = findViewById(R.id.img_share);
        imgSave = findViewById(R.id.img_save);
        //motor
        imgLeftMotor = findViewById(R.id.img_left_motor);
        imgRightMotor = findViewById(R.id.img_right_motor);

        findViewById(R.id.block_back).setOnClickListener(v -> finish());

        findViewById(R.id.img_motion).setOnClickListener(v -> {
            // Page indexes follow the adapter order below: 0 button, 1 motion, 2 motor, 3 macro, 4
            // share.
            vpPanel.setCurrentItem(1, false);
            openPanel();
        });
        findViewById(R.id.tv_macro).setOnClickListener(v -> {
            vpPanel.setCurrentItem(3, false);
            openPanel();
        });
        //设置viewpager数据源
        PanelAdapter adapter = new PanelAdapter(this);
        adapter.getFragments().add(new ButtonFragment());//摇杆、扳机
        adapter.getFragments().add(new MotionFragment());//灵动
        adapter.getFragments().add(new MotorV2Fragment());//震动
        adapter.getFragments().add(new MacroFragment());//宏
        adapter.getFragments().add(new ShareFragment());//分享
        vpPanel.setAdapter(adapter);
        // Swiping is disabled, so pages change only through the controls.
        vpPanel.setUserInputEnabled(false);
        //获取viewpager宽度
        vpPanel.post(() -> {
            panelWidth = vpPanel.getMeasuredWidth();
            //把viewpager右移，隐藏到屏幕右侧
            vpPanel.setTranslationX(panelWidth);

            openAnim = ValueAnimator.ofInt(0, panelWidth);
            closeAnim = ValueAnimator.ofInt(panelWidth, 0);
            openAnim.setDuration(300);
            closeAnim.setDuration(300);
            AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
            openAnim.setInterpolator(interpolator);
            closeAnim.setInterpolator(interpolator);
            // Value runs from 0 to panelWidth when opening and back when closing. For panelWidth
            // 600 and value 150, the pager sits 450 px right and is 25% opaque, the left block
            // gets a 150 px end margin, and the sync, share and save icons are 75% opaque.
            ValueAnimator.AnimatorUpdateListener listener = animation -> {
                int value = (int) animation.getAnimatedValue();//0（关闭）~panelWidth（打开）

                vpPanel.setTranslationX(panelWidth - value);//关闭~打开
                View leftBlock = findViewById(R.id.block_left);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) leftBlock.getLayoutParams();
                params.setMarginEnd(value);
                leftBlock.setLayoutParams(params);

                vpPanel.setAlpha((float) value / panelWidth);
                imgSync.setAlpha((float) (panelWidth - value) / panelWidth);
                imgShare.setAlpha((float) (panelWidth - value) / panelWidth);
                imgSave.setAlpha((float) (panelWidth - value) / panelWidth);
            };
            closeAnim.addUpdateListener(listener);
            openAnim.addUpdateListener(listener);
        });

        //显示keymap
        SparseIntArray keymap = Objects.requireNonNull(model.profile.getValue()).keymap;
        for (int i = 0; i < keymap.size(); i++) {
            setKeymap(keymap.keyAt(i), keymap.valueAt(i));
        }

        //sync
        imgSync.setOnClickListener(v -> {
            showSyncDialog();
        });
        //share
        imgShare.setOnClickListener(v -> {
            vpPanel.setCurrentItem(4, false);
            openPanel();
        });
        //save
        imgSave.setOnClickListener(v -> {
            // Packs the current model profile back into the config so edits made in the fragments
            // are kept, then closes the screen right after the save request.
            bean.setConfigJson(Objects.requireNonNull(model.profile.getValue()).pack());
            profileModel.saveCustom(bean);
            finish();
        });

        imgLeftMotor.setOnClickListener(v -> {
            showMotorPanel(1);
        });
        imgRightMotor.setOnClickListener(v -> {
            showMotorPanel(2);
        });

        // Leaving the motor page clears the highlight that showMotorPanel set on both motor icons.
        vpPanel.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position != 2) {
                    imgLeftMotor.setSelected(false);
                    imgRightMotor.setSelected(false);
                }
            }
        });
    }

    private void openPanel() {
        // Opening waits out a running close animation; a call while already open does nothing.
        if (!isOpened && !closeAnim.isRunning()) {
            openAnim.start();
            isOpened = !isOpened;
        }
    }

    private void closePanel() {
        // Closing also clears the motor icon highlight.
        if (isOpened && !openAnim.isRunning()) {
            closeAnim.start();
            isOpened = !isOpened;
            imgLeftMotor.setSelected(false);
            imgRightMotor.setSelected(false);
        }
    }


    private void showButtonPanel(int target) {
        vpPanel.setCurrentItem(0, false);
        // postValue delivers the key to observers on a later main-thread pass, after the page has
        // switched.
        model.selectedKey.postValue(target);
        openPanel();
    }

    private void showMotorPanel(int target) {
        vpPanel.setCurrentItem(2, false);
        model.selectedMotor.postValue(target);
        // Both icons are highlighted whichever side was tapped; target 1 or 2 only goes to the
        // model.
        imgLeftMotor.setSelected(true);
        imgRightMotor.setSelected(true);
        openPanel();
    }

    private void showLoadingDialog() {
        if (loadingDialog == null)
            loadingDialog = new P20ProLoadingDialog(this);
        // One dialog instance is reused; if it is already showing, only its message is updated.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        loadingDialog.setMessage(getString(R.string.p20_pro_profile_dialog_syncing_msg));
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }


    private void showSyncDialog() {
        if (syncDialog == null)
            syncDialog = new P20ProConfirmDialog(this);
        if (!syncDialog.isShowing())
            syncDialog.show();
        syncDialog.setContent(getString(R.string.p20_pro_profile_apply_dialog_msg));
        // The callback is replaced on every call, so only the latest one runs when the dialog is
        // confirmed.
        syncDialog.setCallback(dialog -> {
            dialog.dismiss();

            showLoadingDialog();
            // Writes go out in this order: keymap and turbo for each code, then axes, motors, gyro
            // and macro steps, with the macro loop last.
            DeviceProfile profile = Objects.requireNonNull(model.profile.getValue());

            //keymap、turbo
            for (int code : DeviceProfile.codes) {
                // SparseIntArray.get returns 0 for a code with no entry, while turboArray must
                // hold an entry for every code in DeviceProfile.codes.
                Device_P20Pro.instance.writeKeymap(code, profile.keymap.get(code));
                TurboData turbo = profile.turboArray.get(code);
                Device_P20Pro.instance.writeTurbo(code, turbo.mode, turbo.level);
            }
            //axis
            for (int code : DeviceProfile.axisObjects) {
                AxisData axis = profile.axisArray.get(code);
                Device_P20Pro.instance.writeAxis(code, axis.replace, axis.deadZone[0], axis.deadZone[1]);
            }
            //motor
            for (int i = 0; i < DeviceProfile.motorObjects.length; i++) {
                Device_P20Pro.instance.writeMotor(DeviceProfile.motorObjects[i], profile.motors[i]);
            }
            //gyro
            GyroData gyro = profile.gyroData;
            Device_P20Pro.instance.writeGyro(gyro.replace, gyro.sensitivity[0], gyro.sensitivity[1]);
            //macro
            //永远只有1个宏
            if (profile.macroArray.isEmpty()) {
                Device_P20Pro.instance.writeMacro(0, 0, 0, 0, 0);
            } else {
                for (int i = 0; i < profile.macroArray.size(); i++) {
                    MacroData macro = profile.macroArray.get(i);
                    Device_P20Pro.instance.writeMacro(0, i, macro.code, macro.duration, macro.delay);
                }
            }
            //loop
            Device_P20Pro.instance.writeMacroLoop(0, profile.macroLoop == 1);
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        //监听回传
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //监听回传
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Created lazily on the first touch that reaches the activity, meaning one that no child
        // view consumed.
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
    public void onMacroLoopWriteEvent(DeviceRespEvent event) {
        // Only type 0x4 ends a sync: it hides the loading dialog and sets isProfileChanged on the
        // device; other types are ignored.
        if (event.type == 0x4) {
            dismissLoadingDialog();
            Device_P20Pro.instance.isProfileChanged = true;
        }
    }
}
