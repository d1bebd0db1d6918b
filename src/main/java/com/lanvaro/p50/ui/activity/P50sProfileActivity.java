/*
 * Edits one stored game configuration for the controller, and lets the user save it locally,
 * upload it, share it as a QR code or write it to the connected device. The configuration arrives
 * as a serialized intent extra. It is unpacked into a GameProfile on the first resume and spread
 * over three fragments for buttons, sticks and motors, shown in a pager. pack() gathers the
 * fragments' arrays back into that same profile and serializes it. Writing to the device is a
 * fixed chain of calls on the device singleton, and an EventBus handler closes the loading dialog
 * when the device reports back.
 */
package com.lanvaro.p50.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.ui.adapter.BaseFragmentAdapter;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50sActivityProfileBinding;
import com.lanvaro.p50.device.Cons_P50;
import com.lanvaro.p50.device.PXN_P50S;
import com.lanvaro.p50.event.DevRespEvent;
import com.lanvaro.p50.ui.adapter.P50MainTabAdapter;
import com.lanvaro.p50.ui.bean.ButtonTurbo;
import com.lanvaro.p50.ui.bean.GameProfile;
import com.lanvaro.p50.ui.bean.MacroItem;
import com.lanvaro.p50.ui.bean.MacroProgram;
import com.lanvaro.p50.ui.bean.StickProgram;
import com.lanvaro.p50.ui.dialog.LoadingDialog;
import com.lanvaro.p50.ui.dialog.ModeApplyDialog;
import com.lanvaro.p50.ui.dialog.QrCodeDialog;
import com.lanvaro.p50.ui.fragment.P50SMotorFragment;
import com.lanvaro.p50.ui.fragment.P50SStickFragment;
import com.lanvaro.p50.ui.fragment.P50sButtonFragment;
import com.lanvaro.p50.ui.model.ProfileViewModel;
import com.lanvaro.p50.ui.widget.P50MainTabDivide;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P50sProfileActivity extends ImmersiveActivity {

    public P50sProfileActivity() {
    }

    private P50sActivityProfileBinding binding;
    private ProfileViewModel profileModel;
    /**
     * The configuration being edited. It is read from the intent, save and upload overwrite its
     * JSON, and save hands it back as the activity result.
     */
    private LocalGameConfig bean;
    private QrCodeDialog qrcodeDialog;
    /**
     * Shared by initData, pack, share and writeProfile. pack and writeProfile replace its arrays
     * from the fragments before using them, and share also sets its model.
     */
    private final GameProfile profile = new GameProfile();
    private final P50MainTabAdapter tabAdapter = new P50MainTabAdapter();

    private ModeApplyDialog modeDialog;

    private P50sButtonFragment buttonFragment;
    private P50SStickFragment stickFragment;
    private P50SMotorFragment motorFragment;

    private LoadingDialog loadingDialog;

    /**
     * A plain field that is not kept in saved state, so a recreated activity starts false again
     * and reloads from the intent's bean.
     */
    private boolean dataLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50sActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stays registered until onDestroy, so device responses reach onDevRespEvent even while
        // the activity is paused.
        EventBus.getDefault().register(this);
        // getExtra must run before anything reads bean. initView must run before onResume, because
        // initData needs the fragments it creates.
        getExtra();
        initPresenter();
        initView();
    }

    private void getExtra() {
        bean = (LocalGameConfig) getIntent().getSerializableExtra("bean");
    }

    private void initPresenter() {
        profileModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // Any message from the view model re-enables the upload button that upload() disabled,
        // then toasts the text.
        profileModel.message.observe(this, msg -> {
            binding.imgUpload.setEnabled(true);
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        });
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> save());
        binding.tvApply.setOnClickListener(v -> showModeDialog());
        binding.tvShare.setOnClickListener(v -> share());
        binding.imgUpload.setOnClickListener(v -> upload());
        // The upload button is shown only when the package name is exactly "com.lanvaro.p50".
        binding.imgUpload.setVisibility(getPackageName().equals("com.lanvaro.p50") ? View.VISIBLE : View.GONE);

        binding.rvTab.setAdapter(tabAdapter);
        binding.rvTab.addItemDecoration(new P50MainTabDivide());
        // Tab position n selects page n without animation. Swiping is turned off below, so the
        // tabs are the only way to change pages, and the fragment order below must match the tab
        // order.
        tabAdapter.setCallback(position -> binding.vpContent.setCurrentItem(position, false));

        buttonFragment = new P50sButtonFragment();
        stickFragment = new P50SStickFragment();
        motorFragment = new P50SMotorFragment();
        binding.vpContent.setAdapter(new BaseFragmentAdapter(this, Arrays.asList(buttonFragment, stickFragment, motorFragment)));
        binding.vpContent.setUserInputEnabled(false);
        // With three pages and a limit of 3, every page is created and kept, so pack and
        // writeProfile can read a fragment even if its page was never shown.
        binding.vpContent.setOffscreenPageLimit(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on the first resume only. It hands the fragments the arrays unpacked from the
        // stored JSON, so later resumes keep whatever they hold.
        if (!dataLoaded) {
            dataLoaded = true;
            // Posting on a Handler made on this thread runs initData on the main thread after
            // onResume returns, rather than inside it.
            new Handler().postDelayed(this::initData, 10);
        }
    }

    private void initData() {
        // Requires the launching intent to carry a LocalGameConfig under "bean", because its JSON
        // is unpacked here.
        profile.unpack(bean.getConfigJson());
        buttonFragment.setKeymap(profile.keymap);
        buttonFragment.setTurboArray(profile.turboArray);
        buttonFragment.setMacroArray(profile.macroArray);
        stickFragment.setStickArray(profile.stickArray);
        motorFragment.setMotorArray(profile.motorArray);
    }

    /**
     * Save, share and upload all pack through here, after copying the fragment state into
     * profile.
     */
    private String pack() {
        profile.keymap = buttonFragment.getKeymap();
        profile.turboArray = buttonFragment.getTurboArray();
        profile.macroArray = buttonFragment.getMacroArray();
        profile.stickArray = stickFragment.getStickArray();
        profile.motorArray = motorFragment.getMotorArray();
        return profile.pack();
    }

    private void save() {
        // The packed JSON goes into bean before saving, so the object that is persisted is the
        // same one that is returned.
        bean.setConfigJson(pack());
        profileModel.save(bean);
        // Reusing the launch intent returns the edited bean to the caller under the same "bean"
        // key it was read from.
        Intent intent = getIntent();
        intent.putExtra("bean", bean);
        setResult(Activity.RESULT_OK, intent);
        Toast.makeText(this, R.string.p50_toast_save_complete, Toast.LENGTH_SHORT).show();
    }

    private void showModeDialog() {
        if (modeDialog == null) {
            // Built once. The dialog passes the user's boolean choice to writeProfile, which sends
            // it as the first command.
            modeDialog = new ModeApplyDialog(this, this::writeProfile);
        }
        if (!modeDialog.isShowing()) {
            modeDialog.show();
        }
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The write order is mode, buttons, turbo, macros, sticks, motors, then saveFlash to persist
     * and readMode to refresh. The loading dialog stays up until onDevRespEvent sees a successful
     * cmd 12 or a failure.
     */
    private void writeProfile(boolean mode) {
        // When the device is disconnected, nothing is sent and only a toast shows.
        if (PXN_P50S.instance.isConnected()) {
            showLoadingDialog();
            PXN_P50S.instance.writeMode(mode);
            // The macro loop below reads profile.macroArray, so the arrays must be copied before
            // it runs. The keymap is read straight from the fragment instead.
            profile.turboArray = buttonFragment.getTurboArray();
            profile.macroArray = buttonFragment.getMacroArray();
            profile.stickArray = stickFragment.getStickArray();
            profile.motorArray = motorFragment.getMotorArray();
            // Only the keys listed in GameProfile.mapKeys are sent, each with its mapped value.
            for (int button : GameProfile.mapKeys) {
                int value = buttonFragment.getKeymap().get(button);
                PXN_P50S.instance.writeButton(button, value);
            }
            for (int button : GameProfile.turboKeys) {
                // A key with no turbo entry is written as mode 0, level 0, so every key in
                // turboKeys gets a write.
                ButtonTurbo bean = buttonFragment.getTurboArray().get(button);
                if (bean == null) {
                    PXN_P50S.instance.writeTurbo(button, 0, 0);
                } else {
                    PXN_P50S.instance.writeTurbo(button, bean.mode, bean.level);
                }
            }
            // macro: the first group goes to the default bank, the others to the user bank
            for (int i = 0; i < profile.macroArray.length; i++) {
                MacroProgram group = profile.macroArray[i];
                // Example: with three groups, group 0 writes to M1, and groups 1 and 2 both write
                // to M2.
                int index = i == 0 ? Cons_P50.KEYCODE_BUTTON_M1 : Cons_P50.KEYCODE_BUTTON_M2;
                if (group.list.isEmpty()) {
                    // An empty group still sends one write: step 0, with repeat, key, duration and
                    // interval all 0.
                    PXN_P50S.instance.writeMacro(index, 0, 0, 0, (short) 0, (short) 0);
                } else {
                    for (int j = 0; j < group.list.size(); j++) {
                        MacroItem item = group.list.get(j);
                        // Steps are numbered by their list position. Duration and interval are
                        // narrowed to short, so values beyond 32767 wrap around.
                        PXN_P50S.instance.writeMacro(index, j, group.repeat, item.keyCode, (short) item.duration, (short) item.interval);
                    }
                }
            }
            // stick
            for (StickProgram bean : stickFragment.getStickArray()) {
                PXN_P50S.instance.writeStick(bean.object, bean.replace, bean.deadLv, bean.boundLv);
            }
            // motor
            for (int i = 0; i < GameProfile.motorObjects.length; i++) {
                // Pairs motor object i with motor value i, so the fragment's motor array must be
                // at least as long as GameProfile.motorObjects.
                PXN_P50S.instance.writeMotor(GameProfile.motorObjects[i], motorFragment.getMotorArray()[i]);
            }
            // save and refresh
            PXN_P50S.instance.saveFlash();
            PXN_P50S.instance.readMode();
        } else {
            Toast.makeText(this, R.string.p50_toast_device_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    private void share() {
        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().create();
        // Set on the shared profile before pack() serializes it.
        profile.model = DeviceModel.MODEL_P50S;
        Bitmap bitmap;
        try {
            // The QR bitmap is 200 dp square, converted to pixels for this screen's density.
            bitmap = ScanUtil.buildBitmap(pack(), HmsScan.QRCODE_SCAN_TYPE, (int) DimensUtil
                    .getDpUnit(this, 200), (int) DimensUtil
                    .getDpUnit(this, 200), options);
            showQrCodeDialog(bitmap);
        } catch (WriterException e) {
            // If encoding fails, no dialog is shown and only the stack trace is printed.
            e.printStackTrace();
        }
    }

    private void showQrCodeDialog(Bitmap bitmap) {
        if (qrcodeDialog == null) {
            qrcodeDialog = new QrCodeDialog(this);
        }
        if (!qrcodeDialog.isShowing()) {
            qrcodeDialog.show();
        }
        // Looked up after show(), because a dialog's content views may not exist before then. A
        // null result leaves the image unset.
        ImageView imgQrcode = qrcodeDialog.findViewById(R.id.img_qrcode);
        if (imgQrcode != null) {
            imgQrcode.setImageBitmap(bitmap);
        }
    }

    private void upload() {
        // Stays disabled until the view model posts a message, which the observer in initPresenter
        // uses to turn it back on. This blocks repeated uploads in the meantime.
        binding.imgUpload.setEnabled(false);
        bean.setConfigJson(pack());
        profileModel.upload(bean, 28);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Resets the loading text each time the dialog is shown, whether or not it was already
        // open.
        TextView tvMsg = loadingDialog.findViewById(R.id.tv_msg);
        if (tvMsg != null) {
            tvMsg.setText(R.string.p50_profile_uploading);
        }
    }

    private void dismissDialogSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevRespEvent(DevRespEvent event) {
        // A successful cmd 12 or any failure closes the loading dialog. Other responses leave it
        // showing.
        if (event.cmd == 12 && event.success) {
            dismissDialogSafely(loadingDialog);
            Toast.makeText(this, R.string.p50_toast_apply_complete, Toast.LENGTH_SHORT).show();
        } else if (!event.success && loadingDialog != null && loadingDialog.isShowing()) {
            dismissDialogSafely(loadingDialog);
            Toast.makeText(this, "应用失败", Toast.LENGTH_SHORT).show();
        }
    }
}
