/*
 * Edits one stored gamepad profile across three fragments (button, stick and motor). It lets the
 * user save it through the view model, write it to the connected pad, share it as a QR code or
 * upload it. The LocalGameConfig arrives in the intent, and on the first onStart its JSON is
 * unpacked into the shared GameProfile and pushed into the fragments. Every save, share or upload
 * pulls the fragments' current values back through pack(). Applying writes each setting to
 * Gamepad_P50 in turn and keeps a loading dialog up until an EventBus response for cmd 12 arrives
 * on the main thread.
 */
package com.lanvaro.p50.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.HexDump;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50ActivityProfileBinding;
import com.lanvaro.p50.device.Cons_P50;
import com.lanvaro.p50.device.Gamepad_P50;
import com.lanvaro.p50.device.MacroPacket;
import com.lanvaro.p50.event.DevRespEvent;
import com.lanvaro.p50.ui.adapter.P50MainTabAdapter;
import com.lanvaro.p50.ui.bean.ButtonTurbo;
import com.lanvaro.p50.ui.bean.GameProfile;
import com.lanvaro.p50.ui.bean.MacroParser;
import com.lanvaro.p50.ui.bean.MacroProgram;
import com.lanvaro.p50.ui.bean.StickProgram;
import com.lanvaro.p50.ui.dialog.LoadingDialog;
import com.lanvaro.p50.ui.dialog.QrCodeDialog;
import com.lanvaro.p50.ui.fragment.ButtonFragment;
import com.lanvaro.p50.ui.fragment.MotorFragment;
import com.lanvaro.p50.ui.fragment.StickFragment;
import com.lanvaro.p50.ui.model.ProfileViewModel;
import com.lanvaro.p50.ui.widget.P50MainTabDivide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class P50ProfileActivity extends ImmersiveActivity {

    /**
     * Config taken from the launching intent. save() and upload() write the packed JSON back into
     * it, and save() also returns it to the caller.
     */
    private LocalGameConfig bean;
    private int deviceModel;
    private boolean isSwitchMacro;
    private ProfileViewModel profileModel;
    private P50ActivityProfileBinding binding;
    /**
     * The fragment currently shown in fl_content. The tab callback hides it before showing the
     * next one, so it must always point at one of the three added fragments.
     */
    private Fragment lastFragment;
    private ButtonFragment buttonFragment;
    private final StickFragment stickFragment = StickFragment.getInstance(false);
    private final MotorFragment motorFragment = MotorFragment.getInstance(false);
    /**
     * A single GameProfile is the bridge between the stored JSON and the fragments. pack()
     * overwrites its fields on each call.
     */
    private final GameProfile profile = new GameProfile();

    private final P50MainTabAdapter tabAdapter = new P50MainTabAdapter();
    private QrCodeDialog qrcodeDialog;
    private LoadingDialog loadingDialog;

    /**
     * False in each new instance, so a recreated activity loads from the intent's bean once more.
     */
    private boolean dataLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so an apply response still reaches this
        // activity while another screen is in front.
        EventBus.getDefault().register(this);
        // getExtra must run before initFragment, because the button fragment is built for
        // deviceModel.
        getExtra();
        initPresenter();
        initFragment();
        initView();
    }

    private void getExtra() {
        // The bean extra is required; without it, getDeviceModel throws a NullPointerException on
        // the next line.
        bean = (LocalGameConfig) getIntent().getSerializableExtra("bean");
        deviceModel = bean.getDeviceModel();
        isSwitchMacro = deviceModel == DeviceModel.MODEL_P50L || deviceModel == DeviceModel.MODEL_P50S;
    }

    private void initPresenter() {
        profileModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // Any message from the model, success or failure, re-enables the upload button that
        // upload() disabled.
        profileModel.message.observe(this, s -> {
            binding.imgUpload.setEnabled(true);
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        });
    }

    private void initFragment() {
        buttonFragment = ButtonFragment.getInstance(deviceModel, false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments the system restored into fl_content after recreation are removed first, so the
        // fresh instances below don't stack on top of them.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_content) {
                transaction.remove(restored);
            }
        }
        // All three are added in one transaction, and only the button fragment is left visible,
        // which matches lastFragment set below.
        transaction
                .add(R.id.fl_content, motorFragment).hide(motorFragment)
                .add(R.id.fl_content, stickFragment).hide(stickFragment)
                .add(R.id.fl_content, buttonFragment)
                .commitAllowingStateLoss();
        lastFragment = buttonFragment;
    }

    private void initView() {
        // Upload is offered only when the app's package is com.lanvaro.p50.
        binding.imgUpload.setVisibility(getPackageName().equals("com.lanvaro.p50") ? View.VISIBLE : View.GONE);
        binding.rvTab.setAdapter(tabAdapter);
        binding.rvTab.addItemDecoration(new P50MainTabDivide());
        // Indexes 0, 1 and 2 map to the button, stick and motor fragments. Any other index returns
        // without changing the visible fragment.
        tabAdapter.setCallback(index -> {
            Fragment currentFragment;
            switch (index) {
                case 0:
                    currentFragment = buttonFragment;
                    break;
                case 1:
                    currentFragment = stickFragment;
                    break;
                case 2:
                    currentFragment = motorFragment;
                    break;
                default:
                    return;
            }
            // Hiding only lastFragment is enough because exactly one fragment is visible at a
            // time. commitAllowingStateLoss lets a tap after onSaveInstanceState still go through.
            getSupportFragmentManager().beginTransaction()
                    .hide(lastFragment).show(currentFragment)
                    .commitAllowingStateLoss();
            lastFragment = currentFragment;
        });
        binding.imgBack.setOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> {
            save();
            Toast.makeText(this, R.string.p50_toast_save_complete, Toast.LENGTH_SHORT).show();
        });
        binding.tvApply.setOnClickListener(v -> apply());
        binding.tvShare.setOnClickListener(v -> share());
        binding.imgUpload.setOnClickListener(v -> upload());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    /**
     * This runs on the first onStart only. It loads the fragments from bean's stored config, so
     * later starts keep edits that have not been saved yet.
     */
    private void initData() {
        // unpack must run first, since each setter below reads a field that it fills.
        profile.unpack(bean.getConfigJson());
        buttonFragment.setKeymap(profile.keymap);
        buttonFragment.setTurboArray(profile.turboArray);
        buttonFragment.setMacroArray(profile.macroArray);
        stickFragment.setStickArray(profile.stickArray);
        motorFragment.setMotorArray(profile.motorArray);
    }

    private String pack() {
        // Each field is replaced with the fragment's current value before serializing, so the JSON
        // reflects the live UI rather than what initData loaded.
        profile.keymap = buttonFragment.getKeymap();
        profile.turboArray = buttonFragment.getTurboArray();
        profile.macroArray = buttonFragment.getMacroArray();
        profile.stickArray = stickFragment.getStickArray();
        profile.motorArray = motorFragment.getMotorArray();
        return profile.pack();
    }

    private void save() {
        // The packed JSON is stored on bean and persisted through the view model. The updated bean
        // is then put back into the launch intent and set as the RESULT_OK result, so the calling
        // screen receives the edited config.
        bean.setConfigJson(pack());
        profileModel.save(bean);
        Intent intent = getIntent();
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
    }

    /**
     * The settings go to the device in a fixed order (keymap, turbo, macro, stick, motor), and
     * saveFlash comes last so that it stores everything written before it. The loading dialog
     * stays up until the response to cmd 12 arrives.
     */
    private void apply() {
        if (Gamepad_P50.instance.isConnected()) {
            showLoadingDialog();
            // These profile fields are refreshed here, but only profile.macroArray is read below.
            // Keymap, turbo, stick and motor values are read from the fragments directly.
            profile.turboArray = buttonFragment.getTurboArray();
            profile.macroArray = buttonFragment.getMacroArray();
            profile.stickArray = stickFragment.getStickArray();
            profile.motorArray = motorFragment.getMotorArray();
            // keymap
            for (int object : GameProfile.mapKeys) {
                Gamepad_P50.instance.writeButton(object, buttonFragment.getKeymap().get(object));
            }
            // turbo
            for (int object : GameProfile.turboKeys) {
                ButtonTurbo bean = (ButtonTurbo) buttonFragment.getTurboArray().get(object);
                // A key with no turbo entry is written as mode 0, level 0, so a turbo setting left
                // on the pad is overwritten as well.
                if (bean == null) {
                    Gamepad_P50.instance.writeTurbo(object, 0, 0);
                } else {
                    Gamepad_P50.instance.writeTurbo(object, bean.mode, bean.level);
                }
            }
            // macro
            for (int i = 0; i < profile.macroArray.length; i++) {
                MacroProgram program = profile.macroArray[i];
                // Slot 0 goes to M1, and every later slot goes to M2.
                int macroCode = i == 0 ? Cons_P50.KEYCODE_BUTTON_M1 : Cons_P50.KEYCODE_BUTTON_M2;
                // An empty macro is still written, as one packet with index, repeat, key code,
                // duration and interval all set to 0 for that macro code.
                if (program.list.isEmpty()) {
                    Gamepad_P50.instance.writeMacro(macroCode, 0, 0, 0, (short) 0, (short) 0);
                } else {
                    List<MacroPacket> packets = MacroParser.toPackets(program.list);
                    for (int j = 0; j < packets.size(); j++) {
                        MacroPacket packet = packets.get(j);
                        // Each packet is numbered by its position in the list and tagged with the
                        // macro code and the program's repeat count.
                        packet.index = j;
                        packet.macroCode = macroCode;
                        packet.keyCode = 0;
                        // keyCode is the bitwise OR of the packet's codes, so keys held together
                        // fit in one field. For example, codes 0x01 and 0x04 give 0x05.
                        for (int code : packet.codes) {
                            packet.keyCode |= code;
                        }
                        packet.repeat = program.repeat;
                        Timber.d(HexDump.toHexStringWithSpace(packet.pack()));
                        // during and interval are narrowed to short, so only their low 16 bits
                        // reach the device.
                        Gamepad_P50.instance.writeMacro(packet.macroCode, packet.index, packet.repeat, packet.keyCode, (short) packet.during, (short) packet.interval);
                    }
                }
            }
            // stick
            for (StickProgram bean : stickFragment.getStickArray()) {
                Gamepad_P50.instance.writeStick(bean.object, bean.replace, bean.deadLv, bean.boundLv);
            }
            // motor
            for (int i = 0; i < GameProfile.motorObjects.length; i++) {
                Gamepad_P50.instance.writeMotor(GameProfile.motorObjects[i], motorFragment.getMotorArray()[i]);
            }
            // save
            Gamepad_P50.instance.saveFlash();
        } else {
            // When the pad is not connected, nothing is written and no dialog is shown.
            Toast.makeText(this, R.string.p50_toast_device_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    private void share() {
        // This encodes pack() as a QR code 200 dp square. If encoding fails, the error is
        // only printed and no dialog is shown.
        HmsBuildBitmapOption option = new HmsBuildBitmapOption.Creator().create();
        try {
            showQrCodeDialog(ScanUtil.buildBitmap(pack(), HmsScan.QRCODE_SCAN_TYPE, (int) DimensUtil.getDpUnit(this, 200.0F), (int) DimensUtil.getDpUnit(this, 200.0F), option));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void showQrCodeDialog(Bitmap bitmap) {
        // One dialog is created lazily and reused. show() is skipped if it is already up, so
        // sharing again just swaps the bitmap.
        if (qrcodeDialog == null) {
            qrcodeDialog = new QrCodeDialog(this);
        }
        if (!qrcodeDialog.isShowing()) {
            qrcodeDialog.show();
        }
        // The view lookup runs after show(). If it returns null, the dialog stays up without an
        // image.
        ImageView imgQrCode = qrcodeDialog.findViewById(R.id.img_qrcode);
        if (imgQrCode != null) {
            imgQrCode.setImageBitmap(bitmap);
        }
    }

    private void upload() {
        // The button stays disabled until the view model posts a message, so repeated taps can't
        // send several uploads.
        binding.imgUpload.setEnabled(false);
        bean.setConfigJson(pack());
        // MODEL_P50S uploads with R.integer.p50_pro_recomm_type, and every other model uses
        // R.integer.p50_recomm_type.
        profileModel.upload(bean, getResources().getInteger(deviceModel == DeviceModel.MODEL_P50S ? R.integer.p50_pro_recomm_type : R.integer.p50_recomm_type));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void showLoadingDialog() {
        // Created lazily and reused like the QR dialog. The message text is set every time,
        // including when the dialog was already showing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        TextView tvMsg = loadingDialog.findViewById(R.id.tv_msg);
        if (tvMsg != null) {
            tvMsg.setText(R.string.p50_profile_uploading);
        }
    }

    private void dismissDialogSafely(Dialog dialog) {
        // The null check covers a response that arrives before apply() has ever created the
        // dialog.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevRespEvent(DevRespEvent event) {
        int cmd = event.cmd;
        // 12: flash save response
        if (cmd == 12 && event.success) {
            dismissDialogSafely(loadingDialog);
            Toast.makeText(this, R.string.p50_toast_apply_complete, Toast.LENGTH_SHORT).show();
        } else if (cmd == 12) {
            dismissDialogSafely(loadingDialog);
            // The failure toast uses a literal text rather than a string resource.
            Toast.makeText(this, "应用失败", Toast.LENGTH_SHORT).show();
        }
    }
}
