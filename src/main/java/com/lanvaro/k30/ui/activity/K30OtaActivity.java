/*
 * Sends a firmware image to the connected keyboard and shows upload progress. On creation it reads
 * the model extra, installs the view listeners and loads that model's firmware asset into
 * fileBytes. Tapping start announces the total length and then streams the image in 16-byte
 * packets through Array_K30. While the activity is started, write replies from the device arrive
 * over EventBus and move the progress bar and percentage label, and a version event shows a
 * success toast. packetCount is shared between the send loop and the progress handler, so the
 * percentages depend on start having been tapped first.
 */
package com.lanvaro.k30.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.event.DevVersionEvent;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.FileUtils;
import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30ActivityOtaBinding;
import com.lanvaro.k30.device.Array_K30;
import com.lanvaro.k30.device.event.DevWriteEvent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class K30OtaActivity extends ImmersiveActivity {
    private K30ActivityOtaBinding binding;

    /**
     * Device model from the launching intent; it decides which firmware asset loadFile reads.
     */
    private int model;
    /**
     * Whole firmware image, filled once by loadFile and sent unchanged by the start button.
     */
    private byte[] fileBytes;
    /**
     * Number of 16-byte packets in the last send; it is set on start and used as the progress
     * denominator.
     */
    private int packetCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init immersionBar
        ImmersionBar.with(this).init();
        // set content view
        binding = K30ActivityOtaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getExtra must run before loadFile, because loadFile picks the asset from model.
        getExtra();
        initView();
        loadFile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy immersionBar
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registration is tied to onStart and onStop, so device replies that arrive while the
        // screen is stopped do not update progress here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void getExtra() {
        Intent intent = getIntent();
        // Falls back to the K30 model when the extra is absent.
        model = intent.getIntExtra("model", DeviceModel.MODEL_K30);
    }

    private void initView() {
        SpannableString spannable = new SpannableString(getString(R.string.k30_ota_update_intro));
        // First-line margin 0 and 10dp for every later line gives the intro text a hanging indent.
        spannable.setSpan(new LeadingMarginSpan.Standard(0,
                        (int) DimensUtil.getDpUnit(this, 10)),
                0,
                spannable.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView tvIntro = findViewById(R.id.tv_intro);

        tvIntro.setText(spannable);
        binding.tvBack.setOnClickListener(v -> finish());
        binding.tvStart.setOnClickListener(v -> {
            // The start command carries only the total byte count, and the packets follow in the
            // same click without waiting for a device reply.
            Array_K30.instance.get().writeOtaStart(fileBytes.length);

            int size = fileBytes.length;
            // Ceiling division by 16: for a 100-byte image, 100 % 16 = 4 and 100 / 16 = 6, so
            // packetCount is 7.
            int count = size % 16;
            int number = size / 16;
            packetCount = count != 0 ? (number + 1) : number;

            binding.progress.setMax(packetCount);

            for (int i = 0; i < packetCount; i++) {
                int index = i * 16;
                // Every packet holds 16 bytes except the last, which takes the remainder; in the
                // 100-byte example packet 6 starts at 96 and carries 4 bytes.
                int dataLen = Math.min(fileBytes.length - index, 16);
                byte[] packet = new byte[dataLen];
                if (dataLen >= 0)
                    System.arraycopy(fileBytes, index, packet, 0, dataLen);
                // Packets are written in index order, each tagged with its index i.
                Array_K30.instance.get().writeOtaData(i, packet);
            }
        });
    }

    private void loadFile() {
        try {
            String otaFile;

            // Each listed model maps to a fixed asset name; any other model, K30 included, gets
            // the K30 image.
            switch (model) {
                case DeviceModel.MODEL_K5:
                    otaFile = "k5_0x0017.bin";
                    break;

                case DeviceModel.MODEL_T3:
                    otaFile = "t3_0x0045.bin";
                    break;

                case DeviceModel.MODEL_K6:
                    otaFile = "k6_0x0008.bin";
                    break;

                default:
                    otaFile = "k30_0x0025.bin";
                    break;
            }

            InputStream in = getAssets().open(otaFile);
            // The buffer is sized from available() and filled by one read; len, the count actually
            // read, is what the size label shows.
            fileBytes = new byte[in.available()];
            int len = in.read(fileBytes, 0, fileBytes.length);

            // Shows the asset name up to its first dot, so k30_0x0025.bin appears as k30_0x0025.
            binding.tvFileName.setText(otaFile.split("\\.")[0]);
            binding.tvFileSize.setText(getString(R.string.k30_ota_size, FileUtils.getFileSize(len)));
            in.close();
        } catch (IOException e) {
            // On an I/O failure the name and size labels stay unset and the error is only printed.
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevWriteEvent(DevWriteEvent event) {
        // Only replies whose first byte, read unsigned, equals 41 update progress; all other write
        // events are ignored here.
        if ((event.data[0] & 0xff) == 41) {
            // Bytes 1 and 2 hold the packet number as a little-endian 16-bit value, and getShort
            // reads it as signed.
            ByteBuffer buffer = ByteBuffer.wrap(event.data, 1, 2).order(ByteOrder.LITTLE_ENDIAN);
            float packetNum = buffer.getShort();

            // The packet number is divided by the last packet index: with 7 packets, packet 3
            // gives 100 * 3 / 6 = 50 and packet 6 gives 100.
            int progress = (int) (100 * packetNum / (packetCount * 1.0f - 1));

            binding.progress.setProgress(packetNum);
            binding.tvProgress.setText(getString(R.string.k30_ota_percent, progress));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevVersionEvent(DevVersionEvent event) {
        // Any version event received while started shows the upload-success toast; the contents of
        // the event are not read.
        Toast.makeText(this, R.string.k30_dialog_upload_success, Toast.LENGTH_SHORT).show();
    }
}
