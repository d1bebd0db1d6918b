/*
 * Manages one Bluetooth LE link to a gamepad. It connects over GATT, finds a configuration service
 * and an OTA service, and enables notifications on both. The public read and write methods build
 * command payloads and queue them through write(). A handler loop frames each payload as a length
 * byte, the payload and a rolling serial number, then sends it and waits for the device's
 * notification before sending the next one. Replies are matched by length and command byte, posted
 * as EventBus events, and battery, version and sleep level are cached. Firmware update is driven
 * by OTA notifications: otaCheckReady announces the image, the device answers with a block size,
 * and the image is then written in 20-byte chunks until each block is filled.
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
import android.os.HandlerThread;
import android.os.Message;

import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.event.DevStateEvent;
import com.lanvaro.common.event.DevVersionEvent;
import com.lanvaro.common.util.GattLog;
import com.lanvaro.p50.event.DevBatteryEvent;
import com.lanvaro.p50.event.DevKeymapEvent;
import com.lanvaro.p50.event.DevMacroEvent;
import com.lanvaro.p50.event.DevMotorEvent;
import com.lanvaro.p50.event.DevRefreshEvent;
import com.lanvaro.p50.event.DevRespEvent;
import com.lanvaro.p50.event.DevSleepLvEvent;
import com.lanvaro.p50.event.DevStickEvent;
import com.lanvaro.p50.event.DevTestDataEvent;
import com.lanvaro.p50.event.DevTurboEvent;
import com.lanvaro.p50.event.OtaWriteEvent;
import com.lanvaro.p50.util.ByteUtils;
import com.lanvaro.p50.util.CRC16;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * GATT连接类:<br>
 */
public class Gamepad_P50 {
    /**
     * These strings are parsed with UUID.fromString during service discovery and compared
     * case-insensitively against characteristic UUID strings in the callbacks, so they must be in
     * the standard textual UUID form.
     */
    private final static String UUID_CONFIG_SERVICE = "";
    private final static String UUID_CONFIG_CHARACTERISTIC_WRITE = "";
    private final static String UUID_CONFIG_CHARACTERISTIC_NOTIFY = "";

    private final static String UUID_OTA_SERVICE = "";
    private final static String UUID_OTA_CHARACTERISTIC_WRITE = "";
    private final static String UUID_OTA_CHARACTERISTIC_NOTIFY = "";

    /**
     * enableNotification uses this to find the client configuration descriptor on each notify
     * characteristic.
     */
    private final static String UUID_COMMON_DESCRIPTOR_CLIENT_CONFIG = "";

    private BluetoothDevice device;
    private BluetoothGatt mGatt;
    /**
     * Changed only through setState, which also posts events. isConnected reads it, and write()
     * uses that to decide whether to queue a payload.
     */
    private int state = BluetoothProfile.STATE_DISCONNECTED;             //连接状态标记

    //写入队列
    private final List<byte[]> writeQueue = new LinkedList<>();
    /**
     * Stays null until onServicesDiscovered finds it. While it is null, the send loop removes a
     * frame from the queue but writes nothing.
     */
    private BluetoothGattCharacteristic characteristicConfigWrite;      //配置服务写入特征值
    private BluetoothGattCharacteristic characteristicConfigNotify;     //配置服务通知特征值
    /**
     * Increased before each frame is sent, wrapping from 255 to 0 so it fits in one byte.
     * handleReceiveData drops any reply whose last byte differs from this value. closeGatt resets
     * it to 0, so the first frame after a reconnect carries 1.
     */
    private int serial_no = 0;

    //Ota
    private BluetoothGattCharacteristic characteristicOtaWrite;         //OTA服务写入特征值
    private BluetoothGattCharacteristic characteristicOtaNotify;        //OTA服务通知特征值
    /**
     * blockSize comes from the device's 0x51 OTA notification. sendLength counts the bytes
     * confirmed by onCharacteristicWrite in the current block and goes back to 0 when a 0x52 block
     * acknowledgment arrives.
     */
    private int blockSize;      //块大小
    private int sendLength;     //发送长度
    /**
     * Holds the whole firmware image given to otaCheckReady. otaWriteNext reads it front to back,
     * 20 bytes at a time.
     */
    private ByteArrayInputStream otaBuffer;

