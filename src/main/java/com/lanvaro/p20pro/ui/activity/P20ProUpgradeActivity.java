/*
 * Runs a firmware update for the P20 Pro. On start it asks FirmwareModel for the latest version
 * and shows its name, date and a summary chosen by locale. It disables the start button when the
 * device firmware is already at or above that version. Pressing start downloads the file, and once
 * the bytes arrive their length and CRC16 go to the device. Each successful upgrade event then
 * sends the next 32-byte chunk until the buffer is empty, and an upgrade request follows.
 */
package com.lanvaro.p20pro.ui.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.bbs.domain.entity.RemoteVersion;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProActivityOtaBinding;
import com.lanvaro.p20pro.device.Device_P20Pro;
import com.lanvaro.p20pro.device.event.P20ProUpgradeEvent;
import com.lanvaro.p20pro.ui.model.FirmwareModel;
import com.lanvaro.p20pro.util.CRC16;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class P20ProUpgradeActivity extends BaseBindingActivity<P20ProActivityOtaBinding> {
    //ota用
    private RemoteVersion bean;
    private FirmwareModel model;
    /**
     * Read in order by onUpgradeEvent, so its position is the upload progress; it is only set once
     * fileData delivers.
     */
    private ByteArrayInputStream file_buffer;
    private int file_len;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initModel();
        initView();
    }

    private void initModel() {
        model = new ViewModelProvider(this).get(FirmwareModel.class);
        model.versionData.observe(this, bean -> {
            this.bean = bean;
            binding.tvName.setText(TextUtils.concat("v", bean.getVersionName(), "\n", bean.getModifyTime()));
            binding.tvMessage.setText(bean.getDescription());

            Locale locale = getResources().getConfiguration().getLocales().get(0);
            String summary = bean.getSummary();
            // Chinese locales show the description, and Japanese ones show the Japan summary when
            // it is not empty; all others keep the general summary.
            if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
                summary = bean.getDescription();
            } else if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage())
                    && !TextUtils.isEmpty(bean.getJapanSummary())) {
                summary = bean.getJapanSummary();
            }
            binding.tvMessage.setText(summary);

            // Start stays clickable unless the device reports this version code or newer.
            if (Device_P20Pro.instance.getDeviceState().version >= bean.getVersionCode()) {
                binding.tvStart.setText("无需更新");
                binding.tvStart.setClickable(false);
                binding.progress.getProgressDrawable().setColorFilter(getColor(R.color.p20_pro_motor_normal), PorterDuff.Mode.SRC_ATOP);
            }
        });
        model.fileData.observe(this, data -> {
            //写入长度、crc
            file_len = data.length;
            // CRC16.calc returns a char, which is passed on as the checksum together with the byte
            // length.
            file_buffer = new ByteArrayInputStream(data);
            Timber.d("文件长度：%s", file_len);
            char file_crc = CRC16.calc(data);
            //发送升级包信息
            Device_P20Pro.instance.writeUpgradeInfo(file_len, file_crc);
        });
    }

    private void initView() {
        binding.blockBack.setOnClickListener(v -> finish());
        //开始升级
        binding.tvStart.setOnClickListener(v -> {
            if (bean != null) model.download(bean.getDownloadUrl());
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        EventBus.getDefault().register(this);

        model.loadVersion();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeEvent(P20ProUpgradeEvent event) {
        // A non-zero result or an unlisted state leaves the UI and the transfer unchanged.
        if (event.result == 0) {
            switch (event.state) {
                case 0x1:
                case 0x2: {
                    // States 1 and 2 both ask for the next chunk, and only state 2 animates the
                    // progress bar.
                    byte[] buffer = new byte[32];
                    if (file_buffer.read(buffer, 0, buffer.length) != -1) {
                        // Example: file_len 1000 with 200 bytes still available gives 100 - 20 =
                        // 80 percent.
                        float progress = 100 - 100f * file_buffer.available() / file_len;
                        binding.tvStart.setText(getString(R.string.p20_pro_ota_upgrading, progress));
                        binding.progress.setProgress((int) progress, event.state == 2);
                        Device_P20Pro.instance.writeUpgradeFile(buffer);
                    } else {
                        // Once read returns -1 the whole file has been sent, and the device is
                        // asked to finish the upgrade.
                        Device_P20Pro.instance.writeUpgradeRequest();
                    }
                    break;
                }
                case 0x3: {
                    binding.tvStart.setText(R.string.p20_pro_ota_complete);
                    break;
                }
            }
        }
    }
}
