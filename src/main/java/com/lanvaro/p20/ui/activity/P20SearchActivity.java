/*
 * Finds the gamepad over BLE, connects to it and then lets the user open P20MainActivity, all
 * through one button. The button's label and action follow a four-value state: disconnected,
 * scanning, connecting or connected. From disconnected, a tap checks Bluetooth, permissions and
 * location, then starts a scan filtered by device name. The first result stops the scan and asks
 * Gamepad_P20 to connect. Connection changes arrive on the main thread as DevConnectionEvent and
 * move the state to connected or disconnected. onResume re-reads the real connection, onPause
 * stops scanning and event delivery, and onDestroy detaches the presenter and closes the GATT.
 */
package com.lanvaro.p20.ui.activity;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.BluetoothUtils;
import com.lanvaro.common.util.ScanLog;
import com.lanvaro.p20.R;
import com.lanvaro.p20.databinding.P20ActivitySearchBinding;
import com.lanvaro.p20.device.Gamepad_P20;
import com.lanvaro.p20.di.DaggerP20Component;
import com.lanvaro.p20.presenter.P20LoginContract;
import com.lanvaro.p20.presenter.P20LoginPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P20SearchActivity extends ImmersiveActivity implements P20LoginContract.View {

    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_SCANNING = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;

    @Inject
    P20LoginPresenter presenter;

    private P20ActivitySearchBinding binding;

    /**
     * Only startScan, stopScan, the scan callback, onResume and the connection event change this
     * value, and onStateChanged must follow to redraw the button.
     */
    private int state = STATE_DISCONNECTED;
    private final List<ScanFilter> filters = new ArrayList<>();
    private final ScanCallback scanCallback = new ScanLog() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // stopScan only acts while the state is scanning, so it must run before the state
            // becomes connecting. Otherwise the scan would keep running and could start further
            // connects.
            stopScan();
            state = STATE_CONNECTING;
            onStateChanged();
            // 连接找到的第一个设备
            Gamepad_P20.instance.connect(result.getDevice(), getApplicationContext());
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // A failed scan drops the state back to disconnected through stopScan.
            stopScan();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = P20ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initPresenter();
        initScan();
        initViews();
    }

    private void initPresenter() {
        // Injection has to happen before presenter is used on the next line.
        DaggerP20Component.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);

        presenter.attach(this);
        presenter.login();
    }

    private void initScan() {
        // Scan results are limited to devices advertising this exact name.
        ScanFilter filter = new ScanFilter.Builder()
                .setDeviceName("PXNTOOL")
                .build();
        filters.add(filter);
    }

    private void initViews() {
        binding.tvSearch.setOnClickListener(v -> {
            switch (state) {
                case STATE_DISCONNECTED:
                    // startScan may return early to ask for Bluetooth, permissions or location;
                    // the state then stays disconnected and the redraw just shows the start label
                    // again.
                    startScan();
                    onStateChanged();
                    break;
                case STATE_SCANNING:
                    stopScan();
                    onStateChanged();
                    break;
                // Taps are ignored while connecting; the state leaves this value only through a
                // connection event or onResume.
                case STATE_CONNECTING:
                    // nothing
                    break;
                case STATE_CONNECTED:
                    enter();
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means connection events are only handled
        // while the screen is in front; onResume then catches up by reading the device directly.
        EventBus.getDefault().register(this);

        if (Gamepad_P20.instance.isConnected()) {
            state = STATE_CONNECTED;
        } else {
            state = STATE_DISCONNECTED;
        }
        onStateChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();

        stopScan();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        // Leaving this screen for good closes the device's GATT connection.
        Gamepad_P20.instance.closeGatt();
    }

    private void startScan() {
        // This guard keeps repeated taps from starting a second scan; scanning is only entered
        // from disconnected.
        if (state != STATE_DISCONNECTED) {
            return;
        }

        // 检查蓝牙，如果手机上蓝牙没开，Android 是不允许扫描设备的。
        if (!BluetoothUtils.checkBluetoothEnable()) {
            BluetoothUtils.requestBluetooth(this);
            return;
        }

        // 检查并请求运行时权限
        if (!BluetoothUtils.checkPermissions(this)) {
            BluetoothUtils.requestPermissions(this);
            return;
        }

        // 未开启定位服务时，请求开启定位服务
        if (!BluetoothUtils.checkLocationService(this)) {
            BluetoothUtils.requestLocationService(this);
            return;
        }

        BluetoothLeScannerCompat.getScanner().startScan(filters, null, scanCallback);
        state = STATE_SCANNING;
    }

    private void stopScan() {
        // Without a running scan there is nothing to stop, and the state is left unchanged, for
        // example while connecting.
        if (state != STATE_SCANNING) {
            return;
        }

        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        state = STATE_DISCONNECTED;
    }

    private void onStateChanged() {
        switch (state) {
            case STATE_DISCONNECTED:
                binding.tvSearch.setText(R.string.p20_search_start);
                break;
            case STATE_SCANNING:
                binding.tvSearch.setText(android.R.string.cancel);
                break;
            case STATE_CONNECTING:
                binding.tvSearch.setText(R.string.p20_search_connecting);
                break;
            case STATE_CONNECTED:
                binding.tvSearch.setText(R.string.p20_search_go);
                break;
        }
        // The searching indicator is visible only in the scanning state.
        binding.vSearching.setVisibility(state == STATE_SCANNING ? View.VISIBLE : View.GONE);
    }

    // 进入配置界面
    private void enter() {
        Intent intent = new Intent(this, P20MainActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnStateEvent(DevConnectionEvent event) {
        // Only connected and disconnected are handled; other GATT states leave the button as it
        // is.
        switch (event.state) {
            case BluetoothGatt.STATE_DISCONNECTED:
                state = STATE_DISCONNECTED;
                onStateChanged();
                break;
            case BluetoothGatt.STATE_CONNECTED:
                state = STATE_CONNECTED;
                onStateChanged();
                // Once connected, the screen asks the device for its state.
                Gamepad_P20.instance.readDeviceState();
                break;
        }
    }

    /**
     * The login result from the presenter is not used by this screen.
     */
    @Override
    public void onCompleted() {
        // nothing
    }
}
