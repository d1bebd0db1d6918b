/*
 * Hosts the controller configuration screen. A tab list switches between button, stick and motor
 * fragments that share one container, and a side drawer lists locally stored custom profiles and
 * recommended profiles from the presenter. On start the device profile is requested, and its
 * EventBus reply fills the fragments. Saving packs the fragments' state into GameProfile JSON
 * stored through GreenDao, while applying a recommended profile writes its macros to the device. A
 * loading dialog covers each device request and closes on the profile event or on the reply for
 * the last macro slot.
 */
package com.lanvaro.p20.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.p20.R;
import com.lanvaro.p20.databinding.P20ActivityMainBinding;
import com.lanvaro.p20.device.AxisConfig;
import com.lanvaro.p20.device.DeviceProfile;
import com.lanvaro.p20.device.Gamepad_P20;
import com.lanvaro.p20.device.MacroSection;
import com.lanvaro.p20.di.DaggerP20Component;
import com.lanvaro.p20.event.DevMacroRespEvent;
import com.lanvaro.p20.event.DevProfileEvent;
import com.lanvaro.p20.presenter.P20MainContract;
import com.lanvaro.p20.presenter.P20MainPresenter;
import com.lanvaro.p20.ui.adapter.P20MainTabAdapter;
import com.lanvaro.p20.ui.adapter.ProfileAdapter;
import com.lanvaro.p20.ui.adapter.RecommAdapter;
import com.lanvaro.p20.ui.bean.GameProfile;
import com.lanvaro.p20.ui.bean.MacroItem;
import com.lanvaro.p20.ui.dialog.ApplyDialog;
import com.lanvaro.p20.ui.dialog.InputDialog;
import com.lanvaro.p20.ui.dialog.LoadingDialog;
import com.lanvaro.p20.ui.fragment.ButtonFragment;
import com.lanvaro.p20.ui.fragment.MotorFragment;
import com.lanvaro.p20.ui.fragment.StickFragment;
import com.lanvaro.p20.ui.widget.P20MainTabDivide;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P20MainActivity extends ImmersiveActivity implements P20MainContract.View {

    private P20ActivityMainBinding binding;

    /**
     * Set by the Dagger component in initPresenter; it is package-visible so the members injector
     * can assign it.
     */
    @Inject
    P20MainPresenter presenter;

    /**
     * Created with each activity instance, so a recreated activity holds fresh fragments;
     * initFragments clears any restored copies from the container.
     */
    private final ButtonFragment buttonFragment = ButtonFragment.getInstance(true);
    private final StickFragment stickFragment = StickFragment.getInstance(true);
    private final MotorFragment motorFragment = MotorFragment.getInstance(true);
    /**
     * The fragment currently visible in fl_content, hidden when another tab is picked.
     */
    private Fragment lastFragment;

    private LoadingDialog loadingDialog;
    private ApplyDialog applyDialog;
    private InputDialog inputDialog;

    /**
     * True while the drawer shows custom profiles; it decides which list a pull-to-refresh reloads
     * and whether the add button is visible.
     */
    private boolean isShowCustom = true;

    private final ProfileAdapter customAdapter = new ProfileAdapter();
    private final RecommAdapter recommAdapter = new RecommAdapter();
    /**
     * A single profile reused by every save from the fragments; its fields are overwritten before
     * each pack().
     */
    private final GameProfile profile = new GameProfile();

    private final P20MainTabAdapter tabAdapter = new P20MainTabAdapter();

    /**
     * Puts the edited profile returned by ProfileActivity in place of the adapter's selected
     * entry, so the selection must still point at the opened row.
     */
    private final ActivityResultLauncher<Intent> profileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        final Intent data = result.getData();
        if (data == null) return;
        if (data.hasExtra("bean")) {
            final LocalGameConfig bean = (LocalGameConfig) data.getSerializableExtra("bean");
            int index = customAdapter.getSelected();
            customAdapter.getData().set(index, bean);
        }
    });

    /**
     * A scanned QR payload becomes the JSON of a new custom profile once the user names it in the
     * input dialog.
     */
    private final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        final Intent data = result.getData();
        if (data == null) return;
        final HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
        if (obj != null) {
            showInputDialog(null, obj.originalValue);
        }
    });

    /**
     * Only the camera grant is checked; when it is granted, the scanner opens limited to QR codes.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        final Boolean granted = result.get(Manifest.permission.CAMERA);
        if (granted != null && granted) {
            final HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                    .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create();
            final Intent intent = new Intent(this, ScanKitActivity.class);
            intent.putExtra("ScanFormatValue", options.mode);
            scanLauncher.launch(intent);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P20ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        // The presenter is injected and attached before initView and initData, which both call it.
        initPresenter();
        initFragments();
        initView();
        initData();
    }

    private void initPresenter() {
        DaggerP20Component.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build().inject(this);
        presenter.attach(this);
    }

    /**
     * 初始化不同功能的fragment，并设置fragment的初始状态
     */
    private void initFragments() {
        // Fragments restored into fl_content after a recreation are removed first; otherwise they
        // would stay in the container beneath the new instances held in the fields.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content) restored.remove(f);
        }
        restored.commitAllowingStateLoss();
        // The button fragment is left as the only visible one, which matches lastFragment below.
        getSupportFragmentManager().beginTransaction()
                // 添加马达配置fragment
                .add(R.id.fl_content, motorFragment).hide(motorFragment)
                // 添加摇杆配置fragment
                .add(R.id.fl_content, stickFragment).hide(stickFragment)
                // 添加按键配置fragment
                .add(R.id.fl_content, buttonFragment)
                .commitAllowingStateLoss();
        lastFragment = buttonFragment;
    }

    /**
     * 初始化主界面View
     */
    private void initView() {
        // 退出当前界面
        binding.imgBack.setOnClickListener(v -> finish());
        // 显示档案列表侧边栏
        binding.tvMenu.setOnClickListener(v -> binding.drawer.openDrawer(Gravity.START));
        // 设置TAB列表
        binding.rvTab.setAdapter(tabAdapter);
        binding.rvTab.addItemDecoration(new P20MainTabDivide());
        // 设置TAB列表点击事件
        tabAdapter.setCallback(position -> {
            // 选中的Fragment
            Fragment selectedFragment;
            // 根据选中的位置选择 fragment
            switch (position) {
                // Tab positions 0, 1 and 2 map to the button, stick and motor fragments; any other
                // position leaves the current fragment shown.
                case 0:
                    selectedFragment = buttonFragment;
                    break;
                case 1:
                    selectedFragment = stickFragment;
                    break;
                case 2:
                    selectedFragment = motorFragment;
                    break;
                default:
                    return;
            }
            // Hide and show keep every fragment added, so the values edited in each one survive
            // tab changes.
            getSupportFragmentManager().beginTransaction()
                    .hide(lastFragment)
                    .show(selectedFragment)
                    .commitAllowingStateLoss();
            lastFragment = selectedFragment;
        });
        // 保存档案
        binding.tvSave.setOnClickListener(v -> showInputDialog(null));
        // 打开设置界面
        binding.imgSetting.setOnClickListener(v -> startActivity(new Intent(this, P20SettingActivity.class)));
        // 设置电量值
        binding.imgBattery.setImageResource(getBatteryRes(Gamepad_P20.instance.getBattery()));
        binding.tvBattery.setText(String.format(Locale.CHINA, "%d%%", Gamepad_P20.instance.getBattery()));
        // 推荐档案列表
        recommAdapter.setItemCallback(position -> showApplyButton());
        // 显示推荐档案列表
        binding.drawerContainer.tabRecomm.setOnClickListener(v -> {
            isShowCustom = false;
            updateProfileTab();
        });
        // 显示自定义档案列表
        binding.drawerContainer.tabCustom.setOnClickListener(v -> {
            isShowCustom = true;
            updateProfileTab();
        });
        // Applies the initial tab state, with the custom list selected.
        updateProfileTab();
        binding.drawerContainer.rvList.setAdapter(customAdapter);
        // 设置自定义档案列表项操作事件
        customAdapter.setItemCallback(new ProfileAdapter.ItemCallback() {
            @Override
            public void onClickOpen(int position) {
                Intent intent = new Intent(P20MainActivity.this, ProfileActivity.class);
                // Sends the row's LocalGameConfig as a Serializable extra; the edited copy comes
                // back through profileLauncher.
                intent.putExtra("bean", (Serializable) customAdapter.getData().get(position));
                profileLauncher.launch(intent);
            }

            @Override
            public void onClickRename(int position) {
                // Only the old name is passed; the rename path in showInputDialog edits the
                // adapter's selected entry, not this position.
                showInputDialog(customAdapter.getData().get(position).getConfigName());
            }

            @Override
            public void onClickRemove(int position) {
                new AlertDialog.Builder(P20MainActivity.this)
                        .setMessage(R.string.p20_dialog_profile_delete_msg)
                        .setPositiveButton(R.string.p20_dialog_button_positive,
                                (dialog, which) -> {
                                    // Removes the row, clears the selection, then rebinds the rows
                                    // after it so their positions line up; e.g. removing row 1 of
                                    // 5 leaves 4 and rebinds rows 1 to 3. The database row is
                                    // deleted last.
                                    LocalGameConfig bean = customAdapter.getData().remove(position);
                                    customAdapter.setSelected(-1);
                                    customAdapter.notifyItemRemoved(position);
                                    customAdapter.notifyItemRangeChanged(position,
                                            customAdapter.getItemCount() - position);
                                    dialog.dismiss();
                                    // 删除数据库中的档案
                                    GreenDaoHelper.instance.getDaoSession()
                                            .getLocalGameConfigDao().delete(bean);
                                })
                        .setNegativeButton(R.string.p20_dialog_button_negative, null)
                        .setCancelable(false)
                        .create()
                        .show();
            }
        });
        // 新增档案
        binding.drawerContainer.tvProfileAdd.setOnClickListener(v ->
                permissionLauncher.launch(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }));
        // 下拉刷新
        ProgressLayout header = new ProgressLayout(this);
        header.setColorSchemeResources(R.color.p20_colorPrimary);
        binding.drawerContainer.vRefresh.setHeaderView(header);
        binding.drawerContainer.vRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reloads the list shown. onCustomLoaded does not end the refresh, so it ends here.
                if (isShowCustom) {
                    presenter.loadCustom();
                    refreshLayout.finishRefreshing();
                } else {
                    // This branch ends its refreshing state in onRecommLoaded, once the presenter
                    // delivers the list.
                    presenter.loadRecomm();
                }
            }
        });
        // The drawer opens in the refreshing state, which reloads the list shown (onRefresh above).
        binding.drawerContainer.vRefresh.startRefresh();
    }

    /**
     * 加载数据
     */
    private void initData() {
        // 检查是否显示操作引导，显示操作引导将调用showGuide函数
        presenter.checkGuide();
        // 加载自定义档案数据
        presenter.loadCustom();
        // 加载推荐档案数据
        presenter.loadRecomm();
    }

    /**
     * 显示自定义或推荐档案列表
     */
    private void updateProfileTab() {
        // Swaps the tab highlight, shows the add button only on the custom tab and switches the
        // drawer list adapter.
        binding.drawerContainer.tabRecomm.setBackgroundResource(
                isShowCustom ? R.color.p20_drawer_tab : R.color.p20_drawer_tab_selected
        );
        binding.drawerContainer.tabCustom.setBackgroundResource(
                isShowCustom ? R.color.p20_drawer_tab_selected : R.color.p20_drawer_tab
        );
        binding.drawerContainer.tvProfileAdd.setVisibility(isShowCustom ? View.VISIBLE : View.GONE);
        binding.drawerContainer.rvList.setAdapter(isShowCustom ? customAdapter : recommAdapter);
    }

    /**
     * 请求设备档案
     */
    private void readProfile() {
        // Nothing is requested while disconnected, so no loading dialog is opened that
        // onDevProfileEvent would have to close.
        if (Gamepad_P20.instance.isConnected()) {
            showLoadingDialog(getString(R.string.p20_loading));
            Gamepad_P20.instance.readDeviceProfile();
        }
    }

    /**
     * 切换设备的测试模式开关
     *
     * @param state true开启
     */
    private void toggleTestMode(boolean state) {
        if (Gamepad_P20.instance.isConnected()) {
            Gamepad_P20.instance.switchTestMode(state);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each return to the foreground rereads the device profile and turns test mode on; onStop
        // turns it off again.
        readProfile();
        toggleTestMode(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        toggleTestMode(false);
    }

    private void showLoadingDialog(String msg) {
        // The dialog is created once and reused; a call while it is open only replaces the
        // message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        final TextView tvMsg = loadingDialog.findViewById(R.id.tv_msg);
        if (tvMsg != null) {
            tvMsg.setText(msg);
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showApplyButton() {
        // The dialog and its callback are built once, so the callback reads the recommended
        // selection at confirm time, not at creation.
        if (applyDialog == null) {
            applyDialog = new ApplyDialog(this);
            applyDialog.setCallback(() -> {
                showLoadingDialog(getString(R.string.p20_applying));
                GameConfig config = recommAdapter.getData().get(recommAdapter.getSelected());
                GameProfile gp = new GameProfile();
                // Only the macro list of the unpacked recommended profile is used below.
                gp.unpack(config.getKeboardValue());
                // 推荐档案中的宏
                final List<MacroItem> array = gp.macroList;
                // 更新到界面并写入设备
                buttonFragment.setMacroArray(array);
                // All 16 device macro slots are written. Slot i takes its item's code and duration
                // and the interval of the item before it, wrapping around. E.g. with three items,
                // slot 0 uses item 2's interval, slot 1 uses item 0's and slot 2 uses item 1's,
                // and slots 3 to 15 are cleared with zeros. onDevMacroResp closes the loading
                // dialog on the reply for slot 15.
                for (int i = 0; i < 16; i++) {
                    if (i < array.size()) {
                        final MacroItem item = array.get(i);
                        final MacroItem next = array.get(i == 0 ? array.size() - 1 : i - 1);
                        Gamepad_P20.instance.writeMacro(i, item.code, item.duration, next.interval);
                    } else {
                        Gamepad_P20.instance.writeMacro(i, 0, 0, 0);
                    }
                }
            });
        }
        if (!applyDialog.isShowing()) {
            applyDialog.show();
        }
    }

    private void showInputDialog(String name) {
        showInputDialog(name, null);
    }

    private void showInputDialog(String name, String json) {
        // Created once, but the callback is replaced on every call so that it captures this call's
        // name and json.
        if (inputDialog == null) {
            inputDialog = new InputDialog(this);
        }
        inputDialog.setCallback(text -> {
            // A null name means a new profile, built from the fragments or from the given scanned
            // json. A non-null name renames the adapter's selected entry.
            if (name == null) {
                LocalGameConfig config = new LocalGameConfig();
                config.setDeviceModel(DeviceModel.MODEL_P20);
                config.setConfigName(text);
                if (json == null) {
                    profile.keymap = buttonFragment.getKeymap();
                    profile.turboArray = buttonFragment.getTurboArray();
                    AxisConfig[] triggerArray = buttonFragment.getTriggerArray();
                    AxisConfig[] stickArray = stickFragment.getStickArray();
                    // The axis slot order is stick 0, stick 1, trigger 0, trigger 1, stick 2, the
                    // same order in which onDevProfileEvent splits them back into the fragments.
                    profile.axisArray[0] = stickArray[0];
                    profile.axisArray[1] = stickArray[1];
                    profile.axisArray[2] = triggerArray[0];
                    profile.axisArray[3] = triggerArray[1];
                    profile.axisArray[4] = stickArray[2];
                    profile.motorArray = motorFragment.getMotorArray();
                    profile.macroList = buttonFragment.getMacroArray();
                    profile.isMacroLoop = buttonFragment.getMacroLoop();
                    config.setConfigJson(profile.pack());
                } else {
                    config.setConfigJson(json);
                }
                GreenDaoHelper.instance.getDaoSession()
                        .getLocalGameConfigDao().insert(config);
                // The new row is appended after the database insert and announced at the last
                // position.
                customAdapter.getData().add(config);
                customAdapter.notifyItemInserted(customAdapter.getItemCount() - 1);
            } else {
                // The rename uses the current selection, so that selection must be valid;
                // insertOrReplace overwrites the stored row.
                LocalGameConfig config = customAdapter.getData().get(customAdapter.getSelected());
                config.setConfigName(text);
                GreenDaoHelper.instance.getDaoSession()
                        .getLocalGameConfigDao().insertOrReplace(config);
                customAdapter.notifyItemChanged(customAdapter.getSelected());
            }
        });
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
        EditText etContent = inputDialog.findViewById(R.id.et_content);
        if (etContent != null) {
            // A null name leaves the field empty for a new profile; a rename starts from the old
            // name.
            etContent.setText(name);
        }
    }

    private int getBatteryRes(int battery) {
        // The bands exclude their lower bound: 76 and up shows full, 51 to 75 the 75 icon, 26 to
        // 50 the 50 icon, and 25 or below, negatives included, the 25 icon.
        if (battery > 75) return R.drawable.p20_ic_battery_100;
        if (battery > 50) return R.drawable.p20_ic_battery_75;
        if (battery > 25) return R.drawable.p20_ic_battery_50;
        return R.drawable.p20_ic_battery_25;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnStateEvent(DevConnectionEvent event) {
        // A connection event with state 0 closes the screen.
        if (event.state == 0) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevProfileEvent(DevProfileEvent event) {
        // Shadows the profile field; this is the device's copy carried by the event.
        final DeviceProfile profile = event.devProfile;
        // 更新按键映射
        buttonFragment.setKeymap(profile.keymap);
        // 更新按键连点配置
        buttonFragment.setTurboArray(profile.turboArray);
        // 更新按键触发的宏
        final List<MacroItem> mis = new ArrayList<>();
        // Device sections hold the delay before themselves, while items hold the interval after
        // themselves. So item i takes the delay of section i+1, and the last item wraps to section
        // 0; e.g. with three sections, item 2 gets section 0's delay. This is the inverse of the
        // slot writes in showApplyButton, and an empty section list yields no items.
        for (int i = 0; i < profile.macroArray.size(); i++) {
            final MacroSection ms = profile.macroArray.get(i);
            final MacroSection next = profile.macroArray.get(i == profile.macroArray.size() - 1 ? 0 : i + 1);
            MacroItem item = new MacroItem(ms.code);
            item.duration = ms.duration;
            item.interval = next.delay;
            mis.add(item);
        }
        buttonFragment.setMacroLoop(profile.isMacroLoop);
        buttonFragment.setMacroArray(mis);
        // 更新扳机和摇杆配置
        AxisConfig[] axisConfigs = profile.axisArray;
        // Axis slots 2 and 3 go to the triggers, and slots 0, 1 and 4 go to the sticks.
        buttonFragment.setTriggerArray(new AxisConfig[]{
                axisConfigs[2], axisConfigs[3]
        });
        stickFragment.setStickArray(new AxisConfig[]{
                axisConfigs[0], axisConfigs[1], axisConfigs[4]
        });
        // 更新马达配置
        motorFragment.setMotorArray(profile.motorLevels);
        // 关闭进度条
        dismissLoadingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevMacroResp(DevMacroRespEvent event) {
        // Slot 15 is the last of the 16 written by showApplyButton, so its reply ends the applying
        // dialog.
        if (event.index == 15) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter and stops EventBus delivery, then closes any loading dialog still
        // open.
        super.onDestroy();
        presenter.detach();
        EventBus.getDefault().unregister(this);
        dismissLoadingDialog();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes key events from external input devices so they never reach the
        // views; events from other devices are dispatched normally.
        if (isExternal(event.getDevice())) {
            // 外部设备的按键事件不再分发
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean isExternal(InputDevice dev) {
        final Method method;
        try {
            // Called by reflection; any failure, including an exception from invoking it with a
            // null device, is caught and reported as not external, so the event is dispatched.
            method = InputDevice.class.getDeclaredMethod("isExternal");
            return (boolean) method.invoke(dev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void showGuide() {
        // Reached through presenter.checkGuide when the guide should be shown.
        P20GuideActivity.showMainGuide(this);
    }

    @Override
    public void onRecommLoaded(List<GameConfig> data) {
        // Replaces the contents of the adapter's own list rather than swapping in the given list.
        recommAdapter.getData().clear();
        recommAdapter.getData().addAll(data);
        recommAdapter.notifyDataSetChanged();
        // Drawer 中的刷新View进入刷新完成状态
        binding.drawerContainer.vRefresh.finishRefreshing();
    }

    @Override
    public void onCustomLoaded(List<LocalGameConfig> data) {
        // Replaces the custom rows in place with the profiles the presenter loaded.
        customAdapter.getData().clear();
        customAdapter.getData().addAll(data);
        customAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
