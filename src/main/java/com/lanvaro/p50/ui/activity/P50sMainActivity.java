/*
 * Hosts the P50S controller settings screen: on resume it registers for EventBus, puts a connected
 * device in test mode and, unless the guide must be shown first, asks the device for its mode,
 * keymap, turbo, stick, motor and macro data. The device answers through EventBus events that fill
 * the shared profile field piece by piece, and each handler hands its part to a fragment only when
 * a particular final key or object arrives. The macro handler chains reads from slot M1 to the
 * next slot before closing the loading dialog. Apply reads the three fragments back, writes every
 * setting to the device, saves to flash and reads the mode again. A side drawer lists saved custom
 * profiles and recommended ones loaded through MainViewModel, and a QR scan imports a profile as a
 * new custom entry.
 */
package com.lanvaro.p50.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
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
import com.lanvaro.common.ui.adapter.BaseFragmentAdapter;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50ActivityMainV2Binding;
import com.lanvaro.p50.device.Cons_P50;
import com.lanvaro.p50.device.PXN_P50S;
import com.lanvaro.p50.event.DevKeymapEvent;
import com.lanvaro.p50.event.DevMotorEvent;
import com.lanvaro.p50.event.DevRefreshEvent;
import com.lanvaro.p50.event.DevRespEvent;
import com.lanvaro.p50.event.DevStickEvent;
import com.lanvaro.p50.event.DevTurboEvent;
import com.lanvaro.p50.event.P50sMacroEvent;
import com.lanvaro.p50.ui.adapter.P50MainTabAdapter;
import com.lanvaro.p50.ui.adapter.ProfileAdapter;
import com.lanvaro.p50.ui.adapter.RecommItemAdapterV2;
import com.lanvaro.p50.ui.bean.ButtonTurbo;
import com.lanvaro.p50.ui.bean.GameProfile;
import com.lanvaro.p50.ui.bean.MacroItem;
import com.lanvaro.p50.ui.bean.MacroProgram;
import com.lanvaro.p50.ui.bean.RecommItem;
import com.lanvaro.p50.ui.bean.StickProgram;
import com.lanvaro.p50.ui.dialog.ApplyButtonDialog;
import com.lanvaro.p50.ui.dialog.InputDialog;
import com.lanvaro.p50.ui.dialog.LoadingDialog;
import com.lanvaro.p50.ui.dialog.ModeHintDialog;
import com.lanvaro.p50.ui.fragment.P50SMotorFragment;
import com.lanvaro.p50.ui.fragment.P50SStickFragment;
import com.lanvaro.p50.ui.fragment.P50sButtonFragment;
import com.lanvaro.p50.ui.model.MainViewModel;
import com.lanvaro.p50.ui.widget.P50MainTabDivide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class P50sMainActivity extends ImmersiveActivity
{
    /**
     * Opens this screen from any context; the intent carries no extras.
     */
    public static void Start(Context context) {
        Intent intent = new Intent(context, P50sMainActivity.class);
        context.startActivity(intent);
    }

    private P50ActivityMainV2Binding binding;
    private final P50MainTabAdapter tabAdapter = new P50MainTabAdapter();
    private final ProfileAdapter customAdapter = new ProfileAdapter();
    /**
     * Recommended item last acted on by a like or apply tap; the likeState observer and the apply
     * dialog callback read it later.
     */
    private RecommItem current;
    private MainViewModel model;
    private final RecommItemAdapterV2 recommAdapter = new RecommItemAdapterV2();
    /**
     * Working profile shared by the read handlers, which fill it as device events arrive, and by
     * writeProfile and the save dialog, which refill its arrays and maps from the fragments; the
     * object itself is never replaced.
     */
    private final GameProfile profile = new GameProfile();
    /**
     * Macro steps gathered for the slot being read; cleared when an event with index 0 arrives and
     * copied into a MacroProgram when the slot ends.
     */
    private final List<MacroItem> items = new ArrayList<>();

    /**
     * Result of the profile editor: only a RESULT_OK with a bean extra counts, and the returned
     * config replaces the entry at the adapter's selected position.
     */
    private final ActivityResultLauncher<Intent> profileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
    {
        Intent data = result.getData();
        if (data == null) return;
        if(data.hasExtra("bean") && result.getResultCode() == Activity.RESULT_OK)
        {
            LocalGameConfig bean = (LocalGameConfig) data.getSerializableExtra("bean");
            int position = customAdapter.getSelected();
            customAdapter.getData().set(position, bean);
        }
    });

    /**
     * A result with no intent returns silently; a missing scan value or one that isn't made
     * entirely of hex digits shows the invalid profile toast.
     */
    private final ActivityResultLauncher<Intent> scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result ->
    {
        Intent data = result.getData();
        if (data == null) return;
        HmsScan value = data.getParcelableExtra("SCAN_RESULT");
        // The pattern needs at least one character, so an empty scan value is also rejected.
        if (value != null && Pattern.compile("^[0-9A-Fa-f]+$").matcher(value.originalValue).matches())
        {
            //显示编辑页面
            GameProfile profile = new GameProfile();
            // unpack reads the model and settings from the hex text; only the three P50 family
            // models are offered for saving, and any other model gets the incompatibility toast.
            profile.unpack(value.originalValue);
            if (profile.model == DeviceModel.MODEL_P50
                    || profile.model == DeviceModel.MODEL_P50L
                    || profile.model == DeviceModel.MODEL_P50S)
            {
                //调换宏指令
                // Models 15 and 28 already keep their macro slots in this device's order, so only
                // a model 9 profile is swapped.
                if (profile.model == DeviceModel.MODEL_P50)
                {
                    MacroProgram x = profile.macroArray[0];
                    profile.macroArray[0] = profile.macroArray[1];
                    profile.macroArray[1] = x;
                }
                // The profile is packed again and passed as json, so the save path stores it as a
                // new entry without reading the fragments.
                showInputDialog(null, profile.pack());
            }
            else
            {
                Toast.makeText(this, "当前设备无法兼容该配置", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(this, R.string.p50s_invalidate_profile, Toast.LENGTH_SHORT).show();
        }
    });

    /**
     * Only the camera grant is checked; storage is requested alongside but its answer is ignored.
     * When the camera is granted the scanner starts limited to QR codes, and its result goes to
     * scanLauncher.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result ->
    {
        Boolean granted = result.get("android.permission.CAMERA");
        if (granted != null && granted)
        {
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create();
            Intent intent = new Intent(this, ScanKitActivity.class);
            intent.putExtra("ScanFormatValue", options.mode);
            scanLauncher.launch(intent);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must exist before initPresenter and initView, since both reach its views,
        // and initPresenter must run so model exists before onResume calls needGuide.
        binding = P50ActivityMainV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initPresenter();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on only while visible; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registering here and unregistering in onPause means device events are handled only while
        // resumed, which is why the whole profile is requested again on each resume.
        EventBus.getDefault().register(this);
        toggleTestMode(true);
        // A fakeMode of 1 selects PC; anything else, null included, selects Switch. The intro text
        // then follows whichever button ended up checked.
        binding.rgMode.check((PXN_P50S.instance.fakeMode != null && PXN_P50S.instance.fakeMode.intValue() == 1) ? R.id.rb_pc : R.id.rb_switch);
        binding.tvModeMsg.setText(binding.rbPc.isChecked() ? R.string.p50s_mode_pc_intro : R.string.p50s_mode_switch_intro);
        //是否需要显示APP引导动画
        if(model.needGuide())
        {
            // While the guide is shown, no device read starts in this resume.
            P50GuideActivity.showMainGuide(this);
        }
        else
        {
            //读取手柄模式、键位、连发、摇杆、震动和宏数据
            PXN_P50S.instance.readMode();
            loadProfile();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toggleTestMode(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initPresenter()
    {
        // Sets up the view model for this device, wires its LiveData to the drawer adapters and
        // toasts, then starts loading both lists; the results arrive through the observers.
        model = new ViewModelProvider(this).get(MainViewModel.class);
        model.setDriveType(28);
        model.setLocale(getResources().getConfiguration().getLocales().get(0));
        model.setDeviceModel(DeviceModel.MODEL_P50S);
        model.customData.observe(this, customs ->
        {
            // The custom list from the model replaces the adapter's contents each time it is
            // posted.
            customAdapter.getData().clear();
            customAdapter.getData().addAll(customs);
            customAdapter.notifyItemRangeInserted(0, customs.size());
        });
        model.recommData.observe(this, recomms ->
        {
            recommAdapter.getData().clear();
            recommAdapter.getData().addAll(recomms);
            recommAdapter.notifyDataSetChanged();
            // Recommended results also end a pull-to-refresh started from the drawer.
            binding.drawerContainer.vRefresh.finishRefreshing();
        });
        model.likeState.observe(this, like ->
        {
            // A like result updates the item in place: it is marked liked and its count rises by
            // one, so 7 becomes 8; the row is redrawn only when the recommended tab is showing.
            GameConfig bean = current.getBean();
            bean.setIsLiked(1);
            bean.setLiked(bean.getLiked() + 1);
            if (binding.drawerContainer.rbRecomm.isChecked())
            {
                recommAdapter.notifyItemChanged(recommAdapter.getSelected(), current);
            }
        });
        model.msgData.observe(this, s -> Toast.makeText(this, s, Toast.LENGTH_SHORT).show());
        model.loadCustom();
        model.loadRecomm();
    }

    private void initView()
    {
        // Wires the tab strip, pager, mode buttons, drawer lists and refresh header. The fragment
        // fields are assigned here, so every event handler and writer that uses them relies on
        // initView having run in onCreate.
        binding.rvTab.setAdapter(tabAdapter);
        binding.rvTab.addItemDecoration(new P50MainTabDivide());

        // Tab taps switch pages without animation.
        tabAdapter.setCallback(index -> binding.vpContent.setCurrentItem(index, false));
        binding.imgBack.setOnClickListener(v -> finish());
        binding.tvMenu.setOnClickListener(v -> binding.drawer.openDrawer(GravityCompat.START));
        binding.imgModeHelp.setOnClickListener(v -> showHelpDialog());
        binding.tvApply.setOnClickListener(v -> writeProfile());

        // Swiping is off so pages change only through the tab strip, and an offscreen limit of 3
        // keeps all three fragments alive, so their getters and setters work whichever page is
        // visible.
        binding.vpContent.setUserInputEnabled(false);
        binding.vpContent.setOffscreenPageLimit(3);
        List<Fragment> fragments = Arrays.asList(
                buttonFragment  = new P50sButtonFragment(),
                stickFragment   = new P50SStickFragment(),
                motorFragment   = new P50SMotorFragment()
        );
        binding.vpContent.setAdapter(new BaseFragmentAdapter(this, fragments));

        // The touch is always consumed, so the button never toggles by itself; releasing on an
        // unchecked button opens the confirm dialog, and that dialog toggles it.
        binding.rbPc.setOnTouchListener((v, event) ->
        {
            if (event.getAction() == MotionEvent.ACTION_UP && !binding.rbPc.isChecked())
            {
                showModeDialog(v);
            }
            return true;
        });
        binding.rbSwitch.setOnTouchListener((v, event) ->
        {
            if (event.getAction() == MotionEvent.ACTION_UP && !binding.rbSwitch.isChecked())
            {
                showModeDialog(v);
            }
            return true;
        });
        // A null name takes the new-entry path, which packs the current fragment values.
        binding.tvSave.setOnClickListener(v -> showInputDialog(null));
        binding.imgSetting.setOnClickListener(v -> startActivity(new Intent(P50sMainActivity.this, P50sSettingActivity.class)));
        // The battery icon is set once, from the level read when the view is built.
        binding.imgBattery.setImageResource(getBatteryRes(PXN_P50S.instance.getBattery()));
        binding.drawerContainer.rgTab.setOnCheckedChangeListener((group, checkedId) ->
        {
            // The master choice swaps no adapter; the add button shows only for the custom tab.
            if(checkedId == R.id.rb_custom)
            {
                binding.drawerContainer.rvList.setAdapter(customAdapter);
            }
            else if(checkedId == R.id.rb_recomm)
            {
                binding.drawerContainer.rvList.setAdapter(recommAdapter);
            }
            else if(checkedId == R.id.rb_master)
            {

            }
            binding.drawerContainer.tvProfileAdd.setVisibility(checkedId == R.id.rb_custom? View.VISIBLE : View.GONE);
        });
        // The master tab is hidden and the custom list is shown first.
        binding.drawerContainer.rbMaster.setVisibility(View.GONE);
        binding.drawerContainer.rvList.setAdapter(customAdapter);
        customAdapter.setItemCallback(new ProfileAdapter.ItemCallback()
        {
            @Override
            public void onClickOpen(int position)
            {
                // The activity's own intent is retargeted to the profile editor and carries the
                // chosen config; the edited result comes back through profileLauncher.
                Intent intent = getIntent();
                intent.setClass(P50sMainActivity.this, P50sProfileActivity.class);
                intent.putExtra("bean", (Serializable) customAdapter.getData().get(position));
                profileLauncher.launch(intent);
            }

            @Override
            public void onClickRename(int position)
            {
                //重命名dialog
                LocalGameConfig config = customAdapter.getData().get(position);
                // Passing the current name selects the rename branch of showInputDialog, which
                // renames the adapter's selected entry.
                showInputDialog(config.getConfigName());
            }

            @Override
            public void onClickRemove(int position)
            {
                // After confirmation the entry is removed, the selection is cleared to -1, rows
                // from the removed position to the end are rebound so their positions stay right,
                // and then the model deletes the config.
                new AlertDialog.Builder(P50sMainActivity.this)
                        .setMessage(R.string.p50_dialog_profile_delete_msg)
                        .setPositiveButton(R.string.p50_dialog_common_positive, (dialog, which) ->
                        {
                            LocalGameConfig config = customAdapter.getData().remove(position);
                            customAdapter.setSelected(-1);
                            customAdapter.notifyItemRemoved(position);
                            customAdapter.notifyItemRangeChanged(position, customAdapter.getItemCount() - position);
                            dialog.dismiss();
                            model.deleteCustom(config);
                        })
                        .setNegativeButton(R.string.p50_dialog_common_negative, null)
                        .setCancelable(false)
                        .create()
                        .show();
            }
        });
        recommAdapter.setCallback(new RecommItemAdapterV2.Callback()
        {
            @Override
            public void onClickLike(RecommItem bean)
            {
                // Stored before the like call so the likeState observer knows which item to
                // update.
                current = bean;
                if (bean.getBean().getIsLiked() == 1)
                {
                    Toast.makeText(P50sMainActivity.this, R.string.p50s_profile_like_already, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    model.like(bean.getBean().getId());
                }
            }

            @Override
            public void onClickTutorial(RecommItem bean)
            {
                GameConfig config = bean.getBean();
                if (TextUtils.isEmpty(config.getDescription()))
                {
                    Toast.makeText(P50sMainActivity.this, R.string.p50_toast_empty_tutorial, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Intent intent = new Intent(P50sMainActivity.this, P50ProfileTutorialActivity.class);
                    // Description and url start from the base fields and are overwritten for
                    // English or Japanese locales; every other language keeps the base fields.
                    Locale locale = getResources().getConfiguration().getLocales().get(0);
                    intent.putExtra("description", config.getDescription());
                    intent.putExtra("url", config.getDescriptionUrl());
                    if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage()))
                    {
                        intent.putExtra("description", config.getEnglishDescription());
                        intent.putExtra("url", config.getEnglishDescriptionUrl());
                    }
                    if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage()))
                    {
                        intent.putExtra("description", config.getJapaneseDescription());
                        intent.putExtra("url", config.getJapaneseDescriptionUrl());
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onClickApply(RecommItem item)
            {
                // The apply dialog callback reads current, so it is set before the dialog opens.
                current = item;
                showApplyButton();
            }
        });
        // Adding a profile asks for permissions first; the scan starts from permissionLauncher
        // only once the camera is granted.
        binding.drawerContainer.tvProfileAdd.setOnClickListener(v -> permissionLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}));
        ProgressLayout header = new ProgressLayout(this);
        header.setColorSchemeResources(R.color.p50_colorPrimary);
        binding.drawerContainer.vRefresh.setHeaderView(header);
        binding.drawerContainer.vRefresh.setOnRefreshListener(new RefreshListenerAdapter()
        {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout)
            {
                // A custom-tab refresh ends at once, a recommended refresh ends when recommData
                // arrives, and a master refresh calls loadMaster.
                if(binding.drawerContainer.rgTab.getCheckedRadioButtonId() == R.id.rb_custom)
                {
                    binding.drawerContainer.vRefresh.finishRefreshing();
                }
                if(binding.drawerContainer.rgTab.getCheckedRadioButtonId() == R.id.rb_recomm)
                {
                    model.loadRecomm();
                }
                if(binding.drawerContainer.rgTab.getCheckedRadioButtonId() == R.id.rb_master)
                {
                    model.loadMaster();
                }
            }
        });
    }

    private void toggleTestMode(boolean open)
    {
        // Test mode is switched only on a connected device; otherwise nothing is sent.
        if (PXN_P50S.instance.isConnected())
        {
            PXN_P50S.instance.toggleTestMode(open);
        }
    }

    private void showModeDialog(View v)
    {
        // Confirming toggles the tapped unchecked button, so the group unchecks the other, stores
        // the choice in fakeMode as 1 for PC or 0 for Switch, and rereads the whole profile;
        // cancelling leaves the selection as it was.
        new AlertDialog.Builder(this)
                .setTitle(R.string.p50s_change_mode_dialog_title)
                .setMessage(R.string.p50s_change_mode_dialog_msg)
                .setPositiveButton(R.string.p50s_change_mode_dialog_continue, (dialog, which) ->
                {
                    if (v instanceof AppCompatRadioButton)
                    {
                        ((AppCompatRadioButton) v).toggle();
                        Timber.d("切换至PC模式：%s", binding.rbPc.isChecked());
                        PXN_P50S.instance.fakeMode = binding.rbPc.isChecked() ? 1 : 0;
                        loadProfile();
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.p50s_change_mode_dialog_cancel, (dialog, which) -> dialog.cancel())
                .create()
                .show();
    }

    private void showHelpDialog()
    {
        // Dialogs are created once on first use and reused; show is skipped when one is already
        // visible.
        if (helpDialog == null)
        {
            helpDialog = new ModeHintDialog(this);
        }
        if (!helpDialog.isShowing())
        {
            helpDialog.show();
        }
    }

    private void showLoadingDialog()
    {
        // The loading dialog stays up until the end of the macro chain, a cmd 12 response or a
        // disconnect closes it.
        if (loadingDialog == null)
        {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing())
        {
            loadingDialog.show();
        }
    }

    private void showApplyButton()
    {
        // The callback is set again on each open, so it uses the latest current item.
        if (applyDialog == null)
        {
            applyDialog = new ApplyButtonDialog(this);
        }
        applyDialog.setCallback(data ->
        {
            showLoadingDialog();
            GameConfig bean = current.getBean();
            GameProfile profile = new GameProfile();
            profile.unpack(bean.getKeboardValue());
            MacroProgram program = profile.macroArray[1];
            MacroProgram[] dest = buttonFragment.getMacroArray();
            // A choice of 1 targets slot M1 and index 0, and any other value targets M2 and index
            // 1; only the recommended profile's second macro is copied into the button fragment's
            // array.
            dest[data == 1 ? 0 : 1] = program;
            buttonFragment.setMacroArray(dest);
            int address = data == 1 ? Cons_P50.KEYCODE_BUTTON_M1 : Cons_P50.KEYCODE_BUTTON_M2;
            PXN_P50S.instance.writeMode(binding.rbPc.isChecked());
            // An empty macro is still written once as an all-zero step at index 0, so the slot on
            // the device is cleared.
            if (program.list.size() == 0)
            {
                PXN_P50S.instance.writeMacro(address, 0, 0, 0, (short) 0, (short) 0);
            }
            else
            {
                for (int j = 0; j < program.list.size(); j++)
                {
                    MacroItem item = program.list.get(j);
                    // Each step goes to its own index with the program's repeat value; duration
                    // and interval are narrowed to short.
                    PXN_P50S.instance.writeMacro(address, j, program.repeat, item.keyCode,(short) item.duration, (short) item.interval);
                }
            }
            // Saving to flash and reading the mode back follow the macro writes.
            PXN_P50S.instance.saveFlash();
            PXN_P50S.instance.readMode();
        });
        if (!applyDialog.isShowing())
        {
            applyDialog.show();
        }
    }

    private void showInputDialog(String name)
    {
        // A null name means a new entry; a non-null name renames the selected entry.
        showInputDialog(name, null);
    }

    private void showInputDialog(String name, String json)
    {
        if (inputDialog == null)
        {
            inputDialog = new InputDialog(this);
        }
        // The callback is replaced on every call so it captures this call's name and json. With
        // json given, the new entry stores it as is; with null json the working profile is
        // refilled from the three fragments and packed.
        inputDialog.setCallback(configName ->
        {
            if (name == null)
            {
                LocalGameConfig bean = new LocalGameConfig();
                bean.setDeviceModel(DeviceModel.MODEL_P50S);
                bean.setConfigName(configName);
                if(json == null)
                {
                    profile.keymap      = buttonFragment.getKeymap();
                    profile.turboArray  = buttonFragment.getTurboArray();
                    profile.macroArray  = buttonFragment.getMacroArray();
                    profile.stickArray  = stickFragment.getStickArray();
                    profile.motorArray  = motorFragment.getMotorArray();
                    bean.setConfigJson(profile.pack());
                }
                else
                {
                    bean.setConfigJson(json);
                }
                // The model saves the entry and the adapter appends it at the end, so the list
                // shows it without reloading.
                model.saveCustom(bean);
                customAdapter.getData().add(bean);
                customAdapter.notifyItemInserted(customAdapter.getItemCount() - 1);
            }
            else
            {
                // The rename path changes only the name and model of the selected entry; its
                // stored config is kept.
                LocalGameConfig bean = customAdapter.getData().get(customAdapter.getSelected());
                bean.setDeviceModel(DeviceModel.MODEL_P50S);
                bean.setConfigName(configName);
                model.saveCustom(bean);
                customAdapter.notifyItemChanged(customAdapter.getSelected());
            }
        });
        if (!inputDialog.isShowing())
        {
            inputDialog.show();
        }
        // The text field is looked up after show and a missing field is tolerated; for a new entry
        // the text is set to null, which leaves it empty.
        EditText editText = inputDialog.findViewById(R.id.et_content);
        if (editText != null)
        {
            editText.setText(name);
        }
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void loadProfile()
    {
        // Requests every setting from a connected device in a fixed order: mode, keymap, turbo,
        // sticks, motors, then the first macro slot. The replies arrive as events, and the loading
        // dialog shown here is closed by the macro handler once a slot other than M1 finishes;
        // with no connection nothing happens.
        if (PXN_P50S.instance.isConnected())
        {
            showLoadingDialog();
            PXN_P50S.instance.writeMode();
            //读取键位
            for (int mapKey : GameProfile.mapKeys)
            {
                PXN_P50S.instance.readKeymap(mapKey);
            }
            //读取连发
            for (int turboKey : GameProfile.turboKeys)
            {
                PXN_P50S.instance.readTurbo(turboKey);
            }
            //读取摇杆
            for (int stickObjects : GameProfile.stickObjects)
            {
                PXN_P50S.instance.readStick(stickObjects);
            }
            //读取震动
            for (int motorObject : GameProfile.motorObjects)
            {
                PXN_P50S.instance.readMotor(motorObject);
            }
            //读取宏
            PXN_P50S.instance.readMacros(GameProfile.macroKeys[0], 0);
        }
    }

    private void writeProfile()
    {
        // Writes mode, keymap, turbo, macros, sticks and motors to a connected device, saves to
        // flash and reads the mode back; any completion toast comes from onDevRespEvent.
        if (PXN_P50S.instance.isConnected())
        {
            showLoadingDialog();
            //写入模式
            PXN_P50S.instance.writeMode(binding.rbPc.isChecked());
            // The working profile's arrays are refreshed from the fragments, but the keymap and
            // sticks written below are read from the fragments directly.
            profile.turboArray  = buttonFragment.getTurboArray();
            profile.macroArray  = buttonFragment.getMacroArray();
            profile.stickArray  = stickFragment.getStickArray();
            profile.motorArray  = motorFragment.getMotorArray();
            //写入键位
            for (int key : GameProfile.mapKeys)
            {
                // Each key in mapKeys is written with its mapped value from the button fragment.
                PXN_P50S.instance.writeButton(key, buttonFragment.getKeymap().get(key));
            }
            //写入按键连发设置
            for (int key : GameProfile.turboKeys)
            {
                ButtonTurbo turbo = buttonFragment.getTurboArray().get(key);
                // A key without a turbo entry is written as mode 0, level 0.
                if(turbo == null)
                {
                    PXN_P50S.instance.writeTurbo(key, 0, 0);
                }
                else
                {
                    PXN_P50S.instance.writeTurbo(key, turbo.mode, turbo.level);
                }
            }
            //宏槽为空时也要写入一次
            for(int j = 0; j < profile.macroArray.length; j++)
            {
                MacroProgram program = profile.macroArray[j];
                // Index 0 goes to M1 and any other index to M2.
                int address = j == 0 ? Cons_P50.KEYCODE_BUTTON_M1 : Cons_P50.KEYCODE_BUTTON_M2;
                if (program.list.isEmpty())
                {
                    PXN_P50S.instance.writeMacro(address, 0, 0, 0, (short) 0, (short) 0);
                }
                else
                {
                    for (int k = 0; k < program.list.size(); k++)
                    {
                        MacroItem item = program.list.get(k);
                        PXN_P50S.instance.writeMacro(address, k, program.repeat, item.keyCode, (short) item.duration, (short) item.interval);
                    }
                }
            }
            //写入摇杆参数
            for (StickProgram stick : stickFragment.getStickArray())
            {
                // One write per stick program, carrying its object, replacement and dead-zone and
                // boundary levels.
                PXN_P50S.instance.writeStick(stick.object, stick.replace, stick.deadLv, stick.boundLv);
            }
            //设置震动参数
            for (int j = 0; j < GameProfile.motorObjects.length; j++)
            {
                // Motor levels are read by position, paired with motorObjects at the same index.
                PXN_P50S.instance.writeMotor(GameProfile.motorObjects[j], motorFragment.getMotorArray()[j]);
            }
            //写入Flash，以便断电保存当前的配置
            PXN_P50S.instance.saveFlash();
            PXN_P50S.instance.readMode();
        }
        else
        {
            // Without a connection nothing is written and only this toast is shown.
            Toast.makeText(this, R.string.p50_toast_device_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    //region Dialog

    private P50SStickFragment stickFragment;
    /**
     * Set in initView and used by the event handlers, writers and save dialog; they are null until
     * initView runs.
     */
    private P50SMotorFragment motorFragment;
    private P50sButtonFragment buttonFragment;

    private ModeHintDialog helpDialog;
    private InputDialog inputDialog;
    private LoadingDialog loadingDialog;
    private ApplyButtonDialog applyDialog;
    //endregion

    //region Utils

    private int getBatteryRes(int value)
    {
        // Four icons split by quarters: 80 gives the full icon, 75 the 75 icon, 26 the 50 icon,
        // and 25 or below, including negatives, the 25 icon.
        if (value > 75) {
            return R.drawable.p50_ic_battery_100;
        } else if (value > 50) {
            return R.drawable.p50_ic_battery_75;
        } else if (value > 25) {
            return R.drawable.p50_ic_battery_50;
        } else {
            return R.drawable.p50_ic_battery_25;
        }
    }

    //endregion

    //region Subscribe

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevKeymapEvent(DevKeymapEvent event)
    {
        // Each reply adds one key to the working keymap; the fragment gets the map only when the
        // reply for the last entry of mapKeys arrives.
        profile.keymap.put(event.targetCode, event.replaceCode);
        if (event.targetCode == GameProfile.mapKeys[GameProfile.mapKeys.length - 1])
        {
            buttonFragment.setKeymap(profile.keymap);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevTurboEvent(DevTurboEvent event)
    {
        // Each reply becomes one turbo entry keyed by its code; the fragment is updated only on
        // the last entry of turboKeys.
        ButtonTurbo bean = new ButtonTurbo();
        bean.code = event.code;
        bean.mode = event.mode;
        bean.level = event.level;
        profile.turboArray.put(event.code, bean);
        if (event.code == GameProfile.turboKeys[GameProfile.turboKeys.length - 1])
        {
            buttonFragment.setTurboArray(profile.turboArray);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevStickEvent(DevStickEvent event)
    {
        // Objects 0 and 1 are only stored; object 2 is stored and then all three are pushed to the
        // fragment, and any other object value is ignored.
        StickProgram program = new StickProgram();
        program.object  = event.object;
        program.replace = event.replace;
        program.deadLv  = event.deadLv;
        program.boundLv = event.boundLv;
        switch (event.object)
        {
            case 0:                        // 左摇杆
                profile.stickArray[0] = program;
                break;
            case 1:                        // 右摇杆
                profile.stickArray[1] = program;
                break;
            case 2: // 扳机
                profile.stickArray[2] = program;
                stickFragment.setStickArray(profile.stickArray);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevMotorEvent(DevMotorEvent event)
    {
        // Motor 0 is only stored; motor 1 is stored and both levels are pushed to the fragment,
        // and other values are ignored.
        switch (event.motor)
        {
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
    public void onP50sMacroEvent(P50sMacroEvent event)
    {
        // Index 0 starts a new slot. A nonzero keycode at index 63 or below is a step: it is kept
        // and the next index is requested. A zero keycode or an index above 63 ends the slot, so
        // steps at 0 to 4 then a zero keycode at index 5 give a five-step program whose repeat
        // comes from the attribute.
        if (event.getIndex() == 0)
        {
            items.clear();
        }
        if (event.getKeyCode() != 0 && event.getIndex() <= 63)
        {
            MacroItem item = new MacroItem();
            item.keyCode = event.getKeyCode();
            item.interval = event.getInterval();
            item.duration = event.getDuring();
            items.add(item);
            PXN_P50S.instance.readMacros(event.getMacroCode(), event.getIndex() + 1);
        }
        else
        {
            MacroProgram program = new MacroProgram();
            program.keycode = event.getMacroCode();
            program.repeat = event.getAttri();
            // Copied so clearing items for the next slot leaves this program's steps intact.
            program.list = new ArrayList<>(items);
            // Finishing M1 starts the second slot's read; finishing any other slot completes the
            // load, so both slots go to the fragment, the mode text is refreshed, the loading
            // dialog closes and the mode is read again.
            if (event.getMacroCode() == Cons_P50.KEYCODE_BUTTON_M1)
            {
                //读取B槽
                profile.macroArray[0] = program;
                PXN_P50S.instance.readMacros(GameProfile.macroKeys[1], 0);
            }
            else
            {
                profile.macroArray[1] = program;
                buttonFragment.setMacroArray(profile.macroArray);
                binding.tvModeMsg.setText(binding.rbPc.isChecked() ? R.string.p50s_mode_pc_intro : R.string.p50s_mode_switch_intro);
                dismissDialog(loadingDialog);
                PXN_P50S.instance.readMode();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevRespEvent(DevRespEvent event)
    {
        // The response to cmd 12 closes the loading dialog and reports whether the apply is
        // complete.
        if (event.cmd == 12 && event.success)
        {
            dismissDialog(loadingDialog);
            Toast.makeText(this, R.string.p50_toast_apply_complete, Toast.LENGTH_SHORT).show();
        }
        else if (event.cmd == 12)
        {
            // A failed cmd 12 response also closes the dialog, with a failure toast; other cmd
            // values are ignored here.
            dismissDialog(loadingDialog);
            Toast.makeText(this, "应用失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnectionEvent(DevConnectionEvent event)
    {
        // Any state other than 2 closes the loading dialog and marks all three fragments
        // disconnected; state 2 changes nothing here.
        if (event.state != 2)
        {
            dismissDialog(loadingDialog);
            buttonFragment.setConnected(false);
            stickFragment.setConnected(false);
            motorFragment.setConnected(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevRefreshEvent(DevRefreshEvent event)
    {
        // Page 1 rereads turbo, page 2 rereads motors, and pages 3 and 4 rerun the full macro read
        // chain behind the loading dialog, which the macro handler closes; other pages do nothing.
        if (event.page == 1)
        {
            for (int turboKey : GameProfile.turboKeys)
            {
                PXN_P50S.instance.readTurbo(turboKey);
            }
        }
        if (event.page == 2)
        {
            for (int motorObject : GameProfile.motorObjects)
            {
                PXN_P50S.instance.readMotor(motorObject);
            }
        }
        if (event.page == 3 || event.page == 4)
        {
            showLoadingDialog();
            PXN_P50S.instance.readMacros(GameProfile.macroKeys[0], 0);
        }
    }

    //endregion
}
