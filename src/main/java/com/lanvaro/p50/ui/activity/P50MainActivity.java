/*
 * Hosts the P50 gamepad editor: a button, stick and motor fragment shown one at a time through a
 * tab strip, and a side drawer listing local, recommended and master profiles supplied by
 * MainViewModel LiveData. Device state is read by sending Gamepad_P50 read calls whose answers
 * come back as EventBus events; the handlers collect them into the shared profile field and push
 * each finished group into its fragment. Macros are read as a chain, one packet per round trip,
 * and the loading dialog shown by loadData closes only when the second macro slot ends. Applying a
 * recommended profile writes macro packets, saves flash and waits for the cmd 12 response event.
 * onCreate must run getExtra before the ViewModel and fragments are set up, since both depend on
 * the device model.
 */
package com.lanvaro.p50.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50ActivityMainBinding;
import com.lanvaro.p50.device.Gamepad_P50;
import com.lanvaro.p50.device.MacroPacket;
import com.lanvaro.p50.event.DevKeymapEvent;
import com.lanvaro.p50.event.DevMacroEvent;
import com.lanvaro.p50.event.DevMotorEvent;
import com.lanvaro.p50.event.DevRefreshEvent;
import com.lanvaro.p50.event.DevRespEvent;
import com.lanvaro.p50.event.DevStickEvent;
import com.lanvaro.p50.event.DevTurboEvent;
import com.lanvaro.p50.ui.adapter.P50MainTabAdapter;
import com.lanvaro.p50.ui.adapter.ProfileAdapter;
import com.lanvaro.p50.ui.adapter.RecommItemAdapterV2;
import com.lanvaro.p50.ui.bean.ButtonTurbo;
import com.lanvaro.p50.ui.bean.GameProfile;
import com.lanvaro.p50.ui.bean.MacroItem;
import com.lanvaro.p50.ui.bean.MacroParser;
import com.lanvaro.p50.ui.bean.MacroProgram;
import com.lanvaro.p50.ui.bean.RecommItem;
import com.lanvaro.p50.ui.bean.StickProgram;
import com.lanvaro.p50.ui.dialog.ApplyButtonDialog;
import com.lanvaro.p50.ui.dialog.InputDialog;
import com.lanvaro.p50.ui.dialog.LoadingDialog;
import com.lanvaro.p50.ui.fragment.ButtonFragment;
import com.lanvaro.p50.ui.fragment.MotorFragment;
import com.lanvaro.p50.ui.fragment.StickFragment;
import com.lanvaro.p50.ui.model.MainViewModel;
import com.lanvaro.p50.ui.widget.P50MainTabDivide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class P50MainActivity extends ImmersiveActivity {
    /**
     * Passes the device model as the "model" extra; getExtra reads it back and falls back to
     * MODEL_P50 when it is absent.
     */
    public static void startActivity(Context context, int model) {
        Intent intent = new Intent(context, P50MainActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    private P50ActivityMainBinding binding;

    private MainViewModel model;

    /**
     * The stick and motor fragments are built at field init, while buttonFragment waits for
     * initFragments because it needs deviceModel, which is only known after getExtra.
     */
    private final StickFragment stickFragment = StickFragment.getInstance(true);
    private final MotorFragment motorFragment = MotorFragment.getInstance(true);
    private ButtonFragment buttonFragment;
    /**
     * Holds the fragment currently visible so that a tab switch can hide it in the same
     * transaction that shows the new one.
     */
    private Fragment lastFragment;

    private final ProfileAdapter customAdapter = new ProfileAdapter();
    private final RecommItemAdapterV2 recommAdapter = new RecommItemAdapterV2();
    private final RecommItemAdapterV2 masterAdapter = new RecommItemAdapterV2();
    /**
     * The recommended or master item last liked or applied; the likeState observer and the apply
     * callback both read it instead of taking the item as a parameter.
     */
    private RecommItem current;

    /**
     * Collects values from the device events and is also filled from the fragments when the
     * current setup is saved; its model is set from deviceModel in getExtra.
     */
    private final GameProfile profile = new GameProfile();
    /**
     * Buffers macro packets or items between a macro's index 0 event and its terminating event.
     */
    private final MacroParser macroParser = new MacroParser();

    private InputDialog inputDialog;
    private ApplyButtonDialog applyDialog;

    private LoadingDialog loadingDialog;

    private final P50MainTabAdapter tabAdapter = new P50MainTabAdapter();

    private int deviceModel = DeviceModel.MODEL_P50;
    /**
     * True for P50L and P50S; for these models the macro slot index and macro code chosen for a
     * given apply choice are swapped, and scanned profiles are slot-swapped when their own model
     * disagrees.
     */
    private boolean isSwitchMacro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before any device read is sent so that no answer event is missed; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // getExtra has to come first because initPresenter, initFragments and the P50S macro
        // parsing all read deviceModel, and initFragments must precede initView because the tab
        // callback uses buttonFragment.
        getExtra();
        initPresenter();
        initFragments();
        initView();
    }

    private void getExtra() {
        deviceModel = getIntent().getIntExtra("model", DeviceModel.MODEL_P50);
        isSwitchMacro = deviceModel == DeviceModel.MODEL_P50L || deviceModel == DeviceModel.MODEL_P50S;
        profile.model = deviceModel;
    }

    private void initPresenter() {
        model = new ViewModelProvider(this).get(MainViewModel.class);
        // P50S uses the pro recommendation type resource and every other model the plain one; the
        // ViewModel uses it when loading recommended lists.
        model.setDriveType(getResources().getInteger(deviceModel == DeviceModel.MODEL_P50S ? R.integer.p50_pro_recomm_type : R.integer.p50_recomm_type));
        model.setLocale(getResources().getConfiguration().getLocales().get(0));
        model.setDeviceModel(deviceModel);

        // Each emission replaces the whole local list rather than merging into it.
        model.customData.observe(this, data -> {
            customAdapter.getData().clear();
            customAdapter.getData().addAll(data);
            customAdapter.notifyItemRangeInserted(0, data.size());
        });

        model.recommData.observe(this, data -> {
            recommAdapter.getData().clear();
            recommAdapter.getData().addAll(data);
            recommAdapter.notifyDataSetChanged();
            // Ends the pull-to-refresh spinner that onRefresh left running for this tab.
            binding.drawerContainer.vRefresh.finishRefreshing();
        });

        model.masterData.observe(this, data -> {
            masterAdapter.getData().clear();
            masterAdapter.getData().addAll(data);
            masterAdapter.notifyDataSetChanged();
            binding.drawerContainer.vRefresh.finishRefreshing();
        });

        // Updates the liked item locally without reloading: marks it liked, adds one to its count,
        // and rebinds only the selected row in whichever remote tab is checked, passing current as
        // the change payload.
        model.likeState.observe(this, aVoid -> {
            GameConfig bean = current.getBean();
            bean.setIsLiked(1);
            bean.setLiked(bean.getLiked() + 1);
            if (binding.drawerContainer.rbRecomm.isChecked()) {
                recommAdapter.notifyItemChanged(recommAdapter.getSelected(), current);
            }
            if (binding.drawerContainer.rbMaster.isChecked()) {
                masterAdapter.notifyItemChanged(masterAdapter.getSelected(), current);
            }
        });

        model.msgData.observe(this, s -> Toast.makeText(this, s, Toast.LENGTH_SHORT).show());

        // These only start loading; the lists arrive later through the observers above.
        model.loadCustom();
        model.loadRecomm();
        model.loadMaster();
    }

    private void initFragments() {
        buttonFragment = ButtonFragment.getInstance(deviceModel, true);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // After a recreate the fragment manager restores the old fragments into fl_content;
        // removing them keeps them from stacking under the fresh instances added below.
        for (Fragment restored : manager.getFragments()) {
            if (restored.getId() == R.id.fl_content) {
                transaction.remove(restored);
            }
        }
        // Stick and motor start hidden and the button fragment is shown first, matching
        // lastFragment and tab position 0.
        transaction.add(R.id.fl_content, motorFragment).hide(motorFragment);
        transaction.add(R.id.fl_content, stickFragment).hide(stickFragment);
        transaction.add(R.id.fl_content, buttonFragment);
        lastFragment = buttonFragment;
        transaction.commitAllowingStateLoss();
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());

        binding.tvMenu.setOnClickListener(v -> binding.drawer.openDrawer(GravityCompat.START));

        binding.rvTab.setAdapter(tabAdapter);
        binding.rvTab.addItemDecoration(new P50MainTabDivide());
        // Positions 0, 1 and 2 map to button, stick and motor; any other position returns before a
        // transaction is started, so lastFragment stays unchanged.
        tabAdapter.setCallback(position -> {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = buttonFragment;
                    break;
                case 1:
                    fragment = stickFragment;
                    break;
                case 2:
                    fragment = motorFragment;
                    break;
                default:
                    return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(lastFragment).show(fragment);
            transaction.commitAllowingStateLoss();
            lastFragment = fragment;
        });

        binding.tvSave.setOnClickListener(v -> showInputDialog(null));

        binding.imgSetting.setOnClickListener(v -> startActivity(new Intent(this, P50SettingActivity.class)));

        // The battery level is read once here and not updated later by this class; for example a
        // level of 60 shows the 75 icon and the text "60%".
        binding.imgBattery.setImageResource(getBatteryRes(Gamepad_P50.instance.getBattery()));
        binding.tvBattery.setText(String.format(Locale.CHINA, "%d%%", Gamepad_P50.instance.getBattery()));

        // The three drawer tabs share one RecyclerView, so switching tabs swaps its adapter; the
        // add button is only visible on the local tab.
        binding.drawerContainer.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_custom) {
                binding.drawerContainer.rvList.setAdapter(customAdapter);
            } else if (checkedId == R.id.rb_recomm) {
                binding.drawerContainer.rvList.setAdapter(recommAdapter);
            } else if (checkedId == R.id.rb_master) {
                binding.drawerContainer.rvList.setAdapter(masterAdapter);
            }
            binding.drawerContainer.tvProfileAdd.setVisibility(checkedId == R.id.rb_custom ? View.VISIBLE : View.GONE);
        });

        // The master tab is only offered when the system language is "zh".
        if (!getResources().getConfiguration().locale.getLanguage().equals("zh")) {
            binding.drawerContainer.rbMaster.setVisibility(View.GONE);
        }

        binding.drawerContainer.rvList.setAdapter(customAdapter);
        customAdapter.setItemCallback(new ProfileAdapter.ItemCallback() {
            @Override
            public void onClickOpen(int position) {
                // Reuses this activity's own intent, so the "model" extra travels with it, and
                // retargets it at the profile screen with the tapped local profile as "bean";
                // profileLauncher handles the result.
                Intent intent = getIntent();
                intent.setClass(P50MainActivity.this, P50ProfileActivity.class);
                intent.putExtra("bean", customAdapter.getData().get(position));
                profileLauncher.launch(intent);
            }

            @Override
            public void onClickRename(int position) {
                showInputDialog(customAdapter.getData().get(position).getConfigName());
            }

            @Override
            public void onClickRemove(int position) {
                AlertDialog dialog = new AlertDialog.Builder(P50MainActivity.this)
                        .setMessage(R.string.p50_dialog_profile_delete_msg)
                        .setPositiveButton(R.string.p50_dialog_common_positive, (dialog1, which) -> {
                            // After removing the row, the range change rebinds every later row so
                            // their stored positions match the shortened list; the stored copy is
                            // deleted through the ViewModel last.
                            LocalGameConfig item = customAdapter.getData().remove(position);
                            customAdapter.setSelected(-1);
                            customAdapter.notifyItemRemoved(position);
                            customAdapter.notifyItemRangeChanged(position, customAdapter.getItemCount() - position);
                            dialog1.dismiss();
                            model.deleteCustom(item);
                        })
                        .setNegativeButton(R.string.p50_dialog_common_negative, null)
                        .setCancelable(false)
                        .create();
                dialog.show();
            }
        });

        // The recommended and master tabs use identical callbacks; a like is sent only when
        // isLiked is not 1, and its result comes back through likeState.
        recommAdapter.setCallback(new RecommItemAdapterV2.Callback() {
            @Override
            public void onClickLike(RecommItem item) {
                current = item;
                if (item.getBean().getIsLiked() == 1) {
                    Toast.makeText(P50MainActivity.this, "无需重复点赞", Toast.LENGTH_SHORT).show();
                } else {
                    model.like(item.getBean().getId());
                }
            }

            @Override
            public void onClickTutorial(RecommItem item) {
                GameConfig bean = item.getBean();
                if (TextUtils.isEmpty(bean.getDescription())) {
                    Toast.makeText(P50MainActivity.this, R.string.p50_toast_empty_tutorial, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(P50MainActivity.this, P50ProfileTutorialActivity.class);
                    intent.putExtra("description", bean.getDescription());
                    intent.putExtra("url", bean.getDescriptionUrl());
                    startActivity(intent);
                }
            }

            @Override
            public void onClickApply(RecommItem item) {
                current = item;
                showApplyButton();
            }
        });

        masterAdapter.setCallback(new RecommItemAdapterV2.Callback() {
            @Override
            public void onClickLike(RecommItem item) {
                current = item;
                if (item.getBean().getIsLiked() == 1) {
                    Toast.makeText(P50MainActivity.this, "无需重复点赞", Toast.LENGTH_SHORT).show();
                } else {
                    model.like(item.getBean().getId());
                }
            }

            @Override
            public void onClickTutorial(RecommItem item) {
                GameConfig bean = item.getBean();
                if (TextUtils.isEmpty(bean.getDescription())) {
                    Toast.makeText(P50MainActivity.this, R.string.p50_toast_empty_tutorial, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(P50MainActivity.this, P50ProfileTutorialActivity.class);
                    intent.putExtra("description", bean.getDescription());
                    intent.putExtra("url", bean.getDescriptionUrl());
                    startActivity(intent);
                }
            }

            @Override
            public void onClickApply(RecommItem item) {
                current = item;
                showApplyButton();
            }
        });

        // Both camera and storage read are requested, but only the camera grant decides whether
        // the scanner opens.
        binding.drawerContainer.tvProfileAdd.setOnClickListener(v -> permissionLauncher.launch(new String[]{
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
        }));

        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.p50_colorPrimary);
        binding.drawerContainer.vRefresh.setHeaderView(headerView);
        binding.drawerContainer.vRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The local tab has nothing remote to reload, so its spinner ends at once; the
                // other tabs reload and their observers end the spinner.
                if (binding.drawerContainer.rgTab.getCheckedRadioButtonId() == R.id.rb_custom) {
                    binding.drawerContainer.vRefresh.finishRefreshing();
                }
                if (binding.drawerContainer.rgTab.getCheckedRadioButtonId() == R.id.rb_recomm) {
                    model.loadRecomm();
                }
                if (binding.drawerContainer.rgTab.getCheckedRadioButtonId() == R.id.rb_master) {
                    model.loadMaster();
                }
            }
        });
    }

    /**
     * Returns silently when no gamepad is connected; otherwise shows the loading dialog and
     * requests every keymap, turbo, stick and motor value. Macros are only started at slot 0,
     * index 0, and onDevMacroEvent chains the remaining reads and closes the dialog.
     */
    private void loadData() {
        if (!Gamepad_P50.instance.isConnected()) {
            return;
        }
        showLoadingDialog();

        for (int key : GameProfile.mapKeys) {
            Gamepad_P50.instance.readKeymap(key);
        }

        for (int key : GameProfile.turboKeys) {
            Gamepad_P50.instance.readTurbo(key);
        }

        for (int object : GameProfile.stickObjects) {
            Gamepad_P50.instance.readStick(object);
        }

        for (int motor : GameProfile.motorObjects) {
            Gamepad_P50.instance.readMotor(motor);
        }

        Gamepad_P50.instance.readMacros(GameProfile.macroKeys[0], 0);
    }

    /**
     * Does nothing while disconnected, so onStart, onStop and refresh events can call it
     * unconditionally.
     */
    private void toggleTestMode(boolean isOpen) {
        if (!Gamepad_P50.instance.isConnected()) {
            return;
        }
        Gamepad_P50.instance.toggleTestMode(isOpen);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screen is kept on and test mode is enabled only while the activity is visible;
        // onStop reverses both.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toggleTestMode(true);
        // When the guide is due, data is not loaded now; loadData runs on the next onStart after
        // the guide returns, as long as needGuide then reports false.
        if (model.needGuide()) {
            P50GuideActivity.showMainGuide(this);
        } else {
            loadData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toggleTestMode(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses strict thresholds, so the boundaries fall into the lower icon: 80 gives the 100 icon,
     * 75 gives the 75 icon, 26 gives the 50 icon and 25 or less gives the 25 icon.
     */
    @DrawableRes
    private int getBatteryRes(int level) {
        if (level > 75) return R.drawable.p50_ic_battery_100;
        if (level > 50) return R.drawable.p50_ic_battery_75;
        if (level > 25) return R.drawable.p50_ic_battery_50;
        return R.drawable.p50_ic_battery_25;
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void showApplyButton() {
        if (applyDialog == null) {
            applyDialog = new ApplyButtonDialog(this);
        }
        // The callback is set again on every show so that it applies the item stored in current at
        // that time; which is the slot picked in the dialog.
        applyDialog.setCallback(which -> {
            showLoadingDialog();
            // A fresh local profile shadows the field, so unpacking the recommended profile leaves
            // the device values collected from events untouched.
            GameProfile profile = new GameProfile();
            profile.unpack(current.getBean().getKeboardValue());

            // Profiles from P50L or P50S models keep their macro in slot 1, others in slot 0, so
            // the macro is taken from the matching slot.
            MacroProgram selected = profile.macroArray[0];
            if (profile.model == DeviceModel.MODEL_P50L || profile.model == DeviceModel.MODEL_P50S) {
                selected = profile.macroArray[1];
            }

            MacroProgram[] macroArray = buttonFragment.getMacroArray();
            // For P50, which 1 fills slot 1 with code 0x08000000; for P50L or P50S, which 1 fills
            // slot 0 with code 0x04000000. This matches onDevMacroEvent, which stores code
            // 0x04000000 in slot 0 and any other code in slot 1.
            if (isSwitchMacro) {
                macroArray[which == 1 ? 0 : 1] = selected;
            } else {
                macroArray[which] = selected;
            }
            buttonFragment.setMacroArray(macroArray);

            int macro = which == 1 ? 0x08000000 : 0x04000000;
            if (isSwitchMacro) {
                macro = which == 1 ? 0x04000000 : 0x08000000;
            }
            List<MacroPacket> packets = MacroParser.toPackets(selected.list);
            // An empty macro is still written as a single all-zero packet at index 0.
            if (packets.size() == 0) {
                Gamepad_P50.instance.writeMacro(macro, 0, 0, 0, (short) 0, (short) 0);
            } else {
                // Packets are renumbered from 0 and each keyCode is the OR of its codes, so codes
                // 1 and 4 give keyCode 5; every packet carries the program's repeat count.
                for (int i = 0; i < packets.size(); i++) {
                    MacroPacket packet = packets.get(i);
                    packet.index = i;
                    packet.macroCode = macro;
                    packet.keyCode = 0;
                    for (Integer code : packet.codes) {
                        packet.keyCode |= code;
                    }
                    packet.repeat = selected.repeat;
                    Gamepad_P50.instance.writeMacro(macro,
                            packet.index, packet.repeat, packet.keyCode,
                            (short) packet.during, (short) packet.interval);
                }
            }
            // Flash is saved once, after every packet is written. The loading dialog stays up
            // until onDevRespEvent sees the cmd 12 answer.
            Gamepad_P50.instance.saveFlash();
        });
        if (!applyDialog.isShowing()) {
            applyDialog.show();
        }
    }

    private void showInputDialog(final String content) {
        showInputDialog(content, null);
    }

    /**
     * With content null a new local profile is created, either from a snapshot of the fragments
     * when configData is null or from configData as given; with content set, the selected local
     * profile is renamed.
     */
    private void showInputDialog(final String content, final String configData) {
        if (inputDialog == null) {
            inputDialog = new InputDialog(this);
        }
        inputDialog.setCallback(text -> {
            if (content == null) {
                LocalGameConfig bean = new LocalGameConfig();
                bean.setDeviceModel(deviceModel);
                bean.setConfigName(text);
                if (configData == null) {
                    // The snapshot overwrites the shared profile field with the fragment values
                    // before packing it.
                    profile.keymap = buttonFragment.getKeymap();
                    profile.turboArray = buttonFragment.getTurboArray();
                    profile.macroArray = buttonFragment.getMacroArray();
                    profile.stickArray = stickFragment.getStickArray();
                    profile.motorArray = motorFragment.getMotorArray();
                    bean.setConfigJson(profile.pack());
                } else {
                    bean.setConfigJson(configData);
                }
                model.saveCustom(bean);
                customAdapter.getData().add(bean);
                // The new row is appended both to the adapter and, through saveCustom, to storage,
                // so the list stays in step without reloading customData.
                customAdapter.notifyItemInserted(customAdapter.getItemCount() - 1);
            } else {
                // Renaming relies on the adapter's selected position pointing at the row whose
                // rename was tapped.
                LocalGameConfig bean = customAdapter.getData().get(customAdapter.getSelected());
                bean.setDeviceModel(deviceModel);
                bean.setConfigName(text);
                model.saveCustom(bean);
                customAdapter.notifyItemChanged(customAdapter.getSelected());
            }
        });
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
        // The text field is looked up only after show, when the dialog's views exist; the null
        // check covers the case where it is not found, and a null content leaves the field empty.
        EditText view = inputDialog.findViewById(R.id.et_content);
        if (view != null) {
            view.setText(content);
        }
    }

    /**
     * Accepts a dialog that was never created or is already hidden, so callers can close the
     * loading dialog from any path.
     */
    private void dismissDialogSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private final ActivityResultLauncher<Intent> profileLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (data == null) return;
                // Only a RESULT_OK answer that carries a "bean" replaces the local profile at the
                // adapter's selected position.
                if (data.hasExtra("bean") && result.getResultCode() == RESULT_OK) {
                    LocalGameConfig bean = (LocalGameConfig) data.getSerializableExtra("bean");
                    int pos = customAdapter.getSelected();
                    customAdapter.getData().set(pos, bean);
                }
            });

    private final ActivityResultLauncher<Intent> scanLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (data == null) return;
                // The scanned QR text is parsed as a packed GameProfile, and its model decides
                // both compatibility and slot order.
                HmsScan scan = data.getParcelableExtra("SCAN_RESULT");
                if (scan != null) {
                    GameProfile profile = new GameProfile();
                    profile.unpack(scan.originalValue);
                    Timber.d("设备型号：%s", profile.model);

                    // 设备与配置的宏槽顺序不同时需要交换两组宏
                    if (isSwitchMacro != (profile.model == DeviceModel.MODEL_P50L || profile.model == DeviceModel.MODEL_P50S)) {
                        // Only P50, P50L and P50S profiles are accepted; any other model shows the
                        // incompatibility toast and nothing is saved.
                        if (profile.model == DeviceModel.MODEL_P50 || profile.model == DeviceModel.MODEL_P50L || profile.model == DeviceModel.MODEL_P50S) {
                            MacroProgram program = profile.macroArray[0];
                            profile.macroArray[0] = profile.macroArray[1];
                            profile.macroArray[1] = program;
                            showInputDialog(null, profile.pack());
                        } else {
                            Toast.makeText(this, "当前设备无法兼容该配置", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        if (profile.model == DeviceModel.MODEL_P50 || profile.model == DeviceModel.MODEL_P50L || profile.model == DeviceModel.MODEL_P50S) {
                            // When the slot orders match, the scanned text is stored exactly as
                            // scanned, without being unpacked and repacked.
                            showInputDialog(null, scan.originalValue);
                        } else {
                            Toast.makeText(this, "当前设备无法兼容该配置", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), map -> {
                // A missing entry or a denial leaves the scanner closed without any message.
                Boolean value = map.get(Manifest.permission.CAMERA);
                if (value != null && value) {
                    HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                            .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE)
                            .create();
                    Intent intent = new Intent(this, ScanKitActivity.class);
                    // Limits the scan activity to QR codes through the mode of the analyzer
                    // options.
                    intent.putExtra("ScanFormatValue", options.mode);
                    scanLauncher.launch(intent);
                }
            });

    // ---------------------------------------------------------------------------------------------
    // Eventbus 事件
    // ---------------------------------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevKeymapEvent(DevKeymapEvent event) {
        // One event arrives per key; the fragment is given the whole keymap once, when the event
        // for the last entry of mapKeys arrives.
        profile.keymap.put(event.targetCode, event.replaceCode);
        // 按键映射属性获取完毕之后刷新 ButtonFragment
        if (event.targetCode == GameProfile.mapKeys[GameProfile.mapKeys.length - 1]) {
            buttonFragment.setKeymap(profile.keymap);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevTurboEvent(DevTurboEvent event) {
        // Entries are keyed by code, so a later read of the same button replaces the earlier turbo
        // setting.
        ButtonTurbo turbo = new ButtonTurbo();
        turbo.code = event.code;
        turbo.mode = event.mode;
        turbo.level = event.level;
        profile.turboArray.put(event.code, turbo);
        // 连发属性获取完毕之后刷新 ButtonFragment
        if (event.code == GameProfile.turboKeys[GameProfile.turboKeys.length - 1]) {
            buttonFragment.setTurboArray(profile.turboArray);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevStickEvent(DevStickEvent event) {
        StickProgram program = new StickProgram();
        program.object = event.object;
        program.replace = event.replace;
        program.deadLv = event.deadLv;
        program.boundLv = event.boundLv;
        // Objects 0 to 2 fill the matching slot, and the fragment is refreshed once object 2
        // arrives; any other object value is ignored.
        switch (event.object) {
            case 0:
                profile.stickArray[0] = program;
                break;
            case 1:
                profile.stickArray[1] = program;
                break;
            case 2:
                profile.stickArray[2] = program;
                stickFragment.setStickArray(profile.stickArray);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevMotorEvent(DevMotorEvent event) {
        // Motor 0 is only stored, motor 1 also refreshes the fragment with both levels, and other
        // values are ignored.
        switch (event.motor) {
            case 0:
                profile.motorArray[0] = event.level;
                break;
            case 1:
                profile.motorArray[1] = event.level;
                motorFragment.setMotorArray(profile.motorArray);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevMacroEvent(DevMacroEvent event) {
        Gamepad_P50.instance.getVersion();
        MacroPacket item = event.item;
        // Index 0 marks the start of a new macro, so anything buffered from the previous macro is
        // dropped.
        if (item.index == 0) {
            macroParser.packets.clear();
            macroParser.items.clear();
        }
        // A zero keyCode or an index above 32 ends the macro; this terminating packet is not
        // buffered itself.
        if (item.keyCode == 0 || item.index > 32) {
            MacroProgram program = new MacroProgram();
            program.keycode = item.macroCode;
            program.repeat = item.repeat;
            // 型号 28 的宏数据解析逻辑：间隔取下一步骤的值
            if (deviceModel == DeviceModel.MODEL_P50S) {
                // With three stored items A, B and C the saved steps keep their own key and
                // duration but take the interval of B, C and A in turn, the last one wrapping to
                // the first.
                program.list = new ArrayList<>();
                for (int i = 0; i < macroParser.items.size(); i++) {
                    MacroItem itemK = macroParser.items.get(i);
                    MacroItem itemN = macroParser.items.get(i == macroParser.items.size() - 1 ? 0 : i + 1);
                    MacroItem saving = new MacroItem();
                    saving.keyCode = itemK.keyCode;
                    saving.duration = itemK.duration;
                    saving.interval = itemN.interval;
                    program.list.add(saving);
                }
            } else {
                program.list = macroParser.toItems();
            }
            // Finishing slot 0 starts reading macroKeys[1] at index 0; finishing the other slot
            // hands both programs to the fragment and closes the loading dialog, ending the chain.
            if (item.macroCode == 0x04000000) {
                profile.macroArray[0] = program;
                Gamepad_P50.instance.readMacros(GameProfile.macroKeys[1], 0);
            } else {
                profile.macroArray[1] = program;
                buttonFragment.setMacroArray(profile.macroArray);
                dismissDialogSafely(loadingDialog);
            }
        } else {
            // 型号 28 的宏数据解析逻辑
            if (deviceModel == DeviceModel.MODEL_P50S) {
                // For P50S, the incoming during and interval fields are stored the other way
                // round, as interval and duration.
                MacroItem info = new MacroItem();
                info.keyCode = item.keyCode;
                info.interval = item.during;
                info.duration = item.interval;
                macroParser.items.add(info);
            } else {
                macroParser.packets.add(item);
            }
            // Each data packet requests the next index, so a macro of n steps takes n plus one
            // round trips.
            Gamepad_P50.instance.readMacros(item.macroCode, item.index + 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevRespEvent(DevRespEvent event) {
        // Only cmd 12, the answer to saveFlash, is handled; success or failure both close the
        // loading dialog and differ only in the toast.
        switch (event.cmd) {
            case 12:
                if (event.success) {
                    dismissDialogSafely(loadingDialog);
                    Toast.makeText(P50MainActivity.this, R.string.p50_toast_apply_complete, Toast.LENGTH_SHORT).show();
                } else {
                    dismissDialogSafely(loadingDialog);
                    Toast.makeText(P50MainActivity.this, "应用失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevRefreshEvent(DevRefreshEvent event) {
        // Test mode is switched off around the re-reads and back on afterwards; a page not listed
        // below only toggles it.
        toggleTestMode(false);
        if (event.page == 1) {
            // Rereading all turbo keys makes onDevTurboEvent push the full turbo array to the
            // button fragment again when the last key answers.
            for (int key : GameProfile.turboKeys) {
                Gamepad_P50.instance.readTurbo(key);
            }
        }
        if (event.page == 2) {
            for (int motor : GameProfile.motorObjects) {
                Gamepad_P50.instance.readMotor(motor);
            }
        }
        // Pages 3 and 4 restart the macro chain from slot 0, and the loading dialog stays up until
        // slot 1 finishes in onDevMacroEvent.
        if (event.page == 3 || event.page == 4) {
            showLoadingDialog();
            Gamepad_P50.instance.readMacros(GameProfile.macroKeys[0], 0);
        }
        toggleTestMode(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnStateEvent(DevConnectionEvent event) {
    }
}
