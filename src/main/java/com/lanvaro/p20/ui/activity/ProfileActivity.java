/*
 * Edits one stored game configuration for the P20 gamepad across three fragments for buttons,
 * sticks and motors. The edited result is saved to the local database, written to the connected
 * pad, shared as a QR code or handed to the presenter for upload. onCreate registers with
 * EventBus, injects and attaches the presenter, adds the fragments, reads the LocalGameConfig
 * extra and wires the views. The first onStart then unpacks the stored JSON into GameProfile and
 * pushes each part to its fragment. Save, share and upload read the fragments back through pack(),
 * while apply builds a DeviceProfile directly and waits for a write event before closing its
 * loading dialog.
 */
package com.lanvaro.p20.ui.activity;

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

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p20.R;
import com.lanvaro.p20.databinding.P20ActivityProfileBinding;
import com.lanvaro.p20.device.AxisConfig;
import com.lanvaro.p20.device.DeviceProfile;
import com.lanvaro.p20.device.Gamepad_P20;
import com.lanvaro.p20.device.MacroSection;
import com.lanvaro.p20.di.DaggerP20Component;
import com.lanvaro.p20.event.P20ProfileWriteEvent;
import com.lanvaro.p20.presenter.P20ProfileContract;
import com.lanvaro.p20.presenter.P20ProfilePresenter;
import com.lanvaro.p20.ui.adapter.P20MainTabAdapter;
import com.lanvaro.p20.ui.bean.GameProfile;
import com.lanvaro.p20.ui.bean.MacroItem;
import com.lanvaro.p20.ui.dialog.LoadingDialog;
import com.lanvaro.p20.ui.dialog.QrCodeDialog;
import com.lanvaro.p20.ui.fragment.ButtonFragment;
import com.lanvaro.p20.ui.fragment.MotorFragment;
import com.lanvaro.p20.ui.fragment.StickFragment;
import com.lanvaro.p20.ui.widget.P20MainTabDivide;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ProfileActivity extends ImmersiveActivity implements P20ProfileContract.View {

    /**
     * Read from the intent extra in getExtra; initData reads its config JSON, and save and upload
     * overwrite that JSON, so the extra must be present before onStart runs.
     */
    private LocalGameConfig bean; // 本地游戏配置缓存实例

    private P20ActivityProfileBinding binding;

    /**
     * Each fragment is created once per activity instance. The same objects are added, shown,
     * hidden and read back by pack and apply.
     */
    private final ButtonFragment buttonFragment = ButtonFragment.getInstance(false);
    private final StickFragment stickFragment = StickFragment.getInstance(false);
    private final MotorFragment motorFragment = MotorFragment.getInstance(false);
    /**
     * Must always point at one of the three added fragments, because a tab switch hides it before
     * showing the new one.
     */
    private Fragment lastFragment; // 记录上一个打开的fragment
    private boolean dataLoaded; // fragments already filled from the stored json

    /**
     * Holds the parsed configuration between initData and pack. pack reassigns the fields it reads
     * from the fragments, so any other fields keep the values unpack gave them.
     */
    private final GameProfile profile = new GameProfile(); // 配置结构
    
    private final P20MainTabAdapter tabAdapter = new P20MainTabAdapter(); // tab的适配器

    @Inject
    P20ProfilePresenter presenter;

    private LoadingDialog loadingDialog;
    private QrCodeDialog qrcodeDialog;

    /**
     * The presenter is attached before the views are wired, and the fragments are added here.
     * Their data is only pushed to them in onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P20ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        initPresenter();
        initFragment();
        getExtra();
        initView();
    }

    private void initPresenter() {
        DaggerP20Component.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);
        presenter.attach(this);
    }

    // 初始化fragment
    private void initFragment() {
        // Fragments the manager restored into fl_content after a re-creation are removed first.
        // This leaves the fresh instances added next as the only ones in the container.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content) restored.remove(f);
        }
        restored.commitAllowingStateLoss();
        // Motor and stick are added hidden and buttons stay visible, which matches the tab
        // adapter's default selection of tab 0.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, motorFragment).hide(motorFragment)
                .add(R.id.fl_content, stickFragment).hide(stickFragment)
                .add(R.id.fl_content, buttonFragment)
                .commitAllowingStateLoss();
        lastFragment = buttonFragment; // 初始化上一个显示的fragment，默认为buttonFragment
    }

    // 获取上一个页面传递过来的对象
    private void getExtra() {
        // A missing extra leaves bean null, and initData calls getConfigJson on it, so callers
        // must pass "bean".
        bean = (LocalGameConfig) getIntent().getSerializableExtra("bean");
    }

    private void initView() {
        // The upload button is shown only when the running package name is exactly "com.lanvaro.p20".
        binding.imgUpload.setVisibility(getPackageName().equals("com.lanvaro.p20") ? View.VISIBLE : View.GONE);
        binding.imgBack.setOnClickListener(v -> finish());
        binding.rvTab.setAdapter(tabAdapter); // 设置tab的适配器
        binding.rvTab.addItemDecoration(new P20MainTabDivide());
        // Tab values 0, 1 and 2 come from P20MainTabAdapter and map to buttons, sticks and motors;
        // any other value returns without a transaction. Example: tapping tab 2 while buttons show
        // hides buttonFragment, shows motorFragment and records it as lastFragment.
        tabAdapter.setCallback(tab -> {
            Fragment destFragment;
            switch (tab) {
                case 0:
                    destFragment = buttonFragment;
                    break;
                case 1:
                    destFragment = stickFragment;
                    break;
                case 2:
                    destFragment = motorFragment;
                    break;
                default:
                    return;
            }
            getSupportFragmentManager().beginTransaction()
                    .hide(lastFragment)
                    .show(destFragment)
                    .commitAllowingStateLoss();
            lastFragment = destFragment;
        });
        // The success toast follows save directly; no result from the database write is checked
        // here.
        binding.tvSave.setOnClickListener(v -> {
            save();
            Toast.makeText(ProfileActivity.this, R.string.p20_toast_save_successed, Toast.LENGTH_SHORT).show();
        });
        binding.tvApply.setOnClickListener(v -> apply());
        binding.tvShare.setOnClickListener(v -> share());
        binding.imgUpload.setOnClickListener(v -> upload());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fragments are filled from the json stored in bean on the first onStart only, so
        // unsaved edits survive later restarts.
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    // 配置信息传递到fragment
    private void initData() {
        // Parsing happens once per activity instance because of the dataLoaded guard in onStart.
        profile.unpack(bean.getConfigJson()); // 解析配置字串
        buttonFragment.setKeymap(profile.keymap);
        buttonFragment.setTurboArray(profile.turboArray);
        buttonFragment.setMacroArray(profile.macroList);
        buttonFragment.setMacroLoop(profile.isMacroLoop);
        // Triggers are axis slots 2 and 3. pack and apply write them back to the same slots.
        buttonFragment.setTriggerArray(new AxisConfig[]{
                profile.axisArray[2],
                profile.axisArray[3]
        });

        // Sticks are axis slots 0, 1 and 4, in that order, so stick entry 2 stands for slot 4.
        stickFragment.setStickArray(new AxisConfig[]{
                profile.axisArray[0],
                profile.axisArray[1],
                profile.axisArray[4]
        });

        motorFragment.setMotorArray(profile.motorArray);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching and unregistering mirror attach and register in onCreate, so neither the
        // presenter nor EventBus keeps pointing at a destroyed activity.
        presenter.detach();
        EventBus.getDefault().unregister(this);
    }

    // 保存配置
    private void save() {
        bean.setConfigJson(pack()); // 配置字串保存到gamebean中
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insertOrReplace(bean); // 保存到db中,若本地存在则更新

        // The updated bean goes back in the launching intent with RESULT_OK, which only reaches a
        // caller that started this activity for a result.
        Intent intent = getIntent();
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
    }

    // 封装设置的配置信息
    private String pack() {
        // 获取fragment更新的键位设置
        profile.keymap = buttonFragment.getKeymap();

        // 获取fragment更新的连击设置
        profile.turboArray = buttonFragment.getTurboArray();

        // 获取fragment更新的扳机设置
        AxisConfig[] left_axis_fragment = buttonFragment.getTriggerArray();

        // 获取fragment更新的摇杆设置
        AxisConfig[] right_axis_fragment = stickFragment.getStickArray();

        // Reverses the split made in initData: stick entries 0, 1 and 2 go to slots 0, 1 and 4,
        // and trigger entries 0 and 1 go to slots 2 and 3.
        profile.axisArray[0] = right_axis_fragment[0];
        profile.axisArray[1] = right_axis_fragment[1];
        profile.axisArray[2] = left_axis_fragment[0];
        profile.axisArray[3] = left_axis_fragment[1];
        profile.axisArray[4] = right_axis_fragment[2];

        // 获取fragment更新的震动设置
        profile.motorArray = motorFragment.getMotorArray();

        // 获取fragment更新的宏设置和是否循环宏
        profile.macroList = buttonFragment.getMacroArray();
        profile.isMacroLoop = buttonFragment.getMacroLoop();

        // pack mutates the shared profile before packing, so a later share or upload starts from
        // these same values.
        return profile.pack(); // 打包配置
    }

    // 向手柄同步配置
    private void apply() {
        // Only a connected pad receives the write; otherwise a toast is shown and nothing is sent.
        if (Gamepad_P20.instance.isConnected()) {
            showLoadingDialog();
            DeviceProfile data = new DeviceProfile();

            // 获取fragment更新的键位设置
            data.keymap = buttonFragment.getKeymap();

            // 获取fragment更新的连击设置
            data.turboArray = buttonFragment.getTurboArray();

            // 获取fragment更新的宏设置
            List<MacroItem> macroList = buttonFragment.getMacroArray();
            data.macroArray.clear();
            for (int i = 0; i < macroList.size(); ++i) {
                MacroItem item = macroList.get(i);
                // Each device section takes its delay from the previous item's interval, wrapping
                // to the last item for index 0. Example: items with intervals 10, 20 and 30 ms get
                // delays 30, 10 and 20. An empty list produces no sections.
                int prevIndex = i == 0 ? macroList.size() - 1 : i - 1;
                MacroItem prevItem = macroList.get(prevIndex);
                MacroSection macro = new MacroSection(item.code);
                macro.duration = item.duration;
                macro.delay = prevItem.interval; // 设备端的延迟时间是前一个
                data.macroArray.add(macro);
            }

            // 获取fragment更新的是否循环宏
            data.isMacroLoop = buttonFragment.getMacroLoop();

            // 获取fragment更新的扳机和摇杆设置
            AxisConfig[] left_axis_fragment = buttonFragment.getTriggerArray();
            AxisConfig[] right_axis_fragment = stickFragment.getStickArray();
            // Uses the same slot split as pack, so the pad and the stored JSON agree on axis
            // order.
            data.axisArray[0] = right_axis_fragment[0];
            data.axisArray[1] = right_axis_fragment[1];
            data.axisArray[2] = left_axis_fragment[0];
            data.axisArray[3] = left_axis_fragment[1];
            data.axisArray[4] = right_axis_fragment[2];

            // 获取fragment更新的震动设置
            data.motorLevels = motorFragment.getMotorArray();

            // 获取原设置的休眠时长保持不变
            data.sleepLv = Gamepad_P20.instance.getDeviceProfile().sleepLv;

            // The loading dialog shown above stays open until onP20ProfileWriteEvent receives
            // pkgNum 9; this call does not close it.
            Gamepad_P20.instance.writeDeviceProfile(data);
        } else {
            Toast.makeText(this,R.string.p20_toast_device_unavailable,Toast.LENGTH_SHORT).show();
        }
    }

    // 分享
    private void share() {
        // Packs the current fragment edits, as save and upload do.
        String s = pack();
        Timber.d("分享内容：%s", s);
        // The bitmap is 200 dp square, converted to pixels. If encoding throws WriterException,
        // the trace is printed and no dialog appears.
        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().create();
        try {
            Bitmap qr = ScanUtil.buildBitmap(s, HmsScan.QRCODE_SCAN_TYPE,
                    (int) DimensUtil.getDpUnit(this, 200f), (int) DimensUtil.getDpUnit(this, 200f), options);
            showQrCodeDialog(qr);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    // 上传配置
    private void upload() {
        // Upload stores the packed JSON in bean but neither writes it to the database nor sets a
        // result; only the presenter receives the bean.
        bean.setConfigJson(pack()); // 配置字串保存到gamebean中
        presenter.upload(bean);
    }

    /**
     * Reuses one dialog instance and only calls show when it is not already showing. A missing
     * img_qrcode view is skipped instead of failing.
     */
    private void showQrCodeDialog(Bitmap bitmap){
        if (qrcodeDialog == null) {
            qrcodeDialog = new QrCodeDialog(this);
        }
        if (!qrcodeDialog.isShowing()) {
            qrcodeDialog.show();
        }
        ImageView imgQrCode = qrcodeDialog.findViewById(R.id.img_qrcode);
        if (imgQrCode != null) {
            imgQrCode.setImageBitmap(bitmap);
        }
    }

    /**
     * Reuses one loading dialog and resets its message to the syncing text on every apply.
     */
    private void showLoadingDialog(){
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        TextView tvMsg = loadingDialog.findViewById(R.id.tv_msg);
        if (tvMsg != null) {
            tvMsg.setText(R.string.p20_syncing);
        }
    }

    // 关闭dialog
    private void dismissDialogSafely(Dialog dialog) {
        // Accepts null, and skips dialogs that were never created or are already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so dialogs and toasts can be touched
     * here. Only pkgNum 9 closes the loading dialog and reports completion; other write events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProfileWriteEvent(P20ProfileWriteEvent event) {
        if (event.pkgNum == 9) {
            dismissDialogSafely(loadingDialog);
            Toast.makeText(this,R.string.p20_toast_apply_complete,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the presenter through the contract view to show its message as a short toast.
     */
    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
