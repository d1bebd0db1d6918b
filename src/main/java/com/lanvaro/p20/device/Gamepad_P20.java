/*
 * Manages one BLE GATT link to a device through a single shared instance. connect opens GATT; the
 * callback then discovers the config service, keeps its write characteristic and turns on
 * notifications for its notify characteristic, and the descriptor-write completion marks the link
 * connected. Outgoing commands go through write, which queues them only while connected and posts
 * a delayed message to a private HandlerThread; scheduleNextRequest sends one command at a time
 * and holds it in command until onCharacteristicWrite clears it. Incoming notifications are routed
 * by their first two bytes to parsers that post EventBus events, and closeGatt drops all pending
 * work and reports disconnection.
 */
package com.lanvaro.p20.device;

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

import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.event.DevStateEvent;
import com.lanvaro.common.util.GattLog;
import com.lanvaro.p20.event.DevKeymapRespEvent;
import com.lanvaro.p20.event.DevMacroRespEvent;
import com.lanvaro.p20.event.DevProfileEvent;
import com.lanvaro.p20.event.DevSleepLvRespEvent;
import com.lanvaro.p20.event.DevTestEvent;
import com.lanvaro.p20.event.DevTestRespEvent;
import com.lanvaro.p20.event.DevTurboRespEvent;
import com.lanvaro.p20.event.P20ProfileWriteEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * P20 手柄连接控制工具类
 */
public class Gamepad_P20 {

    private final static String UUID_COMMON_DESCRIPTOR_CLIENT_CONFIG = "";
    private final static String UUID_CONFIG_SERVICE = "";
    private final static String UUID_CONFIG_CHARACTERISTIC_WRITE = "";
    private final static String UUID_CONFIG_CHARACTERISTIC_NOTIFY = "";

    /**
     * The constructor is private, so every caller shares this one object, built by the nested
     * Holder class.
     */
    public static Gamepad_P20 instance = Gamepad_P20.Holder.instance;

    /**
     * Last state passed to setState; isConnected reads it, and write uses that check to refuse
     * commands.
     */
    private int state = BluetoothProfile.STATE_DISCONNECTED;
    private BluetoothDevice device;
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mCharacteristic;
    /**
     * Command handed to the GATT whose write callback has not arrived yet; while it is non-null,
     * scheduleNextRequest sends nothing, so at most one write is outstanding.
     */
    private byte[] command;
    private DeviceState devState;
    private DeviceProfile devProfile;

    /**
     * FIFO of pending commands, touched only inside synchronized methods (write,
     * scheduleNextRequest, closeGatt).
     */
    private final List<byte[]> writeQueue = new ArrayList<>();
    /**
     * One object reused for every test-data packet, so each DevTestEvent carries the same
     * instance, overwritten by the next packet.
     */
    private final TestData testData = new TestData();

    private final Handler handler;

    private boolean writing;

    private Gamepad_P20() {
        HandlerThread handlerThread = new HandlerThread(this.getClass().getSimpleName());
        handlerThread.start();
        // Message 0 means "try to send the next queued command"; other message codes are consumed
        // and ignored.
        handler = new Handler(handlerThread.getLooper(), msg -> {
            int msgType = msg.what;

            if (msgType == 0) {
                scheduleNextRequest();
            }

            return true;
        });
    }

    /**
     * Returns at once if a write is still pending; otherwise it takes the head of the queue,
     * stores it as command and writes it when both the characteristic and the GATT exist.
     */
    private synchronized void scheduleNextRequest() {
        if (command != null)
            return;
        if (!writeQueue.isEmpty()) {
            command = writeQueue.remove(0);
            if (mCharacteristic != null) {
                mCharacteristic.setValue(command);
                if (mGatt != null) {
                    mGatt.writeCharacteristic(mCharacteristic);
                }
            }
        }
    }

    private final BluetoothGattCallback gattCallback = new GattLog() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            // Any non-success status, or a new state of disconnected, tears the link down through
            // closeGatt, which also reports STATE_DISCONNECTED.
            if (status == BluetoothGatt.GATT_SUCCESS && newState != BluetoothProfile.STATE_DISCONNECTED) {
                //连接成功
            } else {
                //连接失败
                closeGatt();
            }

