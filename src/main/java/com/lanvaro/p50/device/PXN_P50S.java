/*
 * Drives a single Bluetooth LE device connection shared by the whole process. connect opens GATT,
 * and service discovery picks the config and OTA characteristics. Notifications are switched on
 * for OTA first, then config; after that the state becomes connected and the write loop starts.
 * Public read and write methods only queue config payloads, and a Handler loop sends one framed
 * payload per device reply, adding a length byte and a rolling serial. Config notifications are
 * parsed by command byte into EventBus events, while OTA notifications drive a firmware upload
 * sent in 20-byte packets per device-reported block.
 */
package com.lanvaro.p50.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.event.DevStateEvent;
import com.lanvaro.common.event.DevVersionEvent;
import com.lanvaro.common.util.GattLog;
import com.lanvaro.p50.event.DevBatteryEvent;
import com.lanvaro.p50.event.DevKeymapEvent;
import com.lanvaro.p50.event.DevMotorEvent;
import com.lanvaro.p50.event.DevRefreshEvent;
import com.lanvaro.p50.event.DevRespEvent;
import com.lanvaro.p50.event.DevSleepLvEvent;
import com.lanvaro.p50.event.DevStickEvent;
import com.lanvaro.p50.event.DevTestDataEvent;
import com.lanvaro.p50.event.DevTurboEvent;
import com.lanvaro.p50.event.OtaWriteEvent;
import com.lanvaro.p50.event.P50sMacroEvent;
import com.lanvaro.p50.event.P50sRecordDataEvent;
import com.lanvaro.p50.event.P50sRecordStateEvent;
import com.lanvaro.p50.util.ByteUtils;
import com.lanvaro.p50.util.CRC16;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class PXN_P50S {
    /**
     * One shared object holds the GATT handle, write queue and serial counter, so every caller
     * works on the same connection.
     */
    public static PXN_P50S instance = Holder.instance;

    private PXN_P50S(){}

    private static final String UUID_CONFIG_CHARACTERISTIC_NOTIFY = "";
    private static final String UUID_OTA_CHARACTERISTIC_NOTIFY = "";
    private static final String UUID_OTA_CHARACTERISTIC_WRITE = "";

    private BluetoothGattCharacteristic characteristicConfigNotify;
    private BluetoothGattCharacteristic characteristicConfigWrite;
    private BluetoothGattCharacteristic characteristicOtaNotify;
    private BluetoothGattCharacteristic characteristicOtaWrite;

    private BluetoothGatt mGatt;
    private BluetoothDevice device;
    /**
     * Changed only through setState, so every change is also posted on the EventBus.
     */
    private int state = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * Unframed command payloads waiting to be sent; filled by write only while connected, drained
     * one at a time by mHandler and cleared by closeGatt.
     */
    private final List<byte[]> writeQueue = new LinkedList<>();
    /**
     * Serial byte of the last frame sent; reset to 0 on close, so the first frame after a
     * connection carries 1.
     */
    private int serial_no = 0;
    /**
     * Firmware image being uploaded, read 20 bytes per packet by otaWriteNext.
     */
    private ByteArrayInputStream otaBuffer;
    /**
     * Bytes sent in the current OTA block, compared against blockSize; reset by otaCheckReady and
     * on each 0x52 block reply.
     */
    private int sendLength;
    private int battery;
    private int version;
    /**
     * Block size from the device's 0x51 reply; the upload pauses after this many bytes until the
     * block is acknowledged.
     */
    private int blockSize;
    private int sleepLv;
    private final TestData testData = new TestData();
    /**
     * Null after each connect until the first 0x8f report, which sets it once; writeMode sends it
     * back, or 0 while still null.
     */
    public Integer fakeMode = null;

    /**
     * The state becomes CONNECTING before the GATT call; the outcome arrives later in
     * callback.onConnectionStateChange, with autoConnect off and LE transport forced.
     */
    public void connect(BluetoothDevice device, Context context) {
        this.device = device;
        this.setState(BluetoothProfile.STATE_CONNECTING);
        mGatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * Closes the GATT if present, drops queued payloads, resets the serial and posts DISCONNECTED
     * even when mGatt was already null. Exceptions from close are only printed.
     */
    public void closeGatt(){
        if (mGatt != null){
            try {
                mGatt.close();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        mGatt = null;
        writeQueue.clear();
        serial_no = 0;
        setState(BluetoothProfile.STATE_DISCONNECTED);
    }

    /**
     * Posts both events on every call, including when the state does not change.
     */
    private void setState(int state) {
        this.state = state;
        EventBus.getDefault().post(new DevConnectionEvent(state));
        EventBus.getDefault().post(new DevStateEvent(device, state));
    }

    public int getState() {
        return state;
    }

    public boolean isConnected() {
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    public boolean isIdle() {
        return state == BluetoothProfile.STATE_DISCONNECTED;
    }

    public int getBattery() {
        return battery;
    }

    public int getVersion(){
        return version;
    }

    public int getSleepLv(){
        return sleepLv;
    }

    /**
     * MSG_IDLE polls the queue every 100 ms; MSG_NEXT sends one frame and is also posted after
     * each config reply.
     */
    private static final int MSG_IDLE = 0;
    private static final int MSG_NEXT = 1;

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that first loads
     * this class.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_IDLE:
                    // The literal 0 is MSG_IDLE, so an empty queue keeps polling every 100 ms.
                    if (writeQueue.isEmpty()) {
                        msg.getTarget().sendEmptyMessageDelayed(0, 100);
                    } else {
                        msg.getTarget().sendEmptyMessage(MSG_NEXT);
                    }
                    break;
                case MSG_NEXT:
                    // One loop at a time: a reply or report takes over from the one already waiting.
                    msg.getTarget().removeMessages(MSG_IDLE);
                    msg.getTarget().removeMessages(MSG_NEXT);
                    if (writeQueue.isEmpty()) {
                        // Queue empty: drop back to idle polling (0 is MSG_IDLE).
                        msg.getTarget().sendEmptyMessage(0);
                    } else {
                        byte[] data = writeQueue.remove(0);
                        ByteArrayOutputStream bo = new ByteArrayOutputStream();
                        // The frame is length byte, payload, serial, and the length counts all of
                        // it. Example: writeStick's 5-byte payload becomes 7 bytes starting 0x07,
                        // matching how replies put their total length in byte 0.
                        bo.write(data.length + 2);
                        bo.write(data, 0, data.length);
                        // The serial runs 1 to 255, then 0, then 1 again.
                        if (serial_no == 0xFF) {
                            serial_no = 0;
                        } else {
                            serial_no += 1;
                        }
                        bo.write(serial_no);
                        // The payload has already left the queue, so with no characteristic or
                        // GATT it is dropped, not retried.
                        if (characteristicConfigWrite != null) {
                            characteristicConfigWrite.setValue(bo.toByteArray());
                            if (mGatt != null) {
                                mGatt.writeCharacteristic(characteristicConfigWrite);
                            }
                        }
                    }
                    break;
            }
            return true;
        }
    });

    private final BluetoothGattCallback callback = new GattLog() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Any error status or disconnect resets everything through closeGatt and stops the
            // idle polling.
            if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED){
                closeGatt();
                mHandler.removeMessages(MSG_IDLE);
            }
            // Clears fakeMode so this connection's first 0x8f report is captured; setup continues
            // in onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                fakeMode = null;
                mGatt = gatt;
                gatt.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            BluetoothGattService serviceModule = gatt.getService(UUID.fromString(""));
            // Without the config service the callback ends here, and the state stays CONNECTING
            // because no notification gets enabled.
            if (serviceModule == null) return;
            characteristicConfigWrite = serviceModule.getCharacteristic(UUID.fromString(""));
            // Writes go without response: config frames are paced by device replies via MSG_NEXT,
            // not by write acknowledgements.
            characteristicConfigWrite.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            characteristicConfigNotify = serviceModule.getCharacteristic(UUID.fromString(""));

            BluetoothGattService serviceOta = gatt.getService(UUID.fromString(""));
            if (serviceOta == null) return;
            characteristicOtaWrite = serviceOta.getCharacteristic(UUID.fromString(""));
            characteristicOtaWrite.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            characteristicOtaNotify = serviceOta.getCharacteristic(UUID.fromString(""));
            // Only the OTA notification is enabled here; the config one follows from
            // onDescriptorWrite, since Android GATT runs one descriptor write at a time.
            enableNotification(gatt, characteristicOtaNotify);
        }

        // The device starts sending notifications only after both the local notification flag is
        // set and the client configuration descriptor is written.
        private void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            gatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(""));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // Chain step: OTA notifications are on, so enable the config ones next.
            if (UUID_OTA_CHARACTERISTIC_NOTIFY.equalsIgnoreCase(descriptor.getCharacteristic().getUuid().toString())) {
                enableNotification(gatt, characteristicConfigNotify);
            }
            if (UUID_CONFIG_CHARACTERISTIC_NOTIFY.equalsIgnoreCase(descriptor.getCharacteristic().getUuid().toString())) {
                // Both notifications are on: report connected and start the idle loop that drains
                // the queue.
                setState(BluetoothProfile.STATE_CONNECTED);
                mHandler.sendEmptyMessage(MSG_IDLE);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Each finished OTA packet adds its 20 bytes, and packets continue until the block is
            // full; then the upload waits for the 0x52 reply. Example: blockSize 200 gives ten
            // packets; after the tenth, sendLength is 200 and nothing more is sent.
            if (UUID_OTA_CHARACTERISTIC_WRITE.equalsIgnoreCase(characteristic.getUuid().toString())) {
                byte[] value = characteristic.getValue();
                sendLength += value.length;
                if (sendLength < blockSize) {
                    otaWriteNext();
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            String uuid = characteristic.getUuid().toString();
            if (UUID_CONFIG_CHARACTERISTIC_NOTIFY.equalsIgnoreCase(uuid)) {
                byte[] bs = characteristic.getValue();
                // Fifteen bytes starting 0x0B are live test input, and four bytes with 0x0e at
                // index 1 are refresh notices. Everything else is a command reply, and only those
                // advance the write queue.
                if (bs.length == 15 && bs[0] == (byte) 0x0B) {
                    handleTestData(bs);
                } else if (bs.length == 4 && bs[1] == (byte) 0x0e) {
                    handleUpdateData(bs);
                } else {
                    handleReceiveData(bs);
                    mHandler.sendEmptyMessage(MSG_NEXT);
                }
            }
            if (UUID_OTA_CHARACTERISTIC_NOTIFY.equalsIgnoreCase(uuid)) {
                byte[] bs = characteristic.getValue();
                // OTA replies carry the command at index 1 and a status at index 3, where 0 means
                // success.
                int command = ByteUtils.toUnsignedInt(bs[1]);
                switch (command) {
                    case 0x50:
                    case 0x53:
                        EventBus.getDefault().post(new DevRespEvent(command, bs[3] == 0));
                        break;
                    case 0x51:
                        // The block size is the 16-bit value at index 3; storing it and sending
                        // the first packet starts the upload.
                        blockSize = ByteUtils.GetShort(bs, 3);
                        otaWriteNext();
                        break;
                    case 0x52:
                        // Block acknowledged: report result and offset, reset the block counter
                        // and start the next block.
                        boolean result = bs[3] == 0;
                        int offset = ByteUtils.GetInt(bs, 4);
                        EventBus.getDefault().post(new OtaWriteEvent(result, offset));
                        sendLength = 0;
                        otaWriteNext();
                        break;
                }
            }
        }
    };

    /**
     * Byte 0 of every reply is its total length and byte 1 its command, both compared unsigned.
     * Example: {0x04, 0x87, level, serial} matches command 0x87 with length 4.
     */
    private boolean matchCommand(byte[] data, int command, int length) {
        return ByteUtils.toUnsignedInt(data[0]) == length && ByteUtils.toUnsignedInt(data[1]) == command;
    }

    /**
     * Each check runs independently with no else. For status replies, byte 2 is 0 on success and
     * the command is echoed in the DevRespEvent.
     */
    private void handleReceiveData(byte[] bs){
        int command = ByteUtils.toUnsignedInt(bs[1]);
        int crc = ByteUtils.toUnsignedInt(bs[bs.length - 1]);
        if (matchCommand(bs,0x01,4)) {
            EventBus.getDefault().post(new DevRespEvent(command, bs[2] == 0));
        }
        // Macro reply: 4-byte offset at 2, type at 6, flag at 7 and 4-byte delay at 8, then
        // duration and interval as 16-bit values at 12 and 14, masked to unsigned.
        if (matchCommand(bs,0x81,17)) {
            int offset = ByteUtils.GetInt(bs, 2);
            byte type = bs[6];
            byte flag = bs[7];
            int delay = ByteUtils.GetInt(bs, 8);
            int duration = ByteUtils.GetShort(bs, 12) & 0xffff;
            int interval = ByteUtils.GetShort(bs, 14) & 0xffff;
            EventBus.getDefault().post(new P50sMacroEvent(offset,type,flag,delay,duration,interval));
        }
        matchCommand(bs,0x02,4);
        if (matchCommand(bs,0x82,7)) {
            DevStickEvent event = new DevStickEvent();
            event.object = bs[2];
            event.replace = bs[3];
            event.deadLv = bs[4];
            event.boundLv = bs[5];
            EventBus.getDefault().post(event);
        }
        matchCommand(bs,0x03,4);
        if (matchCommand(bs,0x83,6)) {
            byte index = bs[2];
            byte intensity = bs[4];
            EventBus.getDefault().post(new DevMotorEvent(index, intensity));
        }
        matchCommand(bs,0x04,4);
        if (matchCommand(bs,0x84,9)) {
            DevTurboEvent event = new DevTurboEvent();
            int index = ByteUtils.GetInt(bs, 2);
            event.code = index;
            event.mode = bs[6];
            event.level = bs[7];
            EventBus.getDefault().post(event);
        }
        if (matchCommand(bs,0x05,4)) {
            EventBus.getDefault().post(new DevRespEvent(command, bs[2] == 0));
        }
        if (matchCommand(bs,0x85,11)) {
            int index = ByteUtils.GetInt(bs, 2);
            int code = ByteUtils.GetInt(bs, 6);
            EventBus.getDefault().post(new DevKeymapEvent(index, code));
        }
        if (matchCommand(bs,0x06,4)) {
            EventBus.getDefault().post(new DevRespEvent(command, bs[2] == 0));
        }
        if (matchCommand(bs,0x86,4)) {
            // Also cached for getSleepLv, like battery and version below.
            sleepLv = bs[2];
            EventBus.getDefault().post(new DevSleepLvEvent(sleepLv));
        }
        if (matchCommand(bs,0x87,4)) {
            battery = bs[2];
            EventBus.getDefault().post(new DevBatteryEvent(battery));
        }
        if (matchCommand(bs,0x88,5)) {
            version = ByteUtils.GetShort(bs, 2);
            EventBus.getDefault().post(new DevVersionEvent(version));
        }
        if (matchCommand(bs,0x09,4)) {
            EventBus.getDefault().post(new DevRespEvent(command, bs[2] == 0));
        }
        if (matchCommand(bs,0x89,4)) {
            EventBus.getDefault().post(new DevRespEvent(command, bs[2] == 0));
        }
        if (matchCommand(bs,0x0a,4)) {
            EventBus.getDefault().post(new DevRespEvent(0x0a, bs[2] == 0));
        }
        if (matchCommand(bs,0x0c,4)) {
            EventBus.getDefault().post(new DevRespEvent(command, bs[2] == 0));
        }
        if (matchCommand(bs,0x8f,5)) {
            // Only the first mode report after connecting is kept; later ones are ignored.
            if (fakeMode == null){
                fakeMode = (int) bs[2];
            }
        }
        if (matchCommand(bs,0x90,8)) {
            int offset = ByteUtils.GetInt(bs, 2);
            byte state = bs[6];
            EventBus.getDefault().post(new P50sRecordStateEvent(offset,state));
        }
        // Record data is matched on raw bytes, length 15 and command 0x91, with the same offset,
        // type, flag and delay layout as the macro reply.
        if (bs[0] == 0x0f && bs[1] == (byte)0x91) {
            int offset = ByteUtils.GetInt(bs, 2);
            byte type = bs[6];
            byte flag = bs[7];
            int delay = ByteUtils.GetInt(bs, 8);
            EventBus.getDefault().post(new P50sRecordDataEvent(offset,type,flag,delay,ByteUtils.GetShort(bs, 12)));
        }
    }

    private void handleTestData(byte[] bs) {
        // The same TestData object is refilled and posted each time, so a subscriber holding it
        // sees later reports.
        testData.unpack(bs);
        EventBus.getDefault().post(new DevTestDataEvent(testData));
    }

    private void handleUpdateData(byte[] bs) {
        EventBus.getDefault().post(new DevRefreshEvent(bs[2]));
    }

    //测试模式命令
    public void toggleTestMode(boolean on) {
        //发送固定代码
        write(new byte[]{});
    }

    //宏读取
    public void readMacros(int offset, int count) {
        // Command 0x81, offset as the bytes of GetBytes(int), then count as a single byte; the
        // answer is the 17-byte 0x81 reply.
        byte[] b2 = ByteUtils.GetBytes(offset);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0x81);
        o.write(b2, 0, b2.length);
        o.write(count);
        write(o.toByteArray());
    }

    //摇杆读取
    public void readStick(int index) {
        // The index is cut to one byte; the reply is 0x82 with length 7.
        write(new byte[]{(byte) 0x82, (byte) index});
    }

    //马达读取
    public void readMotor(int index) {
        write(new byte[]{(byte) 0x83, (byte) index});
    }

    //连发读取
    public void readTurbo(int index) {
        byte[] b3 = ByteUtils.GetBytes(index);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0x84);
        o.write(b3, 0, b3.length);
        write(o.toByteArray());
    }

    //键值读取
    public void readKeymap(int type) {
        byte[] b4 = ByteUtils.GetBytes(type);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0x85);
        o.write(b4, 0, b4.length);
        write(o.toByteArray());
    }

    //休眠时间读取
    public void readSleep() {
        write(new byte[]{});
    }

    //电量读取
    public void readBattery() {
        write(new byte[]{});
    }

    //固件版本号读取
    public void readVersion() {
        write(new byte[]{});
    }

    //键值写入
    public void writeButton(int type, int value) {
        // Command 0x05 with type then value, each as GetBytes(int); the device answers 0x05 with a
        // status.
        byte[] b1 = ByteUtils.GetBytes(type);
        byte[] b2 = ByteUtils.GetBytes(value);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0x05);
        o.write(b1, 0, b1.length);
        o.write(b2, 0, b2.length);
        write(o.toByteArray());
    }

    //宏写入
    public void writeMacro(int offset, int type, int flag, int delay, short duration, short interval) {
        // Same field order as the 0x81 macro reply, using the short overloads of GetBytes for
        // duration and interval.
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0x01);
        byte[] b1 = ByteUtils.GetBytes(offset);
        o.write(b1, 0, b1.length);
        o.write(type);
        o.write(flag);
        byte[] b2 = ByteUtils.GetBytes(delay);
        o.write(b2, 0, b2.length);
        byte[] b3 = ByteUtils.GetBytes(duration);
        o.write(b3, 0, b3.length);
        byte[] b4 = ByteUtils.GetBytes(interval);
        o.write(b4, 0, b4.length);
        write(o.toByteArray());
    }

    //摇杆写入
    public void writeStick(int object, int replace, int deadLv, int boundLv) {
        write(new byte[]{0x02, (byte) object, (byte) replace, (byte) deadLv, (byte) boundLv});
    }

    //马达写入
    public void writeMotor(int motorId, int intensity) {
        // The third byte is 1 when intensity is 0 or less, else 0. Example: writeMotor(2, 0) gives
        // {0x03, 0x02, 0x01, 0x00}; writeMotor(2, 50) gives {0x03, 0x02, 0x00, 0x32}.
        write(new byte[]{0x03, (byte) motorId, (byte) ((intensity <= 0) ? 0x01 : 0x00), (byte) intensity});
    }

    //连发写入
    public void writeTurbo(int index, int mode, int level) {
        // Index as GetBytes(int), then mode and level as single bytes; the reply is 0x84 with
        // length 9.
        byte[] b2 = ByteUtils.GetBytes(index);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0x04);
        o.write(b2, 0, b2.length);
        o.write(mode);
        o.write(level);
        write(o.toByteArray());
    }

    //休眠时间写入
    public void writeSleep(int value) {
        write(new byte[]{0x06, (byte) value});
    }

    //陀螺仪校准
    public void writeGyro() {
        write(new byte[]{});
    }

    //陀螺仪读取
    public void readGyro() {
        write(new byte[]{});
    }

    //保存FLASH
    public void saveFlash() {
        write(new byte[]{});
    }

    //模式切换
    public void writeMode() {
        // Sends the mode captured from the first 0x8f report, or 0 if none arrived.
        write(new byte[]{(byte) 0x0F, 0, fakeMode == null ? 0 : fakeMode.byteValue(), 0});
    }

    public void writeMode(boolean on) {
        write(new byte[]{});
    }

    //模式读取
    public void readMode() {
        write(new byte[]{});
    }

    //OTA
    //升级准备，校验值、文件大小
    public void otaCheckReady(byte[] file) {
        // Must run before the device asks for packets, since it sets the image and resets
        // sendLength. The request goes straight to the GATT, bypassing the queue, so services must
        // already be discovered.
        otaBuffer = new ByteArrayInputStream(file);
        sendLength = 0;

        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0x08);
        o.write(0x50);
        o.write(0x0);
        // The header is 0x08, 0x50, 0, then the CRC16 of the whole file and three of the four size
        // bytes, starting at index 1 of GetBytes.
        byte[] b1 = ByteUtils.GetBytes(CRC16.calc(file));
        o.write(b1, 0, b1.length);
        byte[] b2 = ByteUtils.GetBytes(file.length);
        o.write(b2, 1, 3);
        characteristicOtaNotify.setValue(o.toByteArray());
        mGatt.writeCharacteristic(characteristicOtaNotify);
    }

    //获取升级Buffer大小
    public void otaGetSize() {
        // The device answers 0x51 with its block size, which starts the packet upload.
        characteristicOtaNotify.setValue(new byte[]{});
        mGatt.writeCharacteristic(characteristicOtaNotify);
    }

    //写入下一包升级数据
    private void otaWriteNext() {
        // Packets are always 20 bytes, and the last one is zero-padded. Example: a 45-byte image
        // goes out as 20, 20, then 5 data bytes with 15 zeros. Once the stream is empty nothing is
        // written and the chain stops.
        byte[] bs = new byte[20];
        if(otaBuffer.read(bs,0,bs.length) != -1){
            characteristicOtaWrite.setValue(bs);
            mGatt.writeCharacteristic(characteristicOtaWrite);
        }
    }

    //校验升级状态
    public void otaCheckComplete() {
        characteristicOtaNotify.setValue(new byte[]{});
        mGatt.writeCharacteristic(characteristicOtaNotify);
    }

    /**
     * Payloads sent while not connected are dropped silently; framing happens later in mHandler.
     */
    private void write(byte[] data) {
        if (!isConnected()) {
            return;
        }
        writeQueue.add(data);
    }

    private static class Holder {
        private static final PXN_P50S instance = new PXN_P50S();
    }
}
