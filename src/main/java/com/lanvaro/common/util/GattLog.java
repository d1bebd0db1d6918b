/*
 * Logs each overridden GATT callback through Timber at debug level and does nothing else, so it
 * can stand in for a BluetoothGattCallback or be subclassed. Status and state codes are printed as
 * raw numbers. For descriptors and characteristics it logs the payload length and a spaced hex
 * dump from HexDump. A null payload is logged as length 0 with empty text, so no callback throws
 * on an unset value.
 */
package com.lanvaro.common.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import timber.log.Timber;

@SuppressWarnings("NullableProblems")
public class GattLog extends BluetoothGattCallback {

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // newState is a profile state code such as 2 for connected or 0 for disconnected.
        Timber.d("onConnectionStateChange(%s, %s)", status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Timber.d("onServicesDiscovered(%s)", status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Logs the value currently held by the descriptor object when the callback runs.
        byte[] value = descriptor.getValue();
        if (value == null) {
            Timber.d("onDescriptorWrite(%s)[%s] %s", status, 0, "");
        } else {
            Timber.d("onDescriptorWrite(%s)[%s] %s", status, value.length, HexDump.toHexStringWithSpace(value));
        }
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        byte[] value = descriptor.getValue();
        if (value == null) {
            Timber.d("onDescriptorRead(%s)[%s] %s", status, 0, "");
        } else {
            Timber.d("onDescriptorRead(%s)[%s] %s", status, value.length, HexDump.toHexStringWithSpace(value));
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Logs the value currently held by the characteristic object when the callback runs.
        byte[] value = characteristic.getValue();
        if (value == null) {
            Timber.d("onCharacteristicWrite(%s)[%s] %s", status, 0, "");
        } else {
            Timber.d("onCharacteristicWrite(%s)[%s] %s", status, value.length, HexDump.toHexStringWithSpace(value));
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] value = characteristic.getValue();
        if (value == null) {
            Timber.d("onCharacteristicRead(%s)[%s] %s", status, 0, "");
        } else {
            Timber.d("onCharacteristicRead(%s)[%s] %s", status, value.length, HexDump.toHexStringWithSpace(value));
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // This is the two-argument callback form, which has no status, so only the length and hex
        // are logged.
        byte[] value = characteristic.getValue();
        if (value == null) {
            Timber.d("onCharacteristicChanged()[%s] %s", 0, "");
        } else {
            Timber.d("onCharacteristicChanged()[%s] %s", value.length, HexDump.toHexStringWithSpace(value));
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // mtu is the negotiated size in bytes, and status 0 means success.
        Timber.d("onMtuChanged(%s,%s)", mtu, status);
    }
}