    //写入延迟
    private static final int MSG_IDLE = 0;
    private static final int MSG_NEXT = 1;
    /**
     * Runs a two-state send loop. MSG_IDLE polls the queue every 100 ms while it is empty.
     * MSG_NEXT sends exactly one frame and posts nothing afterwards. The loop resumes only when a
     * reply notification posts MSG_NEXT again, so each frame waits for the answer to the one
     * before it.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_IDLE: {
                    if (writeQueue.isEmpty()) {
                        // Keeps polling while nothing is queued, so the loop stays alive between
                        // commands.
                        msg.getTarget().sendEmptyMessageDelayed(MSG_IDLE, 100);
                    } else {
                        msg.getTarget().sendEmptyMessage(MSG_NEXT);
                    }
                    break;
                }
                case MSG_NEXT: {
                    // One loop at a time: a reply or report takes over from the one already waiting.
                    msg.getTarget().removeMessages(MSG_IDLE);
                    msg.getTarget().removeMessages(MSG_NEXT);
                    if (writeQueue.isEmpty()) {
                        msg.getTarget().sendEmptyMessage(MSG_IDLE);
                        break;
                    }
                    // Takes payloads in FIFO order, oldest first.
                    byte[] p = writeQueue.remove(0);

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The length byte counts the whole frame: itself, the payload and the serial
                    // byte. For example, the payload {0x82, obj} becomes {0x04, 0x82, obj,
                    // serial}.
                    stream.write(2 + p.length);
                    stream.write(p, 0, p.length);
                    if (serial_no == 255) {
                        serial_no = 0;
                    } else {
                        ++serial_no;
                    }
                    stream.write(serial_no);

                    if (null != characteristicConfigWrite) {
                        characteristicConfigWrite.setValue(stream.toByteArray());
                        if (null != mGatt)
                            mGatt.writeCharacteristic(characteristicConfigWrite);
                    }

                    break;
                }
            }
            return true;
        }
    });

    /**
     * Drives the connection sequence: connect, discover services, enable OTA notifications, enable
     * config notifications, and only then mark the link STATE_CONNECTED and start the send loop.
     */
    private final BluetoothGattCallback callback = new GattLog() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Any failed status or disconnect goes through closeGatt, which clears the queue and
            // resets the serial number. Removing MSG_IDLE here stops the 100 ms polling loop.
            if ((status != BluetoothGatt.GATT_SUCCESS) || newState == BluetoothProfile.STATE_DISCONNECTED) {
                closeGatt();
                mHandler.removeMessages(MSG_IDLE);
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Holds on to the BluetoothGatt object reported by the callback, which the later
                // writes use.
                mGatt = gatt;
                //连接上,发现服务，获取服务特征值
                gatt.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

            //获取特征和描述符
            BluetoothGattService configService = gatt.getService(UUID.fromString(UUID_CONFIG_SERVICE));
            // If the config service is missing, notifications are never enabled. The state then
            // stays CONNECTING, and write() ignores every command.
            if (configService == null) return;
            characteristicConfigWrite = configService.getCharacteristic(UUID.fromString(UUID_CONFIG_CHARACTERISTIC_WRITE));
            // Write-without-response means the device's notification is the only acknowledgment
            // the send loop waits for.
            characteristicConfigWrite.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            characteristicConfigNotify = configService.getCharacteristic(UUID.fromString(UUID_CONFIG_CHARACTERISTIC_NOTIFY));


            BluetoothGattService otaService = gatt.getService(UUID.fromString(UUID_OTA_SERVICE));
            if (otaService == null) return;
            characteristicOtaWrite = otaService.getCharacteristic(UUID.fromString(UUID_OTA_CHARACTERISTIC_WRITE));
            characteristicOtaWrite.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            characteristicOtaNotify = otaService.getCharacteristic(UUID.fromString(UUID_OTA_CHARACTERISTIC_NOTIFY));

            // Only the OTA notify descriptor is written here. Android GATT allows one pending
            // operation at a time, so the config descriptor is written later, from
            // onDescriptorWrite, once this write completes.
            enableNotification(gatt, characteristicOtaNotify);
        }

