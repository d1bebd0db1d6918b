/*
 * Sends a firmware image from the app's assets to the controller over the shared device connection
 * and shows progress. On the first start it loads the image and splits it into fixed-size packets.
 * If the device already reports mode 255 it streams them at once; otherwise it asks the device to
 * switch modes. Bus events drive the rest: a mode change starts streaming, progress replies move
 * the bar, and a disconnect either opens the success dialog or, before completion, starts a scan
 * for a device with one of two fixed names. Confirming the dialog returns RESULT_OK to the caller.
 */
package com.lanvaro.p30.ui.activity;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.util.BluetoothUtils;
import com.lanvaro.common.util.ScanLog;
import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30ActivityOtaPercentBinding;
import com.lanvaro.p30.device.Array_P30;
import com.lanvaro.p30.device.event.DevModeEvent;
import com.lanvaro.p30.device.event.DevWriteEvent;
import com.lanvaro.p30.ui.dialog.HintDialog;
import com.lanvaro.p30.ui.widget.P30UpgradeView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P30OtaPercentActivity extends AppCompatActivity
{
    private P30ActivityOtaPercentBinding binding;
    private P30UpgradeView vProgress;
    private HintDialog successDialog;
    private int model;
    private boolean isComplete;
    /**
     * Guards startScan and stopScan against repeats, since the scan callback, the bus handlers and
     * onDestroy all call stopScan.
     */
    private volatile boolean scanning = false;
    private byte[] fileBytes;
    /**
     * Bytes per packet, set by loadFile from the model: 120 for the Pro model and 16 otherwise.
     */
    private int packetSize;
    private int packetCount;
    private final ScanCallback scanCallback = new ScanLog() {
        @Override
        public void onScanResult(int callbackType, ScanResult result)
        {
            super.onScanResult(callbackType, result);
            // The connection object is no longer idle, so scanning ends instead of starting a
            // second connection.
            if (!Array_P30.instance.get().isIdle())
            {
                stopScan();
            }
            else
            {
                BluetoothDevice device = result.getDevice();
                // The name is checked for empty first because BluetoothDevice.getName can return
                // null. Only one of two fixed names leads to a connect.
                if (!TextUtils.isEmpty(device.getName())
                        && (device.getName().equals("PXN-P30u") || device.getName().equals("PXN-P30PROu")))
                {
                    stopScan();
                    Array_P30.instance.get().connect(device, getApplicationContext());
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        binding = P30ActivityOtaPercentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getExtra();
        initView();
    }

    private void getExtra()
    {
        Intent intent = getIntent();
        model = intent.getIntExtra("model", DeviceModel.MODEL_P30);
    }

    private void initView()
    {
        vProgress = findViewById(R.id.v_progress);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }

    private void loadFile()
    {
        try
        {
            String fileName;
            if (model == DeviceModel.MODEL_P30_PRO)
            {
                fileName = "p30_pro_0x0030.bin";
                this.packetSize = 120;
            }
            else
            {
                fileName = "p30_0x0025.bin";
                this.packetSize = 16;
            }
            InputStream is = getAssets().open(fileName);
            int size = is.available();
            fileBytes = new byte[size];
            int readSize = is.read(fileBytes, 0, fileBytes.length);
            // This is ceiling division. For example, 1000 bytes at 16 per packet gives 62 full
            // packets plus one for the 8-byte tail, 63 in all. At 120 per packet it gives 9.
            packetCount = (readSize % packetSize == 0) ? (readSize / packetSize) : ((readSize / packetSize) + 1);
            is.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registered from the first start until destroy, so replies and connection changes
        // arriving while stopped still move the update on.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        // Loaded on the first start so fileBytes, packetSize and packetCount match the model before
        // start() runs.
        if (fileBytes == null)
        {
            loadFile();
            start();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        stopScan();
        super.onDestroy();
    }

    private void start()
    {
        // Nothing happens when no device is connected. Mode 255 is the state in which streaming
        // starts; any other mode gets a switch request, whose outcome arrives as a DevModeEvent.
        if (Array_P30.instance.get().isConnected())
        {
            if (Array_P30.instance.get().getMode() == 255)
            {
                startOTA();
            }
            else
            {
                Array_P30.instance.get().switchOtaMode();
            }
        }
    }

    private void startOTA()
    {
        // Clearing the flag means a disconnect during this transfer leads to a rescan rather than
        // the success dialog.
        isComplete = false;
        int fileLength = fileBytes.length;
        Array_P30.instance.get().writeOtaStart(fileLength);
        for (int i = 0; i < packetCount; i++)
        {
            int offset = i * packetSize;
            // Every packet is packetSize bytes except the last, which holds the remainder. With
            // 1000 bytes at 16 per packet, index 62 starts at offset 992 and carries 8 bytes.
            int length = Math.min((fileBytes.length - offset), packetSize);
            byte[] dst = new byte[length];
            if (length >= 0)
                System.arraycopy(fileBytes, offset, dst, 0, length);
            // Each packet is tagged with its index i, from 0 to packetCount - 1. That is the same
            // range the progress reply is scaled against.
            Array_P30.instance.get().writeOtaData(i, dst);
        }
    }

    private void startScan()
    {
        if (scanning)
        {
            return;
        }
        BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        scanner.startScan(scanCallback);
        scanning = true;
    }

    private void stopScan()
    {
        if (!scanning)
        {
            return;
        }
        BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        scanner.stopScan(scanCallback);
        scanning = false;
    }

    private void showSuccessDialog()
    {
        // The dialog is built once and reused. Its confirm callback sets RESULT_OK, which the
        // launcher in P30OtaActivity turns into closing that screen too.
        if (successDialog == null)
        {
            successDialog = new HintDialog(this);
            successDialog.setCallback(dialog ->
            {
                dialog.dismiss();
                setResult(Activity.RESULT_OK);
                finish();
            });
        }
        successDialog.show();
        successDialog.setMsg(getString(R.string.p30_ota_complete));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnectionEvent(DevConnectionEvent event)
    {
        // State 0 leads to either the success dialog or a rescan. Any other state stops a running
        // scan.
        if (event.state == 0)
        {
            if (isComplete)
            {
                showSuccessDialog();
            }
            else
            {
                int mode = Array_P30.instance.get().getMode();
                BluetoothDevice device = Array_P30.instance.get().getDevice();
                // In mode 1 the bond to the current device is removed before rescanning.
                if (mode == 1)
                {
                    BluetoothUtils.removeBond(device);
                }
                startScan();
            }
        }
        else
        {
            stopScan();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevModeEvent(DevModeEvent event)
    {
        if (Array_P30.instance.get().getMode() == 255)
        {
            //是OTA模式，则开始升级。
            startOTA();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevWriteEvent(DevWriteEvent event)
    {
        // Only replies whose first byte is 41 carry progress. Bytes 1 and 2 hold a little-endian
        // packet index.
        if ((event.data[0] & 0xFF) == 41)
        {
            short seq = ByteBuffer.wrap(event.data, 1, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
            // The index is scaled so that the last packet reads 100. With 63 packets, index 31
            // gives 31 * 100 / 62 = 50, and index 62 gives 100, which sets isComplete.
            int progress = (int) (seq * 100.f / (packetCount - 1));
            vProgress.setProgress(progress);
            if (progress == 100)
            {
                Toast.makeText(this, R.string.p30_ota_send_complete, Toast.LENGTH_LONG).show();
                isComplete = true;
            }
        }
    }
}
