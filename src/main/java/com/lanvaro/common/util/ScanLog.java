package com.lanvaro.common.util;

import android.bluetooth.BluetoothDevice;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

import timber.log.Timber;

@SuppressWarnings("NullableProblems")
public class ScanLog extends ScanCallback {

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        BluetoothDevice device = result.getDevice();
        // The name is null for devices that advertise none, and Timber prints it as "null".
        Timber.d("onScanResult(%s){address=%s, name=%s}", callbackType, device.getAddress(), device.getName());
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        // Only the batch size is logged, not the devices in it.
        Timber.d("onBatchScanResults(%s)", results.size());
    }

    @Override
    public void onScanFailed(int errorCode) {
        Timber.d("onScanFailed(%s)", errorCode);
    }
}
