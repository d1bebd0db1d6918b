/*
 * Runs one Bluetooth LE connection to the controller and turns its traffic into EventBus events.
 * connect starts a GATT connection, and the callback steps through a handshake: service discovery,
 * subscribing to notifications, an MTU request for one device name, and then state 2. Every
 * outgoing packet goes through write, which queues it. writeNext sends the head of the queue,
 * onCharacteristicWrite posts the echo and reads the characteristic back, and onCharacteristicRead
 * parses the reply, drops the head and sends the next packet, so only one packet is in flight at a
 * time. Notifications become input-test events, and every state change is posted as a connection
 * event.
 */
package com.lanvaro.p30.device;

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
import com.lanvaro.common.event.DevVersionEvent;
import com.lanvaro.common.util.GattLog;
import com.lanvaro.p30.device.event.DevModeEvent;
import com.lanvaro.p30.device.event.DevWriteEvent;
import com.lanvaro.p30.device.event.P30TestEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class Gamepad_P30 {
    /**
     * Filled from the holder when this class is initialised, so all callers share one object.
     */
    public static Gamepad_P30 instance = Holder.instance;
    private BluetoothGatt mGatt;
    private BluetoothDevice device;
    private BluetoothGattCharacteristic mCharacteristic;
    // 0 = idle, 1 = connecting, 2 = connected
    private int state;
    /**
     * Last mode byte read back from a 0x21 reply; it stays 0 until such a reply arrives.
     */
    private int mode;
    /**
     * True from the moment writeNext issues a write until onCharacteristicWrite or a disconnect
     * clears it.
     */
    private boolean writing;

    /**
     * The head is the packet currently in flight, and it stays in the list until its read-back
     * finishes, which is why write only starts sending when the size becomes exactly 1.
     */
    private final List<byte[]> writeQueue = new ArrayList<>();

    private final BluetoothGattCallback gattCallback = new GattLog() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Cleanup happens here rather than in disconnect, because disconnect only asks the
            // stack to drop the link. The queue is cleared under the same monitor that write and
            // writeNext hold.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                setState(0);
                gatt.close();
                mGatt = null;
                synchronized (Gamepad_P30.this) {
                    writeQueue.clear();
                    writing = false;
                }
            }
            // State stays at 1 here; it reaches 2 only after notifications, and for one device the
            // MTU, are set up.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mGatt = gatt;
                gatt.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            BluetoothGattService service = gatt.getService(UUID.fromString(""));
            // Returning here leaves the state at 1 and mCharacteristic unset, so write keeps
            // dropping packets.
            if (service == null) return;
            mCharacteristic = service.getCharacteristic(UUID.fromString(""));
            enableNotification(gatt, service.getCharacteristic(UUID.fromString("")));
            // This second subscription only enables notifications locally and writes no
            // descriptor. A missing service makes getCharacteristic throw, and that exception is
            // printed and ignored.
            try {
                BluetoothGattService sv = gatt.getService(UUID.fromString(""));
                BluetoothGattCharacteristic cc = sv.getCharacteristic(UUID.fromString(""));
                gatt.setCharacteristicNotification(cc, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 注册通知
         */
        private void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            gatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(""));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // The result arrives in onDescriptorWrite, which carries the handshake on.
            gatt.writeDescriptor(descriptor);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            byte[] value = descriptor.getValue();
            // The standard enable-notification descriptor value starts with 1, so this matches the
            // write made in enableNotification.
            if (value[0] == 1) {
                if (gatt.getDevice().getName().equals("")) {
                    // For this device name the connected state is deferred until onMtuChanged;
                    // other names become connected right away.
                    gatt.requestMtu(127);
                } else {
                    setState(2);
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            // Sets state 2 whatever MTU was granted and whatever status came back.
            if (gatt.getDevice().getName().equals("")) {
                setState(2);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // The head is not removed here, so writeNext is not called; the next packet waits for
            // the read-back below.
            writing = false;
            handleWriteData(characteristic.getValue());
            // Reading the characteristic back is what produces the device's reply for
            // handleReadData.
            gatt.readCharacteristic(characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            byte[] data = characteristic.getValue();
            handleReadData(data);
            // Removing index 0 drops the packet that this read confirmed, and writeNext then sends
            // the following one, if any.
            synchronized (Gamepad_P30.this) {
                writeQueue.remove(0);
                writeNext();
            }
        }

        /**
         * 数据接收
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Only notifications from the one input characteristic are parsed; others are passed
            // to the superclass and otherwise ignored.
            if (characteristic.getUuid().toString().equalsIgnoreCase("")) {
                handleNotifyData(characteristic.getValue());
            }
        }
    };

    public void connect(BluetoothDevice device, Context context) {
        this.device = device;
        // With autoConnect false, the stack makes one direct connection attempt, and its outcome
        // arrives in onConnectionStateChange.
        device.connectGatt(context, false, gattCallback);
        setState(1);
    }

    public void disconnect() {
        if (mGatt != null) {
            // Does nothing when no connection was ever established; state and queue are reset
            // later by the callback.
            mGatt.disconnect();
        }
    }

    public boolean isConnected() {
        return state == 2;
    }

    public boolean isIdle() {
        return state == 0;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    private void setState(int state) {
        this.state = state;
        // Two events are posted for each change, one with the state alone and one with the device
        // too, so listeners of either type see every transition.
        EventBus.getDefault().post(new DevConnectionEvent(state));
        EventBus.getDefault().post(new DevStateEvent(device, state));
    }

    /**
     * 读取固件版本
     */
    public void readVersion() {
        byte[] bytes = new byte[]{};
        // Like every sender, this goes through write, so it is dropped unless the state is 2. A
        // reply starting 0x20 is posted by handleReadData as a DevVersionEvent.
        write(bytes);
    }

    /**
     * 读取当前模式
     */
    public void readMode() {
        byte[] bytes = new byte[]{};
        write(bytes);
    }

    /**
     * 切换安卓模式
     */
    public void switchAndroidMode() {
        byte[] bytes = new byte[]{};
        write(bytes);
    }

    /**
     * 切换OTA模式
     */
    public void switchOtaMode() {
        byte[] bytes = new byte[]{};
        write(bytes);
    }

    /**
     * 写入屏幕数据
     */
    public void writeScreen(int orientation, int scale, boolean load) {
        byte[] bytes = new byte[]{};
        write(bytes);
    }

    public void writeButtonTouch(ButtonTouch touch) {
        // 18-byte packet with opcode 0x93. Y, X and the axial radius are sent low byte first: for
        // example Y = 1000 (0x03E8) becomes 0xE8, 0x03. Single-byte fields keep only their low 8
        // bits, so 300 would go out as 44.
        byte[] bytes = new byte[]{
                (byte) 0x93,
                (byte) touch.getCode(),
                (byte) touch.getType(),
                (byte) touch.getIndex(),
                (byte) (touch.getY() & 0xff),
                (byte) ((touch.getY() >> 8) & 0xff),
                (byte) (touch.getX() & 0xff),
                (byte) ((touch.getX() >> 8) & 0xff),
                (byte) touch.getTurbo(),
                (byte) touch.getAxialStick(),
                (byte) touch.getAxialDelay(),
                (byte) (touch.getAxialRadius() & 0xff),
                (byte) ((touch.getAxialRadius() >> 8) & 0xff),
                (byte) touch.getMoveStick(),
                (byte) touch.getMoveSensitivity(),
                (byte) touch.getMoveRadius(),
                (byte) touch.getAutoMoveDuration(),
                (byte) touch.getAutoMoveDistance()
        };
        write(bytes);
        // aim speed for type 16
        if (touch.getType() == Cons_P30.BUTTON_TOUCH_TYPE_AIM_ASSISTANT) {
            // Queued straight after the main packet, so the device receives it second.
            byte[] bytes1 = new byte[]{
                    (byte) 0x96,
                    (byte) 0x01,
                    (byte) touch.getAimSpeed()
            };
            write(bytes1);
        }
    }

    public void writeStickTouch(StickTouch touch) {
        // 15-byte packet with opcode 0x95. Y, X and the axial radius are little-endian 16-bit
        // values and every other field is one byte, in the same order StickTouch declares them.
        byte[] bytes = new byte[]{
                (byte) 0x95,
                (byte) touch.getStick(),
                (byte) touch.getType(),
                (byte) (touch.getY() & 0xff),
                (byte) ((touch.getY() >> 8) & 0xff),
                (byte) (touch.getX() & 0xff),
                (byte) ((touch.getX() >> 8) & 0xff),
                (byte) touch.getAxialDelay(),
                (byte) (touch.getAxialRadius() & 0xff),
                (byte) ((touch.getAxialRadius() >> 8) & 0xff),
                (byte) touch.getAxialBound(),
                (byte) touch.getAxialDead(),
                (byte) touch.getAxialDoubleRadiusCode(),
                (byte) touch.getMoveSensitivity(),
                (byte) touch.getMoveRadius()
        };
        write(bytes);
    }

    public void writeMacroTouch(MacroTouch touch) {
        // 17-byte packet with opcode 0x97. Byte 3 packs the group into the high nibble and the
        // index into the low nibble: group 2 with index 5 gives 0x25. An index above 15 spills
        // into the group bits. The duration is sent as a little-endian 16-bit value.
        byte[] bytes = new byte[]{
                (byte) 0x97,
                (byte) touch.getCode(),
                (byte) touch.getType(),
                (byte) ((touch.getGroup() << 4) | touch.getIndex()),
                (byte) (touch.getY() & 0xff),
                (byte) ((touch.getY() >> 8) & 0xff),
                (byte) (touch.getX() & 0xff),
                (byte) ((touch.getX() >> 8) & 0xff),
                (byte) touch.getDelay(),
                (byte) (touch.getDuration() & 0xff),
                (byte) ((touch.getDuration() >> 8) & 0xff),
                (byte) touch.getAxialStick(),
                (byte) (touch.getAxialRadius() & 0xff),
                (byte) ((touch.getAxialRadius() >> 8) & 0xff),
                (byte) touch.getMoveStick(),
                (byte) touch.getMoveRadius(),
                (byte) touch.getAutoMoveDistance(),
        };
        write(bytes);
    }

    public void writeSave() {
        byte[] bytes = new byte[]{};
        write(bytes);
    }

    public void writeTouchEnable(boolean enable) {
        // Second byte is 2 to enable and 1 to disable.
        byte[] bytes = new byte[]{0x26, (byte) (enable ? 2 : 1)};
        write(bytes);
    }

    /**
     * 清除所有触屏数据
     */
    public void clearTouch() {
        byte[] bytes = new byte[]{};
        write(bytes);
    }

    /**
     * 写入OTA_START
     */
    public void writeOtaStart(int packageNum) {
        byte[] bytes = new byte[]{};
        write(bytes);
    }

    /**
     * 写入OTA_Data
     */
    public void writeOtaData(int index, byte[] otaBytes) {
        // Three-byte header of 0x29 plus a 16-bit little-endian index, then the chunk: index 300
        // gives 0x2C, 0x01. Indices above 65535 wrap.
        byte[] bytes = new byte[otaBytes.length + 3];
        bytes[0] = 0x29;
        bytes[1] = (byte) (index & 0xFF);
        bytes[2] = (byte) ((index >> 8) & 0xFF);
        System.arraycopy(otaBytes, 0, bytes, 3, otaBytes.length);
        write(bytes);
    }

    /**
     * Packets are dropped rather than kept while not connected, and that includes the handshake
     * phase while the state is 1.
     */
    private synchronized void write(byte[] bytes) {
        if (!isConnected()) {
            return;
        }
        writeQueue.add(bytes);
        if (writeQueue.size() == 1) {
            writeNext();
        }
    }

    /**
     * Sends the head without removing it; it is removed only in onCharacteristicRead once the
     * read-back completes.
     */
    private synchronized void writeNext() {
        if (!isConnected()) {
            return;
        }
        if (!writing) {
            if (writeQueue.size() > 0) {
                byte[] bytes = writeQueue.get(0);
                mCharacteristic.setValue(bytes);
                mGatt.writeCharacteristic(mCharacteristic);
                writing = true;
            }
        }
    }

    private void handleWriteData(byte[] data) {
        // Echoes of OTA data, button, stick and macro packets and of 0xFE are posted; other
        // packets, such as the 0x96 aim-speed packet, are not.
        int first = data[0] & 0xFF;
        if (first == 0x29
                ||first == 0x93
                ||first == 0x95
                ||first == 0x97
                ||first == 0xFE
        ) {
            EventBus.getDefault().post(new DevWriteEvent(data));
        }
    }

    private void handleReadData(byte[] data) {
        int first = data[0] & 0xFF;
        if (first == 0x21) {
            // Byte 2 carries the value both for mode replies (0x21) and for version replies
            // (0x20).
            mode = data[2] & 0xFF;
            EventBus.getDefault().post(new DevModeEvent(mode));
        }
        if (first == 0x20) {
            int version = data[2] & 0xFF;
            EventBus.getDefault().post(new DevVersionEvent(version));
        }
    }

    private void handleNotifyData(byte[] data) {
        // Only reports that start with 0x81 are parsed; all others are ignored.
        if ((data[0] & 0xFF) == 0x81) {
            P30TestEvent event = new P30TestEvent();
            event.lsx = data[2] & 0xFF;
            // Raw 0x7f on either X axis is reported as 0x80, so both read as the same value; the Y
            // axes are not remapped.
            if (event.lsx == 0x7f) {
                event.lsx = 0x80;
            }
            event.lsy = data[3] & 0xFF;
            event.rsx = data[4] & 0xFF;
            if (event.rsx == 0x7f) {
                event.rsx = 0x80;
            }
            event.rsy = data[5] & 0xFF;
            int p2 = data[6] & 0xFF;
            // Byte 6 is a direction value from 0 to 7, and each of keys 5 to 8 is true for three
            // adjacent values. For example, 1 sets keys 5 and 6 together. Any value outside 0 to 7
            // sets none of them.
            event.pressArray.put(5, p2 == 0 || p2 == 1 || p2 == 7);
            event.pressArray.put(6, p2 == 1 || p2 == 2 || p2 == 3);
            event.pressArray.put(7, p2 == 3 || p2 == 4 || p2 == 5);
            event.pressArray.put(8, p2 == 5 || p2 == 6 || p2 == 7);

            // Bits 0, 1, 3, 4, 6 and 7 map to keys 1, 2, 3, 4, 9 and 10, and bits 2 and 5 are
            // ignored. For example, 0x41 sets keys 1 and 9.
            int[] p3 = toBits(data[7]);
            event.pressArray.put(1, p3[0] == 1);
            event.pressArray.put(2, p3[1] == 1);
            event.pressArray.put(3, p3[3] == 1);
            event.pressArray.put(4, p3[4] == 1);
            event.pressArray.put(9, p3[6] == 1);
            event.pressArray.put(10, p3[7] == 1);

            // Bits 0 to 6 map to keys 11 to 17, and bit 7 is ignored.
            int[] p4 = toBits(data[8]);
            event.pressArray.put(11, p4[0] == 1);
            event.pressArray.put(12, p4[1] == 1);
            event.pressArray.put(13, p4[2] == 1);
            event.pressArray.put(14, p4[3] == 1);
            event.pressArray.put(15, p4[4] == 1);
            event.pressArray.put(16, p4[5] == 1);
            event.pressArray.put(17, p4[6] == 1);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Index 0 is the least significant bit, so 0x41 gives [1,0,0,0,0,0,1,0]. A byte argument is
     * sign-extended to an int, but only bits 0 to 7 are read, so negative bytes decode correctly.
     */
    private int[] toBits(int value) {
        int[] result = new int[8];
        for (int i = 0; i < 8; i++) {
            result[i] = (value >> i) & 1;
        }
        return result;
    }

    public int getMode() {
        return mode;
    }

    /**
     * The JVM runs class initialisation once, so the constructor runs a single time even with
     * several threads.
     */
    private static class Holder {
        private static final Gamepad_P30 instance = new Gamepad_P30();
    }
}