            // The link is not yet reported as connected here; that waits until the notification
            // descriptor write completes.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mGatt = gatt;
                gatt.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

            // If the service is absent, no characteristic is kept and no descriptor is written, so
            // the state never becomes connected.
            BluetoothGattService service = gatt.getService(UUID.fromString(UUID_CONFIG_SERVICE));
            if (service != null) {
                mCharacteristic = service.getCharacteristic(UUID.fromString(UUID_CONFIG_CHARACTERISTIC_WRITE));
                // Commands are sent as write-without-response.
                mCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

                enableNotification(gatt, service.getCharacteristic(UUID.fromString(UUID_CONFIG_CHARACTERISTIC_NOTIFY)));
            }
        }

        /**
         * 开启通知
         */
        private void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Enables local delivery first, then writes the client config descriptor so the device
            // starts notifying; if the descriptor is missing, onDescriptorWrite never fires and
            // the link is never marked connected.
            gatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(UUID.fromString(UUID_COMMON_DESCRIPTOR_CLIENT_CONFIG));
            if (clientConfig != null) {
                clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(clientConfig);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);

            // The status is not checked: any descriptor write completion marks the link connected.
            setState(BluetoothProfile.STATE_CONNECTED);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);

            // Clearing command lets the next scheduleNextRequest send. That call comes from a
            // later notification or write, not from this callback.
            command = null;
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Only logging is filtered; handleReceive still gets every packet, test data included.
            if (isPrintNotify(characteristic.getValue())) {
                super.onCharacteristicChanged(gatt, characteristic);
            }

            handleReceive(characteristic.getValue());
        }

        // 测试数据（0xd4 0x03）不打印日志
        private boolean isPrintNotify(byte[] array) {
            // Assumes every notification has at least two bytes.
            int type0 = array[0] & 0xff;
            int type1 = array[1] & 0xff;

            if (type0 == 0xd4 && type1 == 0x03)
                return false;

            return true;
        }
    };

    /**
     * 连接设备
     */
    public void connect(BluetoothDevice bluetoothDevice, Context context) {
        this.device = bluetoothDevice;
        // Passing false for autoConnect means a direct connection attempt over LE. mGatt is set
        // here and set again once the connected callback arrives.
        mGatt = bluetoothDevice.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * 断开连接
     */
    public synchronized void closeGatt() {
        // Closes the GATT, removes queued send messages, empties the queue and clears the pending
        // command, then posts the disconnected state; cached devState and devProfile are kept.
        if (mGatt != null)
            mGatt.close();
        mGatt = null;
        handler.removeMessages(0);
        writeQueue.clear();
        command = null;

        setState(BluetoothProfile.STATE_DISCONNECTED);
    }

    private void release() {
        // Clears cached data so getDeviceState and getDeviceProfile return null and getBattery
        // returns 0.
        devState = null;
        devProfile = null;
    }

    private void setState(int state) {
        // Posts two events per change: a bare connection state and one that also names the device.
        this.state = state;
        EventBus.getDefault().post(new DevConnectionEvent(state));
        EventBus.getDefault().post(new DevStateEvent(device, state));
    }

    /**
     * 设备是否连接成功
     */
    public boolean isConnected() {
        return this.state == BluetoothProfile.STATE_CONNECTED;
    }

    public int getState() {
        return state;
    }

    public DeviceState getDeviceState() {
        return devState;
    }

    public DeviceProfile getDeviceProfile() {
        return devProfile;
    }

    public int getBattery() {
        // Returns 0 until a device state packet has arrived.
        return devState == null ? 0 : devState.battery;
    }

    /**
     * 处理接收的数据，主要对一些应答进行处理
     */
    private void handleReceive(byte[] array) {
        // Routes on byte 0 (packet family) and, for the 0xd3 and 0xd4 families, on byte 1
        // (sub-type).
        int type0 = array[0] & 0xff;
        int type1 = array[1] & 0xff;

        ///////////////
        // 手柄状态
        ///////////////

        // 0xd0: 设备状态
        if (type0 == 0xd0) {
            handleDeviceStateResp(array);
        }

        ///////////////
        // 功能配置
        ///////////////

        // 0xd1: {IDX}
        if (type0 == 0xd1) {
            handleDeviceProfile(array);
        }
        // 0xd2: 确认
        if (type0 == 0xd2) {
            handleWriteDeviceProfileResp(array);
        }
        // 0xd3 0x02: 确认
        // 0xd3 0x04: 确认
        // 0xd3 0x05: 确认
        // 0xd3 0x07: 确认
        if (type0 == 0xd3) {
            switch (type1) {
                case 0x02:
                    handleKeymapResp(array);
                    break;
                case 0x04:
                    handleMacroResp(array);
                    break;
                case 0x05:
                    handleTurboResp(array);
                    break;
                case 0x07:
                    handleSleepLvResp(array);
                    break;
            }
        }

        ///////////////
        // 测试模式
        ///////////////

        // 0xd4 0x01: 确认
        // 0xd4 0x02: 确认
        // 0xd4 0x03: 按键状态、坐标、扳机值
        if (type0 == 0xd4) {
            if (type1 == 0x01 || type1 == 0x02) {
                handleTestResp(array);

            } else if (type1 == 0x03) {
                handleTestData(array);

            }
        } else {
            // 延迟20ms，发送队列中的下一条命令
            handler.sendEmptyMessageDelayed(0, 20);
        }
    }

    // 设备状态
    private void handleDeviceStateResp(byte[] array) {
        // Layout: byte 2 is the mode, bytes 3–4 are a little-endian signed short, and byte 5 is
        // the battery value; for example, bytes 0x2c 0x01 give 300.
        int mode = array[2] & 0xff;
        short irLight = ByteBuffer.wrap(array, 3, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
        int battery = array[5] & 0xff;

        devState = new DeviceState(mode, irLight, battery);
        // This DevStateEvent is the device-specific one from the p20 event package, not the
        // imported common DevStateEvent that setState posts.
        EventBus.getDefault().post(new com.lanvaro.p20.event.DevStateEvent(devState));
    }

    // 功能配置
    private void handleDeviceProfile(byte[] array) {
        int page = array[2] & 0xff;

        if (devProfile == null) {
            devProfile = new DeviceProfile();
        }

        // Every page is unpacked into the same profile object, and the event is posted only after
        // page 9, the last of the ten pages that readDeviceProfile requests.
        devProfile.unpack(array);

        if (page == 9)
            EventBus.getDefault().post(new DevProfileEvent(devProfile));
    }

    private void handleWriteDeviceProfileResp(byte[] array) {
        int page = array[2] & 0xff;
        // The 16-bit field at bytes 3–4 is read and discarded; only the page number is reported.
        ByteBuffer.wrap(array, 3, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();

        EventBus.getDefault().post(new P20ProfileWriteEvent(page));
    }

    private void handleKeymapResp(byte[] array) {
        // Byte 2 is skipped; byte 3 is the key scan value and byte 4 is the mapped code.
        int scan = array[3] & 0xff;
        int code = array[4] & 0xff;

        EventBus.getDefault().post(new DevKeymapRespEvent(scan, code));
    }

    private void handleMacroResp(byte[] array) {
        int scan = array[3] & 0xff;

        EventBus.getDefault().post(new DevMacroRespEvent(scan));
    }

    private void handleTurboResp(byte[] array) {
        int scan = array[3] & 0xff;
        int mode = array[4] & 0xff;
        int level = array[5] & 0xff;

        EventBus.getDefault().post(new DevTurboRespEvent(scan, mode, level));
    }

    private void handleSleepLvResp(byte[] array) {
        int lv = array[3] & 0xff;

        EventBus.getDefault().post(new DevSleepLvRespEvent(lv));
    }

    // 测试模式应答
    private void handleTestResp(byte[] array) {
        // arg1 is byte 1, the sub-type itself, so the first flag is true for 0x01 replies and
        // false for 0x02; the second flag comes from byte 2.
        int arg1 = array[1] & 0xff;
        int arg2 = array[2] & 0xff;

        EventBus.getDefault().post(new DevTestRespEvent(arg1 == 1, arg2 == 1));
    }

    // 测试数据
    private void handleTestData(byte[] array) {
        testData.unpack(array);

        EventBus.getDefault().post(new DevTestEvent(testData));
    }

    /////////////////////////////
    //
    // 对手柄的控制
    //
    /////////////////////////////

    /**
     * 手动读取手柄的状态。命令请求将得到命令应答。
     */
    public void readDeviceState() {
        byte[] array = new byte[]{};

        write(array);
    }

    /**
     * 手动读取手柄设置。命令请求将得到命令应答。
     */
    public void readDeviceProfile() {
        // Queues ten requests, 0x51 0x00 followed by page numbers 0 through 9; they go out one by
        // one as each write completes.
        for (int i = 0; i < 10; i++) {
            byte[] array = new byte[]{0x51, 0x00, (byte) i};

            write(array);
        }
    }

    public void writeDeviceProfile(DeviceProfile profile) {
        // pack must return one array per page, each with room for a 3-byte header. The header is
        // overwritten here with 0x52 0x00 and the array index, so position in the result decides
        // the page number.
        byte[][] array = profile.pack();

        for (int i = 0; i < array.length; i++) {
            array[i][0] = (byte) 0x52;
            array[i][1] = (byte) 0x00;
            array[i][2] = (byte) i;

            write(array[i]);
        }
    }

    public void writeKeymap(int scan, int code) {
        // 0x53 0x02 [page] [scan] [code]
        byte[] array = new byte[]{(byte) 0x53, (byte) 0x02, (byte) 0x00, (byte) scan, (byte) code};

        write(array);
    }

    public void writeMotor(int weakStrength, int strongStrength) {
        // 0x53 0x03 [page] [power] [weak_strength] [power] [strong_strength]
        byte[] array = new byte[]{(byte) 0x53, (byte) 0x03, (byte) 0x00,
                (byte) (weakStrength > 0 ? 0 : 1), (byte) weakStrength,
                (byte) (strongStrength > 0 ? 0 : 1), (byte) strongStrength};

        write(array);
    }

    public void writeMacro(int scan, int slot, int contentDelay, int dataDelay) {
        // Both delays are cut to 16 bits and stored little-endian; for example, 500 becomes F4 01.
        byte[] sect0 = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) contentDelay).array();
        byte[] sect1 = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) dataDelay).array();

        byte[] array = new byte[]{(byte) 0x53, (byte) 0x04, (byte) 0x00, //
                (byte) scan, (byte) slot, //
                sect0[0], sect0[1], sect1[0], sect1[1]};

        write(array);
    }

    public void writeTurbo(int scan, int mode, int level) {
        // 0x53 0x05 [page] [scan] [mode] [level]
        byte[] array = new byte[]{(byte) 0x53, (byte) 0x05, (byte) 0x00, //
                (byte) scan, (byte) mode, (byte) level};

        write(array);
    }

    public void writeStick(int scan, int deadzone, int anti, int shape) {
        // 0x53 0x06 [page] [scan] [deadzone] [anti] [shape]
        byte[] array = new byte[]{(byte) 0x53, (byte) 0x06, (byte) 0x00, //
                (byte) scan, (byte) deadzone, (byte) anti, (byte) shape};

        write(array);
    }

    public void writeSleepLv(int lv) {
        // 0x53 0x07 [page] [lv]
        byte[] array = new byte[]{(byte) 0x53, (byte) 0x07, (byte) 0x00, (byte) lv};

        write(array);
    }

    public void writeMacroLoop(boolean loop) {
        byte[] array = new byte[]{};

        write(array);
    }

    public void switchTestMode(boolean on) {
        byte[] array;

        if (on) {
            // 切入测试模式
            array = new byte[]{};
        } else {
            // 切入按键模式
            array = new byte[]{};
        }

        write(array);
    }

    private synchronized void write(byte[] array) {
        // While not connected the command is silently dropped, not kept for later.
        if (!isConnected())
            return;

        writeQueue.add(array);
        // Each call posts its own send message; messages that find a pending write or an empty
        // queue do nothing.
        handler.sendEmptyMessageDelayed(0, 20);
    }

    /**
     * Holds the single instance built with the private constructor.
     */
    private static class Holder {
        private static final Gamepad_P20 instance = new Gamepad_P20();
    }
}
