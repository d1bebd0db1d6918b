/*
 * Runs a firmware upgrade screen for a gamepad: it shows remote version details, downloads the
 * firmware through the presenter, reads the downloaded file into memory and then hands the bytes
 * to Gamepad_P50 to start the device-side upgrade. Presenter callbacks for download progress and
 * completion are posted as messages to a Handler, which updates the views and runs the next step.
 * Device replies arrive as EventBus events on the main thread. A successful cmd 80 reply resets
 * progress and queries size, write events advance the bar, and a successful cmd 83 reply marks
 * completion. fileBytes carries the firmware from the download phase into the write phase.
 */
package com.lanvaro.p50.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanvaro.bbs.domain.entity.RemoteVersion;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50ActivityOtaBinding;
import com.lanvaro.p50.device.Gamepad_P50;
import com.lanvaro.p50.di.DaggerP50Component;
import com.lanvaro.p50.event.DevRespEvent;
import com.lanvaro.p50.event.OtaWriteEvent;
import com.lanvaro.p50.mvp.P50UpgradeContract;
import com.lanvaro.p50.mvp.P50UpgradePresenter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class P50UpgradeActivity extends ImmersiveActivity implements P50UpgradeContract.View {

    /**
     * Message codes for the handler, in the order they normally occur: progress updates, download
     * done, then the delayed upgrade start.
     */
    private final static int MSG_DOWNLOAD_PROGRESS = 1;
    private final static int MSG_DOWNLOAD_COMPLETED = 2;
    private final static int MSG_UPGRADE_START = 3;

    private final static String FILE_NAME = "p50_B9C4_V1.0.bin";

    private P50ActivityOtaBinding binding;
    private byte[] fileBytes;

    /**
     * Built while the activity is constructed, so the Handler binds to the main looper and every
     * message posted from presenter callbacks is handled on the UI thread.
     */
    private final Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case MSG_DOWNLOAD_PROGRESS:
                int progress = msg.arg1;
                binding.vProgress.setProgress(progress);
                binding.tvPercent.setText(getString(R.string.p50_ota_progress_percent, progress));
                break;
            case MSG_DOWNLOAD_COMPLETED:
                String filePath = (String) msg.obj;
                binding.tvProgressHint.setText(R.string.p50_ota_download_complete);
                try {
                    readFile(new FileInputStream(new File(filePath)));
                    // The upgrade starts one second after the file is read. If the file cannot be
                    // opened, the exception is only printed, no start message is sent, and the
                    // screen stays at the download-complete hint.
                    this.handler.sendEmptyMessageDelayed(MSG_UPGRADE_START, 1000);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case MSG_UPGRADE_START:
                // Sends whatever fileBytes readFile last stored.
                Gamepad_P50.instance.otaCheckReady(fileBytes);
                break;
        }
        return true;
    });

    @Inject
    P50UpgradePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50ActivityOtaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so device events reach this screen for
        // its whole lifetime, including while it is stopped.
        EventBus.getDefault().register(this);
        initPresenter();
        initView();
    }

    private void initPresenter() {
        // Injection must come before attach, because presenter stays null until the Dagger
        // component fills the @Inject field. loadFirmware later reports back through
        // onFirmwareLoad.
        DaggerP50Component.builder().baseAppComponent(ComponentHolder.instance.getBaseComponent()).build().inject(this);
        presenter.attach(this);
        presenter.loadFirmware();
    }

    private void loadFile() {
        try {
            readFile(getAssets().open(FILE_NAME));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stream in 1024-byte chunks and replaces fileBytes with the whole content. On a
     * read error the exception is printed and fileBytes keeps its previous value.
     */
    private void readFile(InputStream is) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf, 0, buf.length)) != -1) {
                outputStream.write(buf, 0, len);
            }
            fileBytes = outputStream.toByteArray();
            Timber.d("文件长度：%s", fileBytes.length);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        binding.tvBack.setOnClickListener(v -> finish());

        // Hides the update button, resets the progress group to 0% and starts the download.
        // Progress then comes back through downloadPercent.
        binding.tvUpdate.setOnClickListener(v -> {
            binding.groupProgress.setVisibility(View.VISIBLE);
            binding.tvUpdate.setVisibility(View.GONE);
            binding.vProgress.setProgress(0);
            binding.tvPercent.setText(getString(R.string.p50_ota_progress_percent, 0));
            binding.tvProgressHint.setText(R.string.p50_ota_downloading);
            presenter.download();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screen stays on only while the activity is visible, so the display does not sleep
        // during a long download or write.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevRespEvent(DevRespEvent event) {
        // A successful cmd 80 reply switches the hint to upgrading, resets the bar and asks the
        // device for its size with otaGetSize.
        if (event.cmd == 80 && event.success) {
            binding.tvProgressHint.setText(R.string.p50_ota_upgrading);
            binding.vProgress.setProgress(0);
            binding.tvPercent.setText(getString(R.string.p50_ota_progress_percent, 0));
            Gamepad_P50.instance.otaGetSize();
        }
        if (event.cmd == 83 && event.success) {
            // 升级完成
            binding.tvProgressHint.setText(R.string.p50_ota_upgrade_complete);
            binding.vProgress.setProgress(100);
            binding.tvPercent.setText(getString(R.string.p50_ota_progress_percent, 100));
            Toast.makeText(this, "升级成功！", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtaWriteEvent(OtaWriteEvent event) {
        if (event.success) {
            // event.len is the byte count written so far. For example, 512 of a 2048-byte file
            // gives 0.25 × 100 = 25, shown as 25%. The float cast avoids integer division, which
            // would yield 0 until the end.
            float curLen = (event.len / (float) fileBytes.length) * 100;
            binding.vProgress.setProgress((int) curLen);
            binding.tvPercent.setText(getString(R.string.p50_ota_progress_percent, (int) curLen));
            // otaCheckComplete is sent only when the written count equals the file length exactly.
            if (event.len == fileBytes.length) {
                Gamepad_P50.instance.otaCheckComplete();
            }
        }
    }


    @Override
    public void showToast(String info) {

    }

    @Override
    public void checkResult(boolean hasUpdate) {
        // Starts the download whatever hasUpdate says.
        presenter.download();
    }

    @Override
    public void onFirmwareLoad(RemoteVersion remoteVersion) {
        binding.tvName.setText(getString(R.string.p50_ota_name, remoteVersion.getVersionName()));
        binding.tvSize.setText(getString(R.string.p50_ota_size, "123kb"));
        binding.tvDate.setText(getString(R.string.p50_ota_date, remoteVersion.getModifyTime()));
        binding.tvInstructionContent.setText(remoteVersion.getSummary());
        binding.tvNoticeContent.setText(remoteVersion.getDescription());
    }

    @Override
    public void downloadPercent(int progress) {
        // Routed through the handler so views are updated on the main thread even when the
        // presenter reports from another thread.
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_PROGRESS);
        msg.arg1 = progress;
        msg.sendToTarget();
    }

    @Override
    public void downloadComplete(String filePath) {
        // filePath travels in msg.obj and is opened in the MSG_DOWNLOAD_COMPLETED case.
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_COMPLETED);
        msg.obj = filePath;
        msg.sendToTarget();
    }
}
