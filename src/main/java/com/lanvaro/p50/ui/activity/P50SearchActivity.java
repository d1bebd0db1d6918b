/*
 * Scans over Bluetooth LE for a gamepad whose name has a fixed prefix, connects through one of two
 * device singletons, then opens the matching main screen. One state field moves from disconnected
 * to scanning, connecting and connected. The search button's action depends on that field, and
 * onStateChanged redraws the button, the scanning indicator and the upgrade entry from it.
 * Connection results arrive as EventBus events between onResume and onPause, and onResume
 * re-derives the state from the singleton's connection. On creation it also signs in and caches
 * the returned token.
 */
package com.lanvaro.p50.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.data.cache.IntelligentCache;
import com.lanvaro.bbs.domain.entity.LoginData;
import com.lanvaro.bbs.domain.entity.LoginParams;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.common.util.BluetoothUtils;
import com.lanvaro.common.util.ScanLog;
import com.lanvaro.common.util.SubscriberLog;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50ActivitySearchBinding;
import com.lanvaro.p50.device.Gamepad_P50;
import com.lanvaro.p50.device.PXN_P50S;
import com.lanvaro.p50.di.DaggerP50Component;

import javax.inject.Inject;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class P50SearchActivity extends ImmersiveActivity {

    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_SCANNING = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;

    private P50ActivitySearchBinding binding;
    private int state = STATE_DISCONNECTED;
    /**
     * Stays MODEL_P50 until a scan result picks another model. It decides which singleton
     * onResume, onDestroy and enter() use.
     */
    private int deviceModel = DeviceModel.MODEL_P50;

    @Inject
    PwdLoginUseCase loginUseCase;
    @Inject
    Cache<String, Object> extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initComponent();
        initScan();
        initView();
    }

    private void initComponent() {
        DaggerP50Component.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);
        // Login runs once per creation, right after injection, because it needs both loginUseCase
        // and extras.
        login();
    }

    private void initView() {
        binding.tvSearch.setOnClickListener(v -> {
            // While connecting, a tap does nothing, because no case matches that state.
            switch (state) {
                case STATE_DISCONNECTED:
                    // startScan may only request Bluetooth, permissions or location and leave the
                    // state disconnected. onStateChanged then redraws whichever state results.
                    startScan();
                    onStateChanged();
                    break;
                case STATE_CONNECTED:
                    enter();
                    break;
                case STATE_SCANNING:
                    stopScan();
                    onStateChanged();
                    break;
            }
        });

        binding.tvOta.setOnClickListener(v -> startActivity(new Intent(this, P50UpgradeActivity.class)));
    }

    private void login() {
        LoginParams params = new LoginParams();
        params.setAccount("10000000000");
        params.setPwd("YOUR_PASSWORD");
        loginUseCase.execute(params, new SubscriberLog<RespStatus<LoginData>>() {
            @Override
            public void onNext(RespStatus<LoginData> status) {
                super.onNext(status);
                // Only a status of 200 caches the token, under a key from
                // IntelligentCache.getKeyOfKeep. Other responses and errors are left to
                // SubscriberLog.
                if (status.getStatus() == 200) {
                    LoginData data = status.getContent();
                    extras.put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"), data.getToken());
                }
            }
        });
    }

    private void onStateChanged() {
        switch (state) {
            case STATE_DISCONNECTED:
                binding.tvSearch.setText(R.string.p50_search_start);
                break;
            case STATE_SCANNING:
                binding.tvSearch.setText(R.string.p50_search_cancel);
                break;
            case STATE_CONNECTING:
                binding.tvSearch.setText(R.string.p50_search_connecting);
                break;
            case STATE_CONNECTED:
                binding.tvSearch.setText(R.string.p50_search_enter);
                break;
        }
        // The scanning indicator shows only while scanning, and the upgrade entry shows only once
        // connected.
        binding.vSearching.setVisibility(state == STATE_SCANNING ? View.VISIBLE : View.GONE);
        binding.tvOta.setVisibility(state == STATE_CONNECTED ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Recomputing here picks up connections or drops that happened while another screen was in
        // front.
        boolean connected = deviceModel == DeviceModel.MODEL_P50S ? PXN_P50S.instance.isConnected() : Gamepad_P50.instance.isConnected();
        state = connected ? STATE_CONNECTED : STATE_DISCONNECTED;
        onStateChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends an active scan. stopScan does nothing in any other state.
        stopScan();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When this screen is destroyed, the GATT link is closed on the singleton that matches
        // deviceModel.
        if (deviceModel == DeviceModel.MODEL_P50S) {
            PXN_P50S.instance.closeGatt();
        } else {
            Gamepad_P50.instance.closeGatt();
        }
    }

    private final ScanCallback scanCallback = new ScanLog() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            String deviceName = result.getDevice().getName();
            Timber.d("Device:%s", deviceName);
            if (TextUtils.isEmpty(deviceName)) return;
            // The prefix match ignores case, and names that are null or empty were skipped above.
            // The scan is stopped before connecting, and state shows connecting
            // until a connection event arrives.
            if (deviceName.toUpperCase().startsWith("PXN-P50")) {
                // stopScan must run before the state becomes CONNECTING, because it returns early
                // unless the state is SCANNING and would otherwise leave the scan running.
                stopScan();
                state = STATE_CONNECTING;
                onStateChanged();
                BluetoothDevice device = result.getDevice();
                // An exact, case-insensitive match on the S-model name selects MODEL_P50S and its
                // own driver. Otherwise the L-model name gives MODEL_P50L and any other prefixed
                // name gives MODEL_P50, both driven by Gamepad_P50.
                if (deviceName.equalsIgnoreCase("PXN-P50S")) {
                    deviceModel = DeviceModel.MODEL_P50S;
                    PXN_P50S.instance.connect(device, getApplicationContext());
                } else {
                    deviceModel = deviceName.equalsIgnoreCase("PXN-P50L") ? DeviceModel.MODEL_P50L : DeviceModel.MODEL_P50;
                    Gamepad_P50.instance.connect(device, getApplicationContext());
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // A failed scan resets the state to disconnected, so the next tap can start a scan
            // again.
            stopScan();
        }
    };

    private void initScan() {

    }

    private void startScan() {
        // Only a disconnected screen starts a scan, so a second tap can't start it twice.
        if (state != STATE_DISCONNECTED) return;
        // The checks run in order: Bluetooth enabled, then permissions, then location service. The
        // first one that fails is requested and no scan starts, so the user taps again after
        // granting it.
        if (!BluetoothUtils.checkBluetoothEnable()) {
            BluetoothUtils.requestBluetooth(this);
        } else {
            if (!BluetoothUtils.checkPermissions(this)) {
                BluetoothUtils.requestPermissions(this);
            } else if (!BluetoothUtils.checkLocationService(this)) {
                BluetoothUtils.requestLocationService(this);
            } else {
                // nordic
                BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
                BluetoothLeScannerCompat.getScanner().startScan(scanCallback);
                state = STATE_SCANNING;
            }
        }
    }

    private void stopScan() {
        if (state != STATE_SCANNING) return;
        // nordic
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        state = STATE_DISCONNECTED;
    }

    private void enter() {
        // MODEL_P50S opens its own main screen. Other models share P50MainActivity and pass the
        // model along.
        if (deviceModel == DeviceModel.MODEL_P50S) {
            P50sMainActivity.Start(this);
        } else {
            P50MainActivity.startActivity(this, deviceModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevConnStateEvent(DevConnectionEvent event) {
        // Event state 2 means connected and 0 means disconnected. Other values leave the state
        // unchanged, so CONNECTING persists until one of those two arrives.
        switch (event.state) {
            case 2:
                state = STATE_CONNECTED;
                onStateChanged();
                // Right after connecting, battery, version and sleep settings are requested from
                // the same singleton that the scan connected through.
                if (deviceModel == DeviceModel.MODEL_P50S) {
                    PXN_P50S.instance.readBattery();
                    PXN_P50S.instance.readVersion();
                    PXN_P50S.instance.readSleep();
                } else {
                    Gamepad_P50.instance.readBattery();// 电量
                    Gamepad_P50.instance.readVersion();// 版本号
                    Gamepad_P50.instance.readSleep();// 休眠设置
                }
                break;
            case 0:
                state = STATE_DISCONNECTED;
                onStateChanged();
                break;
        }
    }

}