        //使能Notification通知
        private void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // setCharacteristicNotification only turns on local delivery. Writing
            // ENABLE_NOTIFICATION_VALUE to the descriptor is what makes the device send
            // notifications.
            gatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(UUID_COMMON_DESCRIPTOR_CLIENT_CONFIG));
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);

            //根据UUID判断那个UUID写入成功
            if (UUID_OTA_CHARACTERISTIC_NOTIFY.equalsIgnoreCase(descriptor.getCharacteristic().getUuid().toString())) {
                // Chains the second descriptor write now that the first one has finished.
                enableNotification(gatt, characteristicConfigNotify);
            }
            if (UUID_CONFIG_CHARACTERISTIC_NOTIFY.equalsIgnoreCase(descriptor.getCharacteristic().getUuid().toString())) {
                // Reaching this point means both notify characteristics are enabled, so commands
                // can be accepted and the idle polling loop can start.
                setState(BluetoothProfile.STATE_CONNECTED);
                mHandler.sendEmptyMessage(MSG_IDLE);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            //销毁
            command = null;

            //写OTA数据
            if (UUID_OTA_CHARACTERISTIC_WRITE.equalsIgnoreCase(characteristic.getUuid().toString())) {
                // The value is always the 20-byte buffer from otaWriteNext, so each confirmed
                // chunk adds 20 to sendLength.
                final byte[] buf = characteristic.getValue();
                sendLength += buf.length;
                // Keeps writing until the block is filled, then waits for the device's 0x52
                // notification. For example, with a blockSize of 200, the tenth confirmed chunk
                // brings sendLength to 200 and the chain stops.
                if (sendLength < blockSize) {
                    otaWriteNext();
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);

            final String v = characteristic.getUuid().toString();
            //写配置
            if (UUID_CONFIG_CHARACTERISTIC_NOTIFY.equalsIgnoreCase(v)) {
                final byte[] p = characteristic.getValue();
                // An 8-byte packet starting with 0x0B is a test-data report, not a reply, so it
                // does not advance the send queue.
                if (p.length == 8 && p[0] == 0x0B) {
                    handleTestData(p);
                } else if (p.length == 4 && p[1] == 0xe) {
                    handleUpdateData(p);      // Refresh
                } else {
                    // Every other packet counts as the reply to the last frame. MSG_NEXT is posted
                    // even when handleReceiveData drops the reply for a serial mismatch, so the
                    // queue keeps moving.
                    handleReceiveData(p);
                    //继续发送下条数据
                    mHandler.sendEmptyMessage(MSG_NEXT);
                }
            }


            if (UUID_OTA_CHARACTERISTIC_NOTIFY.equalsIgnoreCase(v)) {
                final byte[] v_buf = characteristic.getValue();
                // OTA notifications carry the command at byte 1 and a status at byte 3, where 0
                // means success.
                final int cmdId = ByteUtils.toUnsignedInt(v_buf[1]);
                switch (cmdId) {
                    case 0x50:
                    case 0x53:
                        EventBus.getDefault().post(new DevRespEvent(cmdId, v_buf[3] == 0));
                        break;
                    case 0x51:
                        // The device reports the block size as a 16-bit value at offset 3, and
                        // that report starts the first chunk of the block.
                        blockSize = ByteUtils.GetShort(v_buf, 3);
                        //启动写入
                        otaWriteNext();
                        break;
                    // Acknowledges one block, carrying a status and the 32-bit address at offset
                    // 4. Clearing sendLength opens the next block. Once otaBuffer is used up,
                    // otaWriteNext writes nothing and the transfer stops.
                    case 0x52:
                        final boolean success = v_buf[3] == 0;
                        final int addr = ByteUtils.GetInt(v_buf, 4);
                        EventBus.getDefault().post(new OtaWriteEvent(success, addr));
                        //启动写入
                        sendLength = 0;
                        otaWriteNext();
                        break;
                }
            }
        }
    };

    /**
     * Sends frames with the same framing as the mHandler loop, but uses command as an in-flight
     * marker. onCharacteristicWrite clears that marker, and closeGatt also clears it.
     */
    private void scheduleNextRequest() {
        //上一条数据未完成
        if (command != null)
            return;
        //队列没有数据
        if (writeQueue.isEmpty()) {
            return;
        }
        //取出第一条数据
        command = writeQueue.remove(0);

        //更新序列号
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(2 + command.length);
        stream.write(command, 0, command.length);
        if (serial_no == 255) {
            serial_no = 0;
        } else {
            ++serial_no;
        }
        stream.write(serial_no);
        if (null != characteristicConfigWrite) {
            characteristicConfigWrite.setValue(stream.toByteArray());
            if (null != mGatt)
                mGatt.writeCharacteristic(characteristicConfigWrite);
        }
    }

    /**
     * Assigned from Holder when this class is initialised, so every caller shares one instance and
     * its queue.
     */
    public static Gamepad_P50 instance = Holder.instance;

    private Gamepad_P50() {
        // This handler runs on its own named background thread, and its MSG_IDLE runs
        // scheduleNextRequest.
        HandlerThread handlerThread = new HandlerThread(getClass().getSimpleName());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), msg -> {
            switch (msg.what) {
                case MSG_IDLE:
                    scheduleNextRequest();
                    break;
            }
            return true;
        });
    }

    private final Handler handler;
    private byte[] command;

    /**
     * 连接设备
     *
     * @param device 设备对象
     */
    public void connect(BluetoothDevice device, Context context) {
        // The device is kept so that setState can include it in every DevStateEvent.
        this.device = device;
        setState((BluetoothProfile.STATE_CONNECTING));
        // autoConnect is false and LE transport is forced. mGatt is set straight away so closeGatt
        // can close an attempt that is still pending.
        mGatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * Returns the object to its initial state. It can be called when mGatt is already null, and
     * each call posts another DISCONNECTED event.
     */
    public void closeGatt() {
        if (null != mGatt) {
            try {
                mGatt.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mGatt = null;

        handler.removeMessages(MSG_IDLE);
        writeQueue.clear();
        command = null;
        serial_no = 0;

        setState((BluetoothProfile.STATE_DISCONNECTED));
    }

    //连接事件
    private void setState(int value) {
        // Posts two events for every change: one with only the state, and one that also carries
        // the device.
        state = value;
        EventBus.getDefault().post(new DevConnectionEvent(value));
        EventBus.getDefault().post(new DevStateEvent(device, value));
    }

    //连接状态
    public int getState() {
        return state;
    }

    public boolean isConnected() {
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * Only DISCONNECTED counts as idle, so a connection attempt still in progress does not.
     */
    public boolean isIdle() {
        return state == BluetoothProfile.STATE_DISCONNECTED;
    }

    //m.电池电量
    private int battery;

    //n.固件版本
    private int version;

    //o.休眠等级
    private int sleepLv;

    /**
     * The cached values come from the most recent matching reply and stay 0 until one arrives.
     */
    public int getBattery() {
        return battery;
    }

    public int getVersion() {
        return version;
    }

    public int getSleepLv() {
        return sleepLv;
    }

    //写入数据
    private void write(byte[] bytes) {
        // Payloads sent before the descriptor sequence finishes, or after a disconnect, are
        // dropped without any signal to the caller.
        if (!isConnected()) {
            return;
        }
        writeQueue.add(bytes);
    }

    //接收数据
    private void handleReceiveData(byte[] data) {
        // Reply frames mirror the sent frames: the length byte first, the command at byte 1 and
        // the serial number last. For example, a battery reply is {0x04, 0x87, level, serial}.
        final int cmdId = ByteUtils.toUnsignedInt(data[1]);
        final int response = ByteUtils.toUnsignedInt(data[data.length - 1]);

        //对比序列号
        if (response != serial_no) {
            // Replies to an earlier frame, or out-of-step notifications, are ignored here.
            return;
        }

        //e.宏应答
        if (matchCommand(data, 0x01, 0x04)) {
            // Write commands are answered with the same command byte, and byte 2 is 0 on success.
            EventBus.getDefault().post(new DevRespEvent(cmdId, data[2] == 0));
        }

        //a.宏
        if (matchCommand(data, 0x81, 0x11)) {
            MacroPacket packet = new MacroPacket();
            packet.unpack(data);
            EventBus.getDefault().post(new DevMacroEvent(packet));
        }

        //b.摇杆应答（没用应答）
        if (matchCommand(data, 0x02, 0x04)) {

        }
        if (matchCommand(data, 0x82, 0x07)) {
            DevStickEvent event = new DevStickEvent();
            // The four stick settings are read from bytes 2 to 5 in the same order that writeStick
            // sends them.
            event.object = data[2];
            event.replace = data[3];
            event.deadLv = data[4];
            event.boundLv = data[5];
            EventBus.getDefault().post(event);
        }

        //c.马达应答（没用应答）
        if (matchCommand(data, 0x03, 0x04)) {

        }
        if (matchCommand(data, 0x83, 0x06)) {
            // Only bytes 2 and 4 are passed on, and byte 3 is skipped.
            DevMotorEvent event = new DevMotorEvent(data[2], data[4]);
            EventBus.getDefault().post(event);
        }

        //d.连发应答（没用应答）
        if (matchCommand(data, 0x04, 0x04)) {

        }
        if (matchCommand(data, 0x84, 0x09)) {
            DevTurboEvent event = new DevTurboEvent();
            // The key code is the 32-bit value at offset 2, followed by single bytes for mode and
            // level.
            event.code = ByteUtils.GetInt(data, 2);
            event.mode = data[6];
            event.level = data[7];
            EventBus.getDefault().post(event);
        }

        //f.按键应答
        if (matchCommand(data, 0x05, 0x04)) {
            EventBus.getDefault().post(new DevRespEvent(cmdId, data[2] == 0));
        }
        if (matchCommand(data, 0x85, 0x0b)) {
            // Two 32-bit values at offsets 2 and 6, matching the code and priority sent by
            // writeButton.
            final int code = ByteUtils.GetInt(data, 2);
            final int priority = ByteUtils.GetInt(data, 6);
            EventBus.getDefault().post(new DevKeymapEvent(code, priority));
        }

        //g.休眠写入应答
        if (matchCommand(data, 0x06, 0x04)) {
            EventBus.getDefault().post(new DevRespEvent(cmdId, data[2] == 0));
        }

        //l.休眠等级
        if (matchCommand(data, 0x86, 0x04)) {
            // The byte is sign-extended, so values above 127 are cached as negative numbers.
            sleepLv = data[2];
            EventBus.getDefault().post(new DevSleepLvEvent(sleepLv));
        }

        //m.电池电量
        if (matchCommand(data, 0x87, 0x04)) {
            battery = data[2];
            EventBus.getDefault().post(new DevBatteryEvent(data[2]));
        }

        //n.固件版本
        if (matchCommand(data, 0x88, 0x05)) {
            // The version is the 16-bit value at offset 2, which is why this reply is one byte
            // longer than the others.
            version = ByteUtils.GetShort(data, 2);
            EventBus.getDefault().post(new DevVersionEvent(version));
        }

        //陀螺仪的校准 0x09
        if (matchCommand(data, 0x09, 0x04)) {
            EventBus.getDefault().post(new DevRespEvent(cmdId, data[2] == 0));
        }

        //陀螺仪的应答
        if (matchCommand(data, 0x89, 0x04)) {
            EventBus.getDefault().post(new DevRespEvent(cmdId, data[2] == 0));
        }

        //0x0A应答
        if (matchCommand(data, 0x0A, 0x04)) {
            EventBus.getDefault().post(new DevRespEvent(0x0A, data[2] == 0));
        }

        //p.保存应答
        if (matchCommand(data, 0x0C, 0x04)) {
            EventBus.getDefault().post(new DevRespEvent(cmdId, data[2] == 0));
        }
    }

    /**
     * Both the length and the command must match, so a reply whose length does not fit the
     * expected layout is ignored.
     */
    private boolean matchCommand(byte[] data, int cmdId, int length) {
        return ByteUtils.toUnsignedInt(data[0]) == length && ByteUtils.toUnsignedInt(data[1]) == cmdId;
    }

    /**
     * Every DevTestDataEvent carries this same object, and each new test packet overwrites it
     * through unpack.
     */
    private final TestData testData = new TestData();

    private void handleTestData(byte[] data) {
        testData.unpack(data);
        EventBus.getDefault().post(new DevTestDataEvent(testData));
    }

    private void handleUpdateData(byte[] data) {
        // Byte 2 of the 4-byte refresh packet is passed on as the event value.
        EventBus.getDefault().post(new DevRefreshEvent(data[2]));
    }

    //切换测试模式
    public void toggleTestMode(boolean testMode) {
        write(new byte[]{});
    }

    //a.读宏
    public void readMacros(int index, int size) {
        // The request is the command 0x81, the bytes ByteUtils.GetBytes produces for the index,
        // and then the size as one byte.
        byte[] bytes = ByteUtils.GetBytes(index);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0x81);
        stream.write(bytes, 0, bytes.length);
        stream.write(size);
        write(stream.toByteArray());
    }

    //b.读摇杆
    public void readStick(int object) {
        // The reply arrives as command 0x82 with length 0x07 and is turned into a DevStickEvent.
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0x82;
        bytes[1] = (byte) object;
        write(bytes);
    }

    //c.读马达
    public void readMotor(int object) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) 0x83;
        bytes[1] = (byte) object;
        write(bytes);
    }

    //d.读连发
    public void readTurbo(int code) {
        // The key code is sent in ByteUtils.GetBytes form, and the reply 0x84 echoes it as a
        // 32-bit value.
        byte[] bytes = ByteUtils.GetBytes(code);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0x84);
        stream.write(bytes, 0, bytes.length);
        write(stream.toByteArray());
    }

    //f.读按键映射
    public void readKeymap(int code) {
        byte[] bytes = ByteUtils.GetBytes(code);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0x85);
        stream.write(bytes, 0, bytes.length);
        write(stream.toByteArray());
    }

    //l.读休眠
    public void readSleep() {
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 0x86;
        write(bytes);
    }

    //m.读电量
    public void readBattery() {
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 0x87;
        write(bytes);
    }

    //n.读版本
    public void readVersion() {
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 0x88;
        write(bytes);
    }

    //2.写按键定义
    public void writeButton(int code, int priority) {
        // Sends the command 0x05, then the code, then the priority. The device answers with a 0x05
        // DevRespEvent.
        byte[] bytes = ByteUtils.GetBytes(code);
        byte[] bytes2 = ByteUtils.GetBytes(priority);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0x05);
        stream.write(bytes, 0, bytes.length);
        stream.write(bytes2, 0, bytes2.length);
        write(stream.toByteArray());
    }

    //3.写宏定义
    public void writeMacro(int code, int keyCode, int btnCode, int interval, short cycle, short release) {
        // cycle and release are shorts, so they go through the short overload of
        // ByteUtils.GetBytes.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0x01);
        byte[] bytes2 = ByteUtils.GetBytes(code);
        stream.write(bytes2, 0, bytes2.length);

        stream.write(keyCode);
        stream.write(btnCode);

        byte[] bytes3 = ByteUtils.GetBytes(interval);
        stream.write(bytes3, 0, bytes3.length);
        byte[] bytes5 = ByteUtils.GetBytes(cycle);
        stream.write(bytes5, 0, bytes5.length);
        byte[] bytes4 = ByteUtils.GetBytes(release);
        stream.write(bytes4, 0, bytes4.length);

        write(stream.toByteArray());
    }

    //4.写摇杆定义
    public void writeStick(int object, int replace, int deadZone, int boundLimit) {
        byte[] bytes = new byte[5];
        bytes[0] = (byte) 0x02;
        bytes[1] = (byte) object;
        bytes[2] = (byte) replace;
        bytes[3] = (byte) deadZone;
        bytes[4] = (byte) boundLimit;
        write(bytes);
    }

    //4.写马达定义
    public void writeMotor(int object, int level) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) 0x03;
        bytes[1] = (byte) object;
        // Byte 2 is 0 when level is positive and 1 otherwise. For example, level 3 gives {0x03,
        // obj, 0, 3}, and level 0 gives {0x03, obj, 1, 0}.
        bytes[2] = (byte) (level > 0 ? 0 : 1);
        bytes[3] = (byte) (level);
        write(bytes);
    }

    //5.写连发（注意下标0x04,命令也为0x04）
    public void writeTurbo(int keyCode, int mode, int level) {
        byte[] bytes = ByteUtils.GetBytes(keyCode);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The command byte 0x04 is also used as the turbo write index, and the reply is matched as
        // (0x04, 0x04).
        stream.write(0x04);
        stream.write(bytes, 0, bytes.length);
        stream.write(mode);
        stream.write(level);
        write(stream.toByteArray());
    }

    //6.写休眠
    public void writeSleep(int level) {
        byte[] bytes = new byte[2];
        // The level is truncated to one byte, and the device answers with a 0x06 DevRespEvent.
        bytes[0] = 0x06;
        bytes[1] = (byte) level;
        write(bytes);
    }

    //9.陀螺仪的校准(坐标点校准)
    public void writeGyro() {
        byte[] bytes = new byte[1];
        bytes[0] = 0x09;
        write(bytes);
    }

    //m.读陀螺仪的校准
    public void readGyro() {
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 0x89;
        write(bytes);
    }

    //p.保存定义到Flash
    public void saveFlash() {
        // Asks the device to persist the current settings, which is answered by a 0x0C response.
        byte[] bytes = new byte[1];
        bytes[0] = (byte) 0x0C;
        write(bytes);
    }

    /**
     * OTA检查
     *
     * @param bytes 检测数据
     */
    public void otaCheckReady(byte[] bytes) {
        // Starts an OTA session: it stores the image, resets the chunk count, and sends the header
        // 0x08 0x50 0x00, then the CRC16 of the whole image, then three bytes from offset 1 of the
        // image length's GetBytes form.
        otaBuffer = new ByteArrayInputStream(bytes);
        sendLength = 0;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(0x08);
        stream.write(0x50);
        //system cmd
        stream.write(0x00);

        short crc = CRC16.calc(bytes);
        byte[] b = ByteUtils.GetBytes(crc);
        stream.write(b, 0, b.length);

        b = ByteUtils.GetBytes(bytes.length);
        stream.write(b, 1, 3);

        characteristicOtaNotify.setValue(stream.toByteArray());
        // Written directly to the OTA characteristic, outside the config queue and its framing. It
        // needs an established link, because mGatt and the characteristic must be non-null.
        mGatt.writeCharacteristic(characteristicOtaNotify);
    }

    /**
     * OTA数据的大小
     */
    public void otaGetSize() {
        characteristicOtaNotify.setValue(new byte[]{});
        mGatt.writeCharacteristic(characteristicOtaNotify);
    }

    private void otaWriteNext() {
        // The buffer is freshly zeroed each time and always sent whole, so a final chunk shorter
        // than 20 bytes has zeros in its tail. When the stream is exhausted nothing is written,
        // which ends the chunk chain.
        byte[] buf = new byte[20];
        int len = otaBuffer.read(buf, 0, buf.length);
        if (len != -1) {
            characteristicOtaWrite.setValue(buf);
            mGatt.writeCharacteristic(characteristicOtaWrite);
        }
    }

    /**
     * 完成之后写入
     */
    public void otaCheckComplete() {
        characteristicOtaNotify.setValue(new byte[]{});
        mGatt.writeCharacteristic(characteristicOtaNotify);
    }

    /**
     * Stored Holder Singleton
     */
    private static class Holder {

        /**
         * Created when Gamepad_P50 reads Holder.instance during its own static initialisation.
         */
        private final static Gamepad_P50 instance = new Gamepad_P50();
    }
}
