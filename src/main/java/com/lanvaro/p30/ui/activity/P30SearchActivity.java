/*
 * Finds and connects the controller, then offers entry to the main screen or the firmware update
 * screen. A scan runs while the screen is resumed and the connection object is idle. Each scan
 * result is matched by name to a model, and a match is either connected straight away or paired
 * first. Connection events from the bus refresh the hint text and spinner and, on state 0, restart
 * scanning. The background service started in onCreate is stopped in onDestroy.
 */
package com.lanvaro.p30.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.BluetoothUtils;
import com.lanvaro.common.util.ScanLog;
import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30ActivitySearchBinding;
import com.lanvaro.p30.device.Gamepad_P30;
import com.lanvaro.p30.service.BackService;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P30SearchActivity extends ImmersiveActivity
{
    private P30ActivitySearchBinding binding;
    private boolean scanning;
    private boolean permissionsRequested;
    /**
     * Model of the device named in the most recent scan result. The callback overwrites it for
     * every result it handles, and enter passes it to the main screen.
     */
    private int model;

    private final ScanCallback scanCallback = new ScanLog()
    {
        @Override
        public void onScanResult(int callbackType, ScanResult result)
        {
            super.onScanResult(callbackType, result);
            if (!Gamepad_P30.instance.isIdle())
            {
                stopScan();
                return;
            }
            String name = result.getDevice().getName();
            model = DeviceModel.getModelByName(name);
            if (model == DeviceModel.MODEL_P30 || model == DeviceModel.MODEL_P30_PRO)
            {
                stopScan();
                // A matching device that is already bonded, or that has one of two fixed names, is
                // connected directly. Any other matching device is asked to pair instead. Scanning
                // has already stopped in both cases.
                if (BluetoothUtils.checkDeviceBondState(result.getDevice())
                        || name.equals("PXN-P30PROu")
                        || name.equals("PXN-P30u"))
                {
                    Gamepad_P30.instance.connect(result.getDevice(), getApplicationContext());
                }
                else
                {
                    result.getDevice().createBond();
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode)
        {
            super.onScanFailed(errorCode);
            // The scanning flag is cleared after a failure so that the next startScan call can try
            // again.
            stopScan();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        binding = P30ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        startService(new Intent(this, BackService.class));
        binding.btnEnter.setOnClickListener(v -> enter());
        binding.btnOta.setOnClickListener(v ->
        {
            // The model here comes from the connected device's name, not from the field set by
            // scanning.
            int model = DeviceModel.getModelByName(Gamepad_P30.instance.getDevice().getName());
            Intent intent = new Intent(P30SearchActivity.this, P30OtaActivity.class);
            intent.putExtra("model", model);
            startActivity(intent);
        });
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Allows one permission request per start, so a refusal isn't followed by a new prompt on
        // every resume.
        permissionsRequested = false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The bus subscription and the scan only run between onResume and onPause.
        EventBus.getDefault().register(this);
        onConnectStateChange();
        startScan();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        stopScan();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        //在返回键退出时，断开蓝牙连接。
        //当按下HOME键时(切到后台)，连接不能断开。
        Gamepad_P30.instance.disconnect();
        EventBus.getDefault().unregister(this);
        stopService(new Intent(this, BackService.class));
    }

    private void startScan()
    {
        // Checks run in order: idle connection, Bluetooth on, permissions granted, location
        // service on, not already scanning. A failed check asks for what is missing and returns
        // without scanning. The next onResume or state-0 event tries again.
        if (!Gamepad_P30.instance.isIdle()) return;
        boolean bluetoothEnable = BluetoothUtils.checkBluetoothEnable();
        if (!bluetoothEnable)
        {
            BluetoothUtils.requestBluetooth(this);
            return;
        }
        boolean locationEnable = BluetoothUtils.checkPermissions(this);
        if (!locationEnable)
        {
            if (!permissionsRequested)
            {
                permissionsRequested = true;
                BluetoothUtils.requestPermissions(this);
            }
            return;
        }
        boolean locationServiceEnable = BluetoothUtils.checkLocationService(this);
        if (!locationServiceEnable)
        {
            BluetoothUtils.requestLocationService(this);
            return;
        }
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

    private void onConnectStateChange()
    {
        boolean connected = Gamepad_P30.instance.isConnected();
        binding.tvHint.setText(connected ? R.string.p30_search_connected : R.string.p30_search_searching);
        binding.progress.setVisibility(connected ? View.GONE : View.VISIBLE);
    }

    private void enter()
    {
        Intent intent = new Intent(this, P30MainActivity.class);
        intent.putExtra("model", model);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnStateEvent(DevConnectionEvent event)
    {
        // State 2 only refreshes the hint. State 0 also restarts scanning so the controller can be
        // found again. Other states are ignored.
        switch (event.state)
        {
            case 2:
                onConnectStateChange();
                break;
            case 0:
                onConnectStateChange();
                startScan();
                break;
        }
    }
}
