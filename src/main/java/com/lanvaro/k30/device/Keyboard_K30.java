/*
 * Drives one Bluetooth LE link to a keyboard-and-mouse device, turning app requests into byte
 * commands and device replies into EventBus events. connect opens GATT, the callback discovers
 * services and enables notifications, and a finished descriptor write marks the link connected.
 * Commands run one at a time: write queues them, writeNext sends the head, and each write
 * completion triggers a read of the same characteristic whose reply removes the head and sends the
 * next. Notifications carry test input, mouse-mode changes and the battery level.
 */
package com.lanvaro.k30.device;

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
import com.lanvaro.k30.device.event.DevBatteryEvent;
import com.lanvaro.k30.device.event.DevWriteEvent;
import com.lanvaro.k30.device.event.K30KbTestEvent;
import com.lanvaro.k30.device.event.K30MouseModeEvent;
import com.lanvaro.k30.device.event.K30MsTestEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class Keyboard_K30 {

    /**
     * Shared instance, built once by the static initializer of Holder.
     */
    public static Keyboard_K30 instance = Holder.instance;
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mCharacteristic;
    /**
     * Link state: 0 idle, 1 connecting, 2 connected; only setState changes it, and write and
     * writeNext refuse to send unless it is 2.
     */
    private int state;
    private BluetoothDevice device;
    /**
     * True from writeCharacteristic until onCharacteristicWrite, so writeNext never starts a
     * second write while one is pending.
     */
    private boolean writing;
    /**
     * The head stays in the list until its read reply arrives, so a size of 1 in write means
     * nothing else is pending.
     */
    private final List<byte[]> writeQueue = new ArrayList<>();
    private int battery;
    public Keyboard_K30(){

    }

    /**
     * With autoConnect false this makes a direct attempt; mGatt is only set once the connected
     * callback arrives, so disconnect before then does nothing.
     */
    public void connect(BluetoothDevice device, Context context) {
        this.device = device;
        device.connectGatt(context, false, gattCallback);
        setState(1);
    }

    public void disconnect() {
        if (mGatt != null) {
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
    public int getBattery() {
        return battery;
    }
    private final BluetoothGattCallback gattCallback = new GattLog() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // State goes to 0 first so write rejects new data, then the GATT client is closed and
            // the queue and writing flag are reset so the next connection starts empty.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                setState(0);
                gatt.close();
                mGatt = null;
                synchronized (Keyboard_K30.this) {
                    writeQueue.clear();
                    writing = false;
                }
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mGatt = gatt;
                gatt.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            BluetoothGattService service = gatt.getService(UUID.fromString(""));
            // Without the service no descriptor write happens, so the state stays at 1
            // (connecting).
            if (service == null) return;
            mCharacteristic = service.getCharacteristic(UUID.fromString(""));
            BluetoothGattCharacteristic dataCharacteristic = service.getCharacteristic(UUID.fromString(""));
            enableNotification(gatt, dataCharacteristic);
            try {
                gatt.setCharacteristicNotification(gatt.getService(UUID.fromString("")).getCharacteristic(UUID.fromString("")), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Turns on local delivery and writes the notification-enable value to the descriptor;
        // completion of that write reaches onDescriptorWrite.
        private void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            gatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(""));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // Any descriptor write completion marks the link connected, whatever its status.
            setState(2);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // The sent bytes are posted, then the same characteristic is read back; that read
            // reply, not this callback, releases the queue head.
            writing = false;
            handleWriteData(characteristic.getValue());
            gatt.readCharacteristic(characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            byte[] data = characteristic.getValue();
            // Responses longer than 20 bytes are read again until a short reply arrives
            if (data != null && data.length > 20) {
                gatt.readCharacteristic(characteristic);
            } else {
                // A short reply answers the head command, so it is parsed, removed and the next
                // one sent; for a queue [A, B], A is written, read back and removed, then B is
                // written.
                handleReadData(data);
                synchronized (Keyboard_K30.this) {
                    writeQueue.remove(0);
                    writeNext();
                }
            }

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Two notifying characteristics are told apart by UUID; the first carries test and
            // mode data, the second the battery level in byte 0, posted as a signed byte.
            if(characteristic.getUuid().toString().equalsIgnoreCase("")) {
                handleNotifyData(characteristic.getValue());
            }
            if(characteristic.getUuid().toString().equalsIgnoreCase("")) {
                byte[] value = characteristic.getValue();
                if (value != null && value.length > 0) {
                    battery = value[0];
                    EventBus.getDefault().post(new DevBatteryEvent(battery));
                }
            }
        }
    };
    /**
     * Every change posts both a connection event and a state event carrying the current device.
     */
    private void setState(int state) {
        this.state = state;
        EventBus.getDefault().post(new DevConnectionEvent(state));
        EventBus.getDefault().post(new DevStateEvent(device, state));
    }

    public void writeMouseModeResp(boolean mouse) {
        write(new byte[] {});
    }
    public void readVersion() {
        write(new byte[] {});
    }
    public void readMode() {
        write(new byte[] {});
    }
    public void writeScreen(int width, int height, boolean landscape) {
        write(new byte[] {});
    }
    public void writeKeyTouch(KeyTouch item, boolean create) {
        // Command 35 when create is true, else 36; coordinates go out as 16-bit little-endian, Y
        // before X, so Y = 300 becomes 0x2C, 0x01, and other fields are cut to one byte.
        write(new byte[] {(byte) (create ? 35 : 36), (byte) item.getCode(), (byte) item.getType(),
                (byte) (item.getY() & 0xFF), (byte) (item.getY() >> 8 & 0xFF),
                (byte) (item.getX() & 0xFF), (byte) (item.getX() >> 8 & 0xFF),
                (byte) item.getMouseSensitivity(), (byte) item.getMouseWidth(), (byte) item.getMouseHeight(), (byte) item.getTurbo()});
    }
    public void writeReplicaTouch(ReplicaTouch item) {
        // Command 42 carries two points, each Y then X, each low byte first.
        write(new byte[] {42, (byte) item.getCode(),
                (byte) (item.getY2() & 0xFF), (byte) (item.getY2() >> 8 & 0xFF),
                (byte) (item.getX2() & 0xFF), (byte) (item.getX2() >> 8 & 0xFF),
                (byte) (item.getY3() & 0xFF), (byte) (item.getY3() >> 8 & 0xFF),
                (byte) (item.getX3() & 0xFF), (byte) (item.getX3() >> 8 & 0xFF)});
    }
    public void writeMouseTouch(MouseTouch mouse) {
        write(new byte[] {37, 1,
                (byte) (mouse.getY() & 0xFF), (byte) (mouse.getY() >> 8 & 0xFF),
                (byte) (mouse.getX() & 0xFF), (byte) (mouse.getX() >> 8 & 0xFF),
                (byte) mouse.getSensitivity(), (byte) mouse.getWidth(), (byte) mouse.getHeight() });

        // Command 48 is queued only when the shot adjust speed is positive.
        if(mouse.getShotAdjustSpeed() > 0) write(new byte[]{48,1,(byte)mouse.getShotAdjustSpeed()});
    }
    public void writeTouchEnable(boolean enable) {
        // Enable is sent as 2 and disable as 1.
        write(new byte[] {38, (byte) (enable ? 2 : 1)});
    }

    public void clearTouch() {
        write(new byte[]{});
    }
    public void writeOtaStart(int systemLength) {
        write(new byte[] {});
    }
    public void writeOtaData(int offset, byte[] data) {
        // Chunk layout is 41, offset low byte, offset high byte, then the data; offset 0x1234
        // gives 0x34, 0x12, and offsets above 65535 keep only the low 16 bits.
        byte[] buffer = new byte[data.length + 3];
        buffer[0] = 41;
        buffer[1] = (byte) (offset & 0xFF);
        buffer[2] = (byte) (offset >> 8 & 0xFF);
        System.arraycopy(data, 0, buffer, 3, data.length);

        write(buffer);

    }

    public void writeMacroTouch(MacroTouch item, boolean create) {
        // Byte 3 packs group into the upper four bits and index into the lower four, so group 2,
        // index 5 gives 0x25; index must fit in four bits. Duration is 16-bit little-endian.
        write(new byte[] {(byte) (create ? 49 : 50), (byte) item.getCode(), (byte) item.getType(), (byte) ((item.getGroup() << 4) | item.getIndex()),
                (byte) (item.getY() & 0xFF), (byte) (item.getY() >> 8 & 0xFF),
                (byte) (item.getX() & 0xFF), (byte) (item.getX() >> 8 & 0xFF), (byte) item.getDelay(),
                (byte) (item.getDuration() & 0xFF), (byte) (item.getDuration() >> 8 & 0xFF), (byte) item.getDistance()});
    }
    public void writeKeyMapping(KeyMapping item, int platform, boolean keyboard) {
        // The first byte is the report id Platform gives for the keyboard or mouse table of that
        // platform.
        write(new byte[] {(keyboard ? (byte) Platform.getKeyboardMappingReportId(platform) : (byte) Platform.getMouseMappingReportId(platform)), (byte) item.getPhyCode(), (byte) item.getType(), (byte) item.getFuncCode()});
    }
    public void writeButtonMapping(int kbCode, int hidCode, int msMask, int msCode) {
        // The four values are sent as given, each cut to one byte, with kbCode as the first byte.
        write(new byte[] {(byte) kbCode, (byte) hidCode, (byte) msMask, (byte) msCode});
    }
    public void writeStickMapping(int stickIndex, int enable) {
        write(new byte[] {68, 1, (byte) stickIndex, (byte) enable});
    }
    public void writeMouseMapping(MouseMapping item) {
        write(new byte[] {68, 1, (byte) item.getStick(), (byte) item.getSensitivity()});
    }

    public void clearMapping(int platform) {
        write(new byte[] {69, (byte) platform});
    }
    public void switchAndroidMode() {
        write(new byte[]{});
    }
    /**
     * Data is dropped when not connected; the send starts here only if the queue was empty,
     * otherwise the read-reply chain reaches it.
     */
    public synchronized void write(byte[] data) {
        if (!isConnected()) return;
        writeQueue.add(data);
        if (writeQueue.size() == 1) writeNext();
    }

    private synchronized void writeNext() {
        if (!isConnected()) return;

        // Taking the head without removing it keeps it in place for onCharacteristicRead to
        // remove.
        if (!writing && writeQueue.size() > 0) {
            byte[] data = writeQueue.get(0);
            mCharacteristic.setValue(data);
            mGatt.writeCharacteristic(mCharacteristic);
            writing = true;
        }
    }

    private void handleWriteData(byte[] data) {
        if (data == null || data.length == 0) return;
        // Byte 0 is read unsigned; a DevWriteEvent is posted only for the listed command bytes and
        // other writes are ignored.
        int flag = data[0] & 0xFF;

        switch (flag) {
            case 35:
            case 36:
            case 37:
            case 41:
            case 42:
            case 49:
            case 50:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 71:
            case 72:
            case 73:
            case 74:
                break;
            default:
                return;
        }

        EventBus.getDefault().post(new DevWriteEvent(data));



    }

    private void handleReadData(byte[] data) {
        // Replies need at least 3 bytes; byte 0 selects the kind and byte 2 holds the value, 33
        // for mode and 32 for version.
        if (data == null || data.length < 3) return;
        int flag = data[0] & 0xFF;
        if (flag == 33) {
            int mode = data[2] & 0xFF;
            EventBus.getDefault().post(new DevModeEvent(mode));
        }
        if (flag == 32) {
            int mode = data[2] & 0xFF;
            EventBus.getDefault().post(new DevVersionEvent(mode));
        }

    }
    private void handleNotifyData(byte[] data) {
        // Byte 0 selects the kind: 1 is a keyboard test with key code in byte 2 and pressed when
        // byte 3 is 1, 2 is a mouse test, 3 is a mouse-mode change.
        if (data == null || data.length < 3) return;
        int flag = data[0] & 0xFF;
        if(flag == 0x01 && data.length >= 4) {
            K30KbTestEvent event = new K30KbTestEvent();
            event.code = data[2] & 0xFF;
            event.pressed = data[3] == 1;
            EventBus.getDefault().post(event);
        }
        if(flag == 0x02 && data.length >= 8) {
            K30MsTestEvent event = new K30MsTestEvent();
            event.code = data[2] & 0xFF;
            event.pressed = data[3] == 1;
            // X and Y are signed 16-bit little-endian at bytes 4–5 and 6–7; bytes 0xFE, 0xFF give
            // -2.
            event.x = ByteBuffer.wrap(data, 4, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
            event.y = ByteBuffer.wrap(data, 6, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
            EventBus.getDefault().post(event);
        }
        if(flag == 0x03) {
            EventBus.getDefault().post(new K30MouseModeEvent(data[2] == 1));
        }
    }
    /**
     * Holder's static field is set once, when the JVM initializes Holder.
     */
    private static class Holder {
        private final static Keyboard_K30 instance = new Keyboard_K30();
    }
}
