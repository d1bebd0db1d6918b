/*
 * Finds and connects a supported keyboard over Bluetooth LE, then opens the main, OTA or mapping
 * screen. BackService is started on creation and stopped on destroy, when Keyboard_K30 is also
 * disconnected. While the activity is resumed it listens for connection events and scans, and the
 * scan callback stops at the first device whose name maps to K30, K6 or K5, connecting it if
 * bonded or else starting a bond. The hint text and spinner follow Keyboard_K30.isConnected. Each
 * button derives the model from the current device's name and passes it as the "model" extra.
 */
package com.lanvaro.k30.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.BluetoothUtils;
import com.lanvaro.common.util.ScanLog;
import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30ActivitySearchBinding;
import com.lanvaro.k30.device.Keyboard_K30;
import com.lanvaro.k30.service.BackService;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class K30SearchActivity extends ImmersiveActivity {
    private K30ActivitySearchBinding binding;

    /**
     * True from a started scan until stopScan, so neither call acts twice on the shared scanner
     * with the same callback.
     */
    private boolean scanning;
    /**
     * Limits the permission request to one per onStart, so repeated onResume calls within one
     * start do not ask again.
     */
    private boolean permissionsRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init immersionBar
        ImmersionBar.with(this).init();

        // setup view
        binding = K30ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        startService(new Intent(this, BackService.class));

        binding.btnEnter.setOnClickListener(v -> enter());

        // start OTA
        binding.btnOta.setOnClickListener(v -> {
            // Keyboard_K30 must already hold a device here, because the model comes from that
            // device's name.
            int model = DeviceModel.getModelByName(Keyboard_K30.instance.getDevice().getName());
            Intent intent = new Intent(this, K30OtaActivity.class);
            intent.putExtra("model", model);
            startActivity(intent);
        });

        binding.btnConsole.setOnClickListener(v -> {
            int model = DeviceModel.getModelByName(Keyboard_K30.instance.getDevice().getName());
            // The console button opens the mapping screen with the same model extra.
            Intent intent = new Intent(this, K5MappingActivity.class);
            intent.putExtra("model", model);
            startActivity(intent);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every start, so a new visit may ask for permissions once more.
        permissionsRequested = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
        // Refreshes the hint first, because connection events posted while paused were not
        // delivered here.
        onConnectStateChange();
        startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning is bound to the resumed state, and stopScan does nothing if no scan is running.
        stopScan();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Keyboard_K30.instance.disconnect();
        EventBus.getDefault().unregister(this);

        stopService(new Intent(this, BackService.class));
    }

    private void startScan() {
        // Scanning starts only when the keyboard is idle. Each later check makes a request (for
        // permissions, once per start) and returns; onResume runs startScan again when the user
        // comes back.
        if (!Keyboard_K30.instance.isIdle())
            return;

        if (!BluetoothUtils.checkBluetoothEnable()) {
            BluetoothUtils.requestBluetooth(this);
            return;
        }

        if (!BluetoothUtils.checkPermissions(this)) {
            if (!permissionsRequested) {
                permissionsRequested = true;
                BluetoothUtils.requestPermissions(this);
            }
            return;
        }

        if (!BluetoothUtils.checkLocationService(this)) {
            BluetoothUtils.requestLocationService(this);
            return;
        }

        // Stops a second scan from starting when onResume or a connection event calls this again.
        if (scanning)
            return;

        BluetoothLeScannerCompat.getScanner().startScan(scanCallback);
        scanning = true;
    }

    private void stopScan() {
        if (!scanning)
            return;
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        scanning = false;
    }

    /**
     * Each override calls super first, so the ScanLog handling still runs.
     */
    private final ScanCallback scanCallback = new ScanLog() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            // Once the keyboard is no longer idle, the next result only stops the scan.
            if (!Keyboard_K30.instance.isIdle()) {
                stopScan();
                return;
            }

            int model = DeviceModel.getModelByName(result.getDevice().getName());

            // Only K30, K6 and K5 names are acted on; other devices are ignored and the scan keeps
            // running.
            switch (model) {
                case DeviceModel.MODEL_K30:
                case DeviceModel.MODEL_K6:
                case DeviceModel.MODEL_K5:
                    stopScan();

                    // A bonded device is connected at once; otherwise bonding starts, and scanning
                    // stays stopped until a later startScan.
                    if (BluetoothUtils.checkDeviceBondState(result.getDevice())) {
                        Keyboard_K30.instance.connect(result.getDevice(), getApplicationContext());
                    } else {
                        result.getDevice().createBond();
                    }
                    break;
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // Clearing the flag lets the next onResume or state-0 event start a fresh scan.
            stopScan();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnStateEvent(DevConnectionEvent event) {
        // State 2 only refreshes the hint, while state 0 also calls startScan, which scans only if
        // the keyboard is idle.
        switch (event.state) {
            case 2:
                onConnectStateChange();
                break;

            case 0:
                onConnectStateChange();
                startScan();
                break;
        }
    }

    private void onConnectStateChange() {
        boolean connected = Keyboard_K30.instance.isConnected();
        // Connected hides the spinner and shows the connected hint; otherwise the spinner and the
        // searching hint are shown.
        binding.tvHint.setText(connected ? R.string.k30_search_connected : R.string.k30_search_searching);
        binding.progress.setVisibility(connected ? View.GONE : View.VISIBLE);
    }

    private void enter() {
        int model = DeviceModel.getModelByName(Keyboard_K30.instance.getDevice().getName());
        Intent intent = new Intent(this, K30MainActivity.class);
        intent.putExtra("model", model);
        startActivity(intent);
    }
}
