/*
 * Runs the Bluetooth LE link to the wheel as a single shared object. connect starts GATT; on
 * connection it discovers services, enables notifications through a descriptor write, and only
 * that write's completion marks the state as connected (2). Outgoing commands go through a queue
 * sent one packet at a time: a write completion removes the head, and the next packet goes out
 * when the following notification arrives. Each notification is decoded by its first byte into
 * DeviceState or DeviceProfile, and an EventBus event tells listeners what changed.
 */
package com.lanvaro.v9.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.event.DevStateEvent;
import com.lanvaro.common.util.GattLog;
import com.lanvaro.v9.event.V9ProfileWriteEvent;
import com.lanvaro.v9.event.V9TestEvent;
import com.lanvaro.v9.event.V9UpdateEvent;
import com.lanvaro.v9.util.CRC16;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class Wheel_V9 {

    /**
     * Reading Holder.instance here creates the one object when Wheel_V9 is first initialised.
     */
    public static Wheel_V9 instance = Holder.instance;

    private BluetoothDevice device;
    /**
     * Set on connection and cleared to null on failure or disconnection.
     */
    private BluetoothGatt bluetoothGatt;
    private BluetoothGattCharacteristic gattCharacteristic;

    // 0 = idle, 2 = connected, 3 = disconnecting
    private int state;
    // CRC of each write-profile packet, by packet index
    private final int[] chkSum = new int[3];
    /**
     * True from a characteristic write until its completion callback; read and written only under
     * this object's monitor.
     */
    private boolean writing;
    /**
     * The head is the packet in flight or next to send; it is removed only in
     * onCharacteristicWrite.
     */
    private final List<byte[]> writeQueue = new ArrayList<>();

    private final DeviceProfile deviceProfile = new DeviceProfile();
    private final DeviceState deviceState = new DeviceState();

    private Wheel_V9() {
    }

    /**
     * Does not change state; it stays as it was until the notification descriptor write completes.
     */
    public void connect(BluetoothDevice device, Context context) {
        this.device = device;
        device.connectGatt(context, false, gattCallback);
    }

    /**
     * Reports 3 at once; the callback later reports 0 when the link drops.
     */
    public void disconnect() {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            setState(3);
        }
    }

    public boolean isIdle() {
        return state == 0;
    }

    public boolean isConnected() {
        return state == 2;
    }

    /**
     * Posts both events on every call, even when the value is unchanged.
     */
    public void setState(int state) {
        this.state = state;
        EventBus.getDefault().post(new DevConnectionEvent(state));
        EventBus.getDefault().post(new DevStateEvent(device, state));
    }

    public int getState() {
        return state;
    }

    public DeviceState getDeviceState() {
        return deviceState;
    }

    public DeviceProfile getDeviceProfile() {
        return deviceProfile;
    }

    /**
     * Packets are dropped while not connected. It sends only when the queue was empty before the
     * add, e.g. of readProfile's three packets only the first goes out at once.
     */
    public synchronized void write(byte[] bytes) {
        if (!isConnected()) {
            return;
        }
        writeQueue.add(bytes);
        if (writeQueue.size() != 1) {
            return;
        }
        write();
    }

    /**
     * Does nothing while a write is in flight, which keeps one write outstanding at a time.
     */
    private synchronized void write() {
        if (!isConnected()) {
            return;
        }
        if (!writing && writeQueue.size() > 0) {
            byte[] data = writeQueue.get(0);
            gattCharacteristic.setValue(data);
            bluetoothGatt.writeCharacteristic(gattCharacteristic);
            writing = true;
        }
    }

    public void readState() {
        write(new byte[] {});
    }

    /**
     * Requests pages 0 to 2 for the current mode; replies arrive as type 209.
     */
    public void readProfile() {
        for (int i = 0; i < 3; i++) {
            write(new byte[] { 81, (byte) deviceState.mode, (byte) i });
        }
    }

    /**
     * Each packet's page index in pkg[2] must be 0 to 2 to fit chkSum. The CRC is taken after the
     * mode byte is written, so it covers the bytes actually sent.
     */
    public void writeProfile(DeviceProfile deviceProfile, int mode) {
        for (byte[] pkg : deviceProfile.pack()) {
            pkg[1] = (byte) mode;
            // 16位校验和
            chkSum[pkg[2]] = CRC16.CRC16_Check(pkg, pkg.length);
            write(pkg);
        }
    }

    public void switchMode(int mode) {
        write(new byte[] { 83, 0x01, (byte) mode });
    }

    public void writeMapping(int keyCode, int targetCode) {
        write(new byte[] { 83, 0x02, (byte) deviceState.mode, (byte) keyCode, (byte) targetCode });
    }

    public void writeSensitivity(int sensitivity) {
        write(new byte[] { 83, 0x03, (byte) deviceState.mode, (byte) sensitivity });
    }

    public void writeAngle(int angle) {
        write(new byte[] {});
    }

    public void writeVibrate(int vibrate) {
        write(new byte[] { 83, 0x05, (byte) deviceState.mode, (byte) vibrate });
    }

    public void writeProfileReset() {
        write(new byte[] { 83, 0x08, (byte) deviceState.mode });
    }

    public void toggleTestMode(boolean enable) {
        write(new byte[] {});
    }

    private final BluetoothGattCallback gattCallback = new GattLog() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                bluetoothGatt = gatt;
                gatt.discoverServices();
            }
            // Any failed status tears down too, even with a connected state; the queue and flag
            // are reset so a new connection starts empty.
            if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothGatt.STATE_DISCONNECTED) {
                setState(0);
                gatt.close();
                bluetoothGatt = null;
                synchronized (Wheel_V9.this) {
                    writeQueue.clear();
                    writing = false;
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

            BluetoothGattService service = gatt.getService(UUID.fromString(""));
            // Without the service, state never reaches 2, so every write is dropped.
            if (service == null) return;

            gattCharacteristic = service.getCharacteristic(UUID.fromString(""));
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(""));

            enableNotification(gatt, characteristic);
        }

        private void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            gatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(""));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // Marks connected regardless of the descriptor write's status.
            setState(2);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            synchronized (Wheel_V9.this) {
                writing = false;
                writeQueue.remove(0);
            }
            handleWriteData(characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            handleNotifyData(characteristic.getValue());
            // Sends the next queued packet, so the queue advances one packet per notification.
            write();
        }
    };

    private void handleWriteData(byte[] bytes) {
    }

    /**
     * The first byte selects the handler: 208 state, 209 profile page, 210 profile-write check,
     * 211 or 83 setting echo, 212 test data.
     */
    private void handleNotifyData(byte[] bytes) {

        int cmd_type = bytes[0] & 0xFF;
        if (cmd_type == 208) {
            deviceState.unpack(bytes);
            EventBus.getDefault().post(new V9UpdateEvent(1));
        }
        if (cmd_type == 209) {
            int page = bytes[2] & 0xFF;
            deviceProfile.unpack(bytes);
            // Page 2 is the last of the three pages readProfile asks for.
            if (page == 2) {
                EventBus.getDefault().post(new V9UpdateEvent(2));
            }
        }
        if (cmd_type == 210) {
            int mode = bytes[2] & 0xFF;
            // The stored CRC is cut to 16 bits before comparing: 0xBEEF stored as 48879 becomes
            // -16657, matching received bytes EF BE.
            short chkSum = ByteBuffer.wrap(bytes, 3, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
            EventBus.getDefault().post(new V9ProfileWriteEvent(mode, (short) this.chkSum[mode] == chkSum));
        }
        // 83 is also the outgoing command byte, so an echoed command is handled the same way as
        // 211.
        if (cmd_type == 211 || cmd_type == 83) {
            int item = bytes[1] & 0xFF;
            if (item == 0x01) {
                deviceState.mode = bytes[2] & 0xFF;
                EventBus.getDefault().post(new V9UpdateEvent(3));
            }
            if (item == 0x02) {
                int keyCode = bytes[3] & 0xFF;
                int targetCode = bytes[4] & 0xFF;
                deviceProfile.getKeymap().put(keyCode, targetCode);
                EventBus.getDefault().post(new V9UpdateEvent(4));
            }
            if (item == 0x03) {
                int sensitivity = bytes[3] & 0xFF;
                deviceProfile.setSensitivity(sensitivity);
                EventBus.getDefault().post(new V9UpdateEvent(5));
            }
            if (item == 0x04) {
                deviceState.angleMode = bytes[3] & 0xFF;
                short angle = ByteBuffer.wrap(bytes, 4, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                deviceProfile.setAngle(angle);
                EventBus.getDefault().post(new V9UpdateEvent(6));
            }
            if (item == 0x05) {
                deviceProfile.setVibrate(bytes[3] & 0xFF);
                EventBus.getDefault().post(new V9UpdateEvent(7));
            }
            if (item == 0x06) {
                deviceState.pedalState = bytes[3] & 0xFF;
                EventBus.getDefault().post(new V9UpdateEvent(8));
            }
            if (item == 0x07) {
                deviceState.leverState = bytes[3] & 0xFF;
                EventBus.getDefault().post(new V9UpdateEvent(9));
            }
            // Reset changes nothing locally and only posts the event.
            if (item == 0x08) {
                EventBus.getDefault().post(new V9UpdateEvent(10));
            }
        }

        if (cmd_type == 212) {
            if (bytes[1] == 0x03) {
                // A new object per packet means unpack's duplicate check never spans two packets.
                TestData testData = new TestData();
                testData.unpack(bytes);
                EventBus.getDefault().post(new V9TestEvent(testData));
            }
        }
    }

    private static class Holder {
        private static final Wheel_V9 instance = new Wheel_V9();
    }
}
