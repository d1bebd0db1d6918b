/*
 * Edits one stored wheel profile passed in the launching intent: its key map, steering angle,
 * sensitivity, vibration strength and mode. getExtra fills the shared DeviceProfile from the
 * entity's stored string, read as JSON or, when Gson rejects it, as a hex-encoded byte record.
 * initView then binds the sliders and the three mapping views to that same object, so every edit
 * lands in it directly. Apply writes to the wheel when one is connected and waits for the write
 * event before saving; otherwise it offers to save locally. save packs the profile into the hex
 * byte record and stores the entity in the database.
 */
package com.lanvaro.v9.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.ProfileEntity;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.HexDump;
import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.v9.R;
import com.lanvaro.v9.databinding.V9ActivityProfileBinding;
import com.lanvaro.v9.databinding.V9PopMode2Binding;
import com.lanvaro.v9.device.DeviceProfile;
import com.lanvaro.v9.device.DeviceState;
import com.lanvaro.v9.device.GamePlatform;
import com.lanvaro.v9.device.Mode_V9;
import com.lanvaro.v9.device.Wheel_V9;
import com.lanvaro.v9.event.V9ProfileWriteEvent;
import com.lanvaro.v9.ui.adapter.ModeAdapter;
import com.lanvaro.v9.ui.bean.JsonProfile;
import com.lanvaro.v9.ui.dialog.ConfirmDialog;
import com.lanvaro.v9.ui.dialog.InputDialog;
import com.lanvaro.v9.ui.widget.KeyboardListener;
import com.lanvaro.v9.ui.widget.MappingView;
import com.lanvaro.v9.ui.widget.PopupKeyboard;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class V9ProfileActivity extends AppCompatActivity {

    /**
     * 方向盘档案中的按键排列顺序
     */
    private final int[] PROFILE_KEY_SEQUENCE = {
            0, 1, 2, 3,
            4, 5, 6, 7,
            8, 9, 10, 11,
            12, 13, 14, 15,
            16, 17, 18, 19,
            20, 21, 22, 23,
            24, 25, 26, 27,
            28, 29, 30, 31,
            32, 33, 34, 35
    };

    private V9ActivityProfileBinding binding;
    private V9PopMode2Binding popBinding;
    private ModeAdapter adapter;
    private ConfirmDialog saveDialog;
    private InputDialog inputDialog;
    private PopupWindow popupMode;
    //软键盘控件
    private PopupKeyboard keyboard;
    //设备挡案
    private final DeviceProfile profile = new DeviceProfile();
    //记录要编辑的选项
    private int selectedCode = -1;
    //设置控件列表
    private final List<MappingView> mappings = new ArrayList<>();
    /**
     * Profile entity from the intent; its mode, name and profile string are changed in place, and
     * this same object is written back by save.
     */
    private ProfileEntity bean;
    private final Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        binding = V9ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getExtra();
        initView();
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    private void getExtra() {
        // Without an entity there is nothing to edit, so the activity is finished.
        bean = (ProfileEntity) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            finish();
            return;
        }
        //未设置模式的挡案按平台给出默认模式
        if (bean.getMode() == 0) {
            // Each console value from 1 to 7 picks its default mode, for example console 4 gets
            // mode 11; any other console leaves the mode at 0.
            switch (bean.getConsole()) {
                case 1:
                    bean.setMode(1);
                    break;
                case 2:
                    bean.setMode(3);
                    break;
                case 3:
                    bean.setMode(5);
                    break;
                case 4:
                    bean.setMode(11);
                    break;
                case 5:
                    bean.setMode(8);
                    break;
                case 6:
                    bean.setMode(10);
                    break;
                case 7:
                    bean.setMode(7);
                    break;
            }
        }
        //有挡案
        if (!TextUtils.isEmpty(bean.getProfile())) {
            // An empty string keeps the DeviceProfile at its initial values, so a new profile
            // starts from its defaults.
            unpackProfile(bean.getProfile());
        }
    }

    private void initView() {
        binding.tvMode.setText(Mode_V9.getString(bean.getMode()));
        // The angle slider works in steps of ten: a stored angle of 900 shows as progress 90, and
        // moving the slider to 54 stores 540.
        binding.psbAngle.setProgress(profile.getAngle() / 10);
        binding.ssbSense.setProgress(profile.getSensitivity());
        binding.ssbVibrate.setProgress(profile.getVibrate());
        binding.psbAngle.setCallback(angle -> profile.setAngle(angle * 10));
        binding.ssbSense.setCallback(profile::setSensitivity);
        binding.ssbVibrate.setCallback(profile::setVibrate);
        // All three mapping views get the same key map and listener, so a selection or change made
        // in one is mirrored in the others.
        mappings.addAll(Arrays.asList(binding.mapWheel, binding.mapPedal, binding.mapLever));
        for (MappingView view : mappings) {
            view.setMode(bean.getMode());
            view.setKeymap(profile.getKeymap());
            view.setOnSelectedListener(listener);
        }
        binding.tvBack.setOnClickListener(v -> finish());
        binding.tvMode.setOnClickListener(v -> showModePopup());
        binding.tvApply.setOnClickListener(v -> {
            // When connected, saving is deferred to onProfileWriteEvent, which acts once the wheel
            // reports the second write packet; otherwise the profile can only be kept locally.
            if (Wheel_V9.instance.isConnected()) {
                Wheel_V9.instance.writeProfile(profile, bean.getMode());
            } else {
                showSaveDialog();
            }
        });
    }

    /**
     * Marks the tapped code in every mapping view and opens the keyboard; the code is kept in
     * selectedCode for keyboardListener to use.
     */
    private final MappingView.onSelectedListener listener = selectedCode -> {
        this.selectedCode = selectedCode;
        for (MappingView view : mappings) {
            view.setSelectedCode(selectedCode);
        }
        showPopupKeyboard();
    };

    private final KeyboardListener keyboardListener = keyCode -> {
        //-5 恢复所选按键的默认映射
        if (keyCode == -5) {
            // Key code -5 resets: in every branch the selected code is mapped to itself, the same
            // default that packProfile writes for codes missing from the map.
            if (selectedCode == 12) {
                keyCode = 12;
            } else if (selectedCode == 13) {
                keyCode = 13;
            } else {
                keyCode = selectedCode;
            }
        }
        // The key map is edited in place and then pushed again to each view so their labels
        // redraw.
        profile.getKeymap().put(selectedCode, keyCode);
        for (MappingView view : mappings) {
            view.setKeymap(profile.getKeymap());
        }
    };

    private void showPopupKeyboard() {
        if (keyboard == null) {
            keyboard = new PopupKeyboard(this);
            keyboard.setListener(keyboardListener);
            // When the keyboard closes, the content slides back down from where showPopupKeyboard
            // lifted it.
            keyboard.setOnDismissListener(() -> binding.getRoot().animate().setDuration(300).translationY(0).start());
        }
        if (!keyboard.isShowing()) {
            keyboard.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
        keyboard.setMode(bean.getMode());
        //键盘高度
        float height = ScreenInfo.instance.getWidth() * 0.773f + DimensUtil.getDpUnit(this, 40);
        // The content is lifted by the estimated keyboard height; on a 1080-pixel-wide screen that
        // is 1080 × 0.773 ≈ 835 pixels plus 40 dp.
        binding.getRoot().animate().setDuration(300).translationY(-height).start();
    }

    private void showModePopup() {
        if (popupMode == null) {
            popBinding = V9PopMode2Binding.inflate(getLayoutInflater());
            popBinding.rvMode.setAdapter(adapter = new ModeAdapter());
            adapter.setCallback(mode -> {
                // Picking a mode updates the entity and every mapping view, then closes the popup.
                bean.setMode(mode);
                binding.tvMode.setText(Mode_V9.getString(mode));
                for (MappingView view : mappings) {
                    view.setMode(bean.getMode());
                }
                popupMode.dismiss();
            });
            // Built once on first use, with its width copied from tvMode at that moment.
            popupMode = new PopupWindow(popBinding.getRoot(), binding.tvMode.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupMode.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupMode.setFocusable(true);
            popupMode.setTouchable(true);
            popupMode.setOutsideTouchable(true);
        }
        if (!popupMode.isShowing()) {
            // The negative y offset places the popup over tvMode instead of below it.
            popupMode.showAsDropDown(binding.tvMode, 0, -binding.tvMode.getHeight());
        }
        popBinding.tvMode.setText(Mode_V9.getString(bean.getMode()));
        // The list is rebuilt on every opening from the modes of the entity's console.
        adapter.getData().clear();
        adapter.getData().addAll(Arrays.asList(GamePlatform.getModesByPlatform(bean.getConsole())));
        adapter.notifyDataSetChanged();
    }

    private void showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = new ConfirmDialog(this);
            saveDialog.setCallback(new ConfirmDialog.Callback() {
                @Override
                public void onPositive(Dialog dialog) {
                    dialog.dismiss();
                    // An unnamed profile first asks for a name; the input dialog then calls save
                    // once text is entered.
                    if (TextUtils.isEmpty(bean.getName())) {
                        showInputDialog();
                    } else {
                        save();
                    }
                }

                @Override
                public void onNegative(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }
        saveDialog.setMsg(getString(R.string.v9_dialog_profile_save_msg));
        saveDialog.setPositiveButton(getString(R.string.v9_dialog_input_save));
        saveDialog.setNegativeButton(getString(R.string.v9_dialog_confirm_negative));
    }

    private void showInputDialog() {
        if (inputDialog == null) {
            inputDialog = new InputDialog(this);
            inputDialog.setCallback(new InputDialog.Callback() {
                @Override
                public void invoke(Dialog dialog, String text) {
                    // Empty text keeps the dialog open with a toast, so this path saves only with
                    // a name.
                    if (TextUtils.isEmpty(text)) {
                        Toast.makeText(dialog.getContext(), R.string.toast_input_empty, Toast.LENGTH_SHORT).show();
                    } else {
                        dialog.dismiss();
                        bean.setName(text);
                        save();
                    }
                }
            });
        }
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
        inputDialog.setHint(getString(R.string.v9_dialog_input_hint));
    }


    private void save() {
        // The entity's profile string is replaced by the hex byte record, so a profile first read
        // as JSON is stored back in the byte layout.
        String profile = packProfile();
        Timber.d("保存: %s", profile);
        bean.setProfile(profile);
        // insertOrReplace overwrites a row with the same key, so editing an existing profile does
        // not add a new one.
        GreenDaoHelper.instance.getDaoSession().getProfileEntityDao().insertOrReplace(bean);
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        // The launching intent is returned with RESULT_OK so the caller can tell that a save
        // happened.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    private void unpackProfile(String profileStr) {
        Timber.d("读取: %s", profileStr);
        try {
            // JSON holds the same fields as the byte record; keys it carries overwrite entries in
            // the key map, and the others keep their defaults.
            JsonProfile jsonProfile = gson.fromJson(bean.getProfile(), JsonProfile.class);
            profile.setAngle(jsonProfile.getAngle());
            profile.setSensitivity(jsonProfile.getSensitivity());
            profile.setVibrate(jsonProfile.getVibrate());
            for (Map.Entry<Integer, Integer> entry : jsonProfile.getKeymap().entrySet()) {
                profile.getKeymap().put(entry.getKey(), entry.getValue());
            }
        } catch (JsonSyntaxException syntaxE) {
            // Text Gson rejects is read as the byte record packProfile writes: 36 key bytes in
            // PROFILE_KEY_SEQUENCE order, a two-byte angle, then one byte each for sensitivity and
            // vibration.
            byte[] array = HexDump.hexStringToByteArray(profileStr);
            ByteArrayInputStream bis = new ByteArrayInputStream(array);
            //读取键值映射
            for (int code : PROFILE_KEY_SEQUENCE) {
                // Each byte is read as 0 to 255; a record shorter than 36 bytes makes read return
                // -1 for the missing keys.
                profile.getKeymap().put(code, bis.read());
            }
            //读取角度
            byte[] angleBytes = new byte[2];
            int len = bis.read(angleBytes, 0, 2);
            ByteBuffer buffer = ByteBuffer.wrap(angleBytes, 0, len);
            buffer.order(ByteOrder.BIG_ENDIAN); //高位在前
            // The angle is read high byte first, so bytes 03 84 give 900.
            profile.setAngle(buffer.getShort());
            //读取灵敏度
            profile.setSensitivity(bis.read());
            //读取震动强度
            profile.setVibrate(bis.read());
        }
    }

    private String packProfile() {
        // Writes 40 bytes: one per key code in PROFILE_KEY_SEQUENCE order, with codes that have no
        // entry written as their own number, then the angle, sensitivity and vibration; write
        // keeps only the low eight bits of each value.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        //键值映射
        for (int key : PROFILE_KEY_SEQUENCE) {
            //写入键值映射
            bos.write(profile.getKeymap().get(key, key));
        }
        //角度
        byte[] angleBytes = ByteBuffer.allocate(2).putShort((short) profile.getAngle()).order(ByteOrder.BIG_ENDIAN).array();
        // The short goes out high byte first, since a new ByteBuffer is big-endian before order is
        // called; angle 900 becomes 03 84, matching unpackProfile.
        bos.write(angleBytes, 0, angleBytes.length);
        //灵敏度
        bos.write(profile.getSensitivity());
        //震动强度
        bos.write(profile.getVibrate());
        // The bytes become a hex string, the form getExtra later hands back to unpackProfile.
        return HexDump.toHexString(bos.toByteArray());
    }

    /**
     * Delivered only between onStart and onStop, since registration is tied to those callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileWriteEvent(V9ProfileWriteEvent event) {
        Timber.d("第%s包发送结果：%s", event.pkgNum, event.success);
        // Only the report for packet 2 is acted on; other packet numbers only reach the log.
        switch (event.pkgNum) {
            case 2:
                if (!event.success) {
                    Toast.makeText(this, "写入失败", Toast.LENGTH_SHORT).show();
                    break;
                }
                DeviceState deviceState = Wheel_V9.instance.getDeviceState();
                // Device modes 1 and 2 are switched to match the written mode; any other pair is
                // left as it is.
                if (deviceState.mode == 1 && bean.getMode() == 2) {
                    Wheel_V9.instance.switchMode(2);
                }
                if (deviceState.mode == 2 && bean.getMode() == 1) {
                    Wheel_V9.instance.switchMode(1);
                }
                // After a successful write the profile is also stored, asking for a name first if
                // it has none.
                if (TextUtils.isEmpty(bean.getName())) {
                    showInputDialog();
                } else {
                    save();
                }
                break;
        }
    }
}
