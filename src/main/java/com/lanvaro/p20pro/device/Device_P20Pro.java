/*
 * Drives one BLE gamepad link: it connects over GATT, finds the write and notify characteristics,
 * and sends command frames from a queue. The public read and write methods only append frames. The
 * handler loop writes the head of the queue, then waits until handleReceived sees a reply and
 * posts MSG_NEXT, so the device's replies set the pace. Replies update the shared DeviceState,
 * DeviceProfile and TestData objects and are announced through EventBus. The loop starts only
 * after the connect, service discovery, descriptor write and MTU callbacks have run in that order,
 * and it stops on disconnect.
 */
package com.lanvaro.p20pro.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lanvaro.common.event.DevConnectionEvent;
import com.lanvaro.common.event.DevStateEvent;
import com.lanvaro.common.util.GattLog;
import com.lanvaro.p20pro.device.event.DeviceConnectionEvent;
import com.lanvaro.p20pro.device.event.DeviceRespEvent;
import com.lanvaro.p20pro.device.event.P20ProAxisEvent;
import com.lanvaro.p20pro.device.event.P20ProGyroCalibrateEvent;
import com.lanvaro.p20pro.device.event.P20ProKeymapEvent;
import com.lanvaro.p20pro.device.event.P20ProMacroEvent;
import com.lanvaro.p20pro.device.event.P20ProMacroWriteEvent;
import com.lanvaro.p20pro.device.event.P20ProModifyEvent;
import com.lanvaro.p20pro.device.event.P20ProMotorEvent;
import com.lanvaro.p20pro.device.event.P20ProSleepEvent;
import com.lanvaro.p20pro.device.event.P20ProTurboEvent;
import com.lanvaro.p20pro.device.event.P20ProUpgradeEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class Device_P20Pro
{
    private static class Holder
    {
        private static final Device_P20Pro instance = new Device_P20Pro();
    }

    /**
     * All callers share this one object, so the connection, the queue and the cached device data
     * are global.
     */
    public static Device_P20Pro instance = Holder.instance;

    /**
     * MSG_IDLE polls an empty queue every 100 ms; MSG_NEXT writes the next waiting frame.
     */
    private static final int MSG_IDLE = 0;
    private static final int MSG_NEXT = 1;

    /**
     * The value 4 differs from BluetoothGatt.STATE_CONNECTED and STATE_DISCONNECTED, so listeners
     * can tell the ready-for-commands state from the raw connection states.
     */
    public final static int STATE_READY = 4;

    private Device_P20Pro()
    {
    }

    private BluetoothGatt gatt;
    private BluetoothDevice device;
    private BluetoothGattCharacteristic characteristic;
    /**
     * Frames waiting to be written, oldest first. Only the handler removes single frames, and
     * onMtuChanged clears the whole queue when a link becomes ready.
     */
    private final List<byte[]> queue = new ArrayList<>();
    private int state;
    private byte[] current = null;
    /**
     * Set to true in onMtuChanged each time the link becomes ready.
     */
    public boolean isProfileChanged;

    private final DeviceState deviceState = new DeviceState();
    private final TestData testData = new TestData();
    private final DeviceProfile deviceProfile = new DeviceProfile();

    private final Handler handler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_IDLE:
                    // While the queue is empty the loop re-posts MSG_IDLE every 100 ms, so a frame
                    // enqueued later is picked up within about that delay.
                    if (queue.isEmpty())
                    {
                        msg.getTarget().sendEmptyMessageDelayed(MSG_IDLE, 100);
                    }
                    else
                    {
                        msg.getTarget().sendEmptyMessage(MSG_NEXT);
                    }

                    break;
                case MSG_NEXT:

                    // After a write, no message is rescheduled; the loop continues only when
                    // handleReceived posts MSG_NEXT or MSG_IDLE for the reply.
                    if (queue.isEmpty())
                    {
                        msg.getTarget().sendEmptyMessageDelayed(MSG_IDLE, 100);
                    }
                    else if (gatt != null && characteristic != null)
                    {
                        // Removing the head here means each frame is taken once, in enqueue order.
                        characteristic.setValue(queue.remove(0));
                        gatt.writeCharacteristic(characteristic);
                    }

                    break;

                default:
                    break;
            }

            return true;
        }
    });

    public void connect(BluetoothDevice device, Context context)
    {
        this.device = device;

        // autoConnect is false and the LE transport and 1M PHY are requested explicitly. Each
        // override below calls the GattLog super method before its own work.
        device.connectGatt(context.getApplicationContext(), false, new GattLog()
        {

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
            {
                super.onConnectionStateChange(gatt, status, newState);

                if (newState == BluetoothGatt.STATE_CONNECTED)
                {
                    // The gatt passed to this callback is kept so that the handler's writes and
                    // disconnect() can use it.
                    Device_P20Pro.this.gatt = gatt;
                    Device_P20Pro.this.gatt.discoverServices();
                    setState(newState);
                }
                if (newState == BluetoothGatt.STATE_DISCONNECTED)
                {
                    // Closing releases the GATT client, and removing both message types stops the
                    // loop so that no write reaches the closed link. Frames still queued stay
                    // there until the next onMtuChanged clears them.
                    gatt.close();
                    Device_P20Pro.this.gatt = null;
                    setState(newState);
                    handler.removeMessages(MSG_IDLE);
                    handler.removeMessages(MSG_NEXT);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status)
            {
                super.onServicesDiscovered(gatt, status);

                for (BluetoothGattService service : gatt.getServices())
                {
                    Timber.d("BluetoothGattService: %s", service.getUuid().toString());
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics())
                    {
                        Timber.d("--BluetoothGattCharacteristic: %s", characteristic.getUuid().toString());
                    }
                }

                // The services are logged first for diagnostics, then the command service is
                // looked up by UUID. If that service is absent, nothing more happens and the link
                // never reaches STATE_READY.
                BluetoothGattService service = gatt
                        .getService(UUID.fromString(""));
                if (service != null)
                {
                    characteristic = service.getCharacteristic(UUID.fromString(""));
                    // Writes use no response, so pacing depends on the device's notifications
                    // rather than on write callbacks.
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);

                    // Notifications are enabled on a second characteristic of the same service,
                    // and its values reach handleReceived through onCharacteristicChanged.
                    enableNotification(gatt, service.getCharacteristic(UUID.fromString("")));
                }
            }

            private void enableNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
            {
                gatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(""));
                if (descriptor != null)
                {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // This descriptor write leads to onDescriptorWrite, which continues the setup
                    // chain. If the descriptor is missing, the chain stops here.
                    gatt.writeDescriptor(descriptor);
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
            {
                super.onDescriptorWrite(gatt, descriptor, status);

                // The MTU request comes after notifications are on, and onMtuChanged then finishes
                // setup. Frames of up to 36 bytes, as in writeUpgradeFile, exceed the 20-byte
                // payload of the default 23-byte ATT MTU.
                gatt.requestMtu(50);
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status)
            {
                super.onMtuChanged(gatt, mtu, status);

                // Frames from an earlier session are dropped before the loop starts with MSG_IDLE;
                // this runs whatever the reported status is.
                queue.clear();
                handler.sendEmptyMessage(MSG_IDLE);
                setState(STATE_READY);
                isProfileChanged = true;
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
            {
                // test data notifications are not logged
                if ((characteristic.getValue()[0] & 0xFF) != 0xD4)
                    super.onCharacteristicChanged(gatt, characteristic);
                handleReceived(characteristic.getValue());
            }
        }, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK);
    }

    public void disconnect()
    {
        if (gatt != null)
        {
            gatt.disconnect();
        }
    }

    /**
     * STATE_READY is reported only through DeviceConnectionEvent, while raw connection states also
     * go out as the shared DevConnectionEvent and DevStateEvent.
     */
    private void setState(int state)
    {
        this.state = state;

        if (this.state != STATE_READY)
        {
            EventBus.getDefault().post(new DevConnectionEvent(state));
            EventBus.getDefault().post(new DevStateEvent(device, state));
        }

        EventBus.getDefault().post(new DeviceConnectionEvent(state));
    }

    public TestData getTestData()
    {
        return testData;
    }

    public DeviceState getDeviceState()
    {
        return deviceState;
    }

    public DeviceProfile getDeviceProfile()
    {
        return deviceProfile;
    }

    // read device state
    public void readDeviceState()
    {
        enqueue(new byte[]{});
    }

    private void handleDeviceStateResp(byte[] data)
    {
        // Byte 2 is the mode, bytes 3 and 4 are a little-endian version, and byte 5 is the battery
        // level. For example, bytes 0x02 0x01 give version 0x0102, which is 258. getShort is
        // signed, so versions above 0x7FFF come out negative.
        deviceState.mode = data[2] & 0xFF;
        deviceState.version = ByteBuffer.wrap(data, 3, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
        deviceState.battery = data[5] & 0xFF;

        EventBus.getDefault().post(new DeviceRespEvent(1));
    }

    // read device keymap
    public void readKeymap(int code)
    {
        // Read frames start with 0x50 and write frames with 0x51. The second byte selects the
        // setting and matches the sub-key that handleReceived switches on. Each frame carries
        // deviceState.mode, which stays 0 until a state reply has been handled.
        enqueue(new byte[]{(byte) 0x50, 0x02, (byte) deviceState.mode, (byte) code});
    }

    // write device keymap
    public void writeKeymap(int code, int value)
    {
        enqueue(new byte[]{(byte) 0x51, 0x02, (byte) deviceState.mode, (byte) code, (byte) value});
    }

    private void handleDeviceKeymapResp(byte[] data)
    {
        int code = (data[3] & 0xFF);
        int value = (data[4] & 0xFF);

        deviceProfile.keymap.put(code, value);
        EventBus.getDefault().post(new P20ProKeymapEvent(code, value));

        // last keymap code received
        if (code == DeviceProfile.codes[DeviceProfile.codes.length - 1])
        {
            // A full read counts as complete only when code 16, the last entry of
            // DeviceProfile.codes, arrives, whatever the order of the earlier replies.
            EventBus.getDefault().post(new DeviceRespEvent(2));
        }
    }

    // toggle test mode
    public void toggleTestMode(boolean checked)
    {
        enqueue(new byte[]{});
    }

    // device test data
    private void handleDeviceTestData(byte[] data)
    {
        testData.unpack(data);

        EventBus.getDefault().post(new DeviceRespEvent(3));
    }

    private void enqueue(byte[] temp)
    {
        // Frames are only appended here; the handler loop does the sending.
        queue.add(temp);
    }

    // read device turbo
    public void readTurbo(int code)
    {
        enqueue(new byte[]{(byte) 0x50, 0x03, (byte) deviceState.mode, (byte) code});
    }

    // write device turbo
    public void writeTurbo(int code, int mode, int level)
    {
        enqueue(new byte[]{(byte) 0x51, 0x03, (byte) deviceState.mode, (byte) code, (byte) mode, (byte) level});
    }

    private void handleDeviceTurboResp(byte[] data)
    {
        int code = data[3] & 0xFF;
        TurboData turbo = deviceProfile.turboArray.get(code);

        // An existing TurboData is updated in place, so any holder of that object sees the new
        // values.
        turbo = turbo == null ? new TurboData() : turbo;
        turbo.code = code;
        turbo.mode = data[4] & 0xFF;
        turbo.level = data[5] & 0xFF;

        deviceProfile.turboArray.put(code, turbo);

        EventBus.getDefault().post(new P20ProTurboEvent(code));
    }

    // read device axis
    public void readAxis(int object)
    {
        enqueue(new byte[]{(byte) 0x50, 0x04, (byte) deviceState.mode, (byte) object});
    }

    // write device axis
    public void writeAxis(int object, int replace, int deadZoneGlobal, int deadZoneLocal)
    {
        enqueue(new byte[]{(byte) 0x51, 0x04, (byte) deviceState.mode, (byte) object, (byte) replace, (byte) deadZoneGlobal, (byte) deadZoneLocal});
    }

    private void handleDeviceAxisResp(byte[] data)
    {
        int object = data[3] & 0xFF;
        AxisData axis = deviceProfile.axisArray.get(object);

        // As with turbo, an existing AxisData is reused and only missing objects are created.
        axis = axis == null ? new AxisData(object) : axis;
        axis.replace = data[4] & 0xFF;
        axis.deadZone[0] = data[5] & 0xFF;
        axis.deadZone[1] = data[6] & 0xFF;

        deviceProfile.axisArray.put(object, axis);

        EventBus.getDefault().post(new P20ProAxisEvent(object));
    }

    // read device motor
    public void readMotor(int object)
    {
        enqueue(new byte[]{(byte) 0x50, 0x05, (byte) deviceState.mode, (byte) object});
    }

    // write device motor
    public void writeMotor(int object, int value)
    {
        enqueue(new byte[]{(byte) 0x51, 0x05, (byte) deviceState.mode, (byte) object, (byte) value});
    }

    private void handleDeviceMotorResp(byte[] data)
    {
        int object = data[3] & 0xFF;
        int value = data[4] & 0xFF;

        // Only objects 1 and 2 are stored. Any other object still posts the event but leaves
        // motors unchanged.
        switch (object)
        {
            case 1:
                deviceProfile.motors[0] = value;
                break;
            case 2:
                deviceProfile.motors[1] = value;
                break;
        }

        EventBus.getDefault().post(new P20ProMotorEvent(object, value));
    }

    // read device sleep
    public void readSleep()
    {
        enqueue(new byte[]{});
    }

    // write device sleep
    public void writeSleep(int value)
    {
        enqueue(new byte[]{(byte) 0x51, 0x06, (byte) value});
    }

    private void handleDeviceSleepResp(byte[] data)
    {
        // data[2] is passed on as a signed byte.
        EventBus.getDefault().post(new P20ProSleepEvent(data[2]));
    }

    // read device gyro
    public void readGyro()
    {
        enqueue(new byte[]{});
    }

    // write device gyro
    public void writeGyro(int replace, int sensitivity0, int sensitivity1)
    {
        enqueue(new byte[]{(byte) 0x51, 0x09, (byte) replace, (byte) sensitivity0, (byte) sensitivity1});
    }

    // toggle gyro calibration
    public void toggleGyroCalibrate(boolean enable)
    {
        enqueue(new byte[]{(byte) 0x51, 0x0A, (byte) (enable ? 1 : 2)});
    }

    private void handleDeviceGyroResp(byte[] data)
    {
        deviceProfile.gyroData.replace = data[2] & 0xFF;
        deviceProfile.gyroData.sensitivity[0] = data[3] & 0xFF;
        deviceProfile.gyroData.sensitivity[1] = data[4] & 0xFF;

        EventBus.getDefault().post(new DeviceRespEvent(5));
    }

    private void handleDeviceGyroCalibrateResp(byte[] data)
    {
        EventBus.getDefault().post(new P20ProGyroCalibrateEvent(data[2]));
    }

    // read device macro
    public void readMacro(int object, int index)
    {
        enqueue(new byte[]{(byte) 0x50, 0x07, (byte) deviceState.mode, (byte) object, (byte) index});
    }

    // write device macro
    public void writeMacro(int object, int index, int code, int duration, int delay)
    {
        // A 20-byte frame with 10 bytes filled and the rest left zero. ByteBuffer defaults to
        // big-endian, so duration and delay go out high byte first, unlike the little-endian
        // macros in DeviceProfile.pack.
        ByteBuffer buffer = ByteBuffer.allocate(20);

        buffer.put((byte) 0x51);           //command
        buffer.put((byte) 0x07);           //bin key
        buffer.put((byte) deviceState.mode);       //mode
        buffer.put((byte) object);           //object
        buffer.put((byte) index);          //index
        buffer.put((byte) code);           //value 1
        buffer.putShort((short) duration); //value 2
        buffer.putShort((short) delay);    //value 3

        enqueue(buffer.array());
    }

    private void handleDeviceMacroResp(byte[] data)
    {
        MacroData macro = new MacroData();

        // The wrapped buffer is big-endian too, matching writeMacro. Object, index and code are
        // read as signed bytes at absolute positions.
        ByteBuffer buffer = ByteBuffer.wrap(data);

        macro.object = buffer.get(3);
        macro.index = buffer.get(4);
        macro.code = buffer.get(5);
        macro.duration = buffer.getShort(6);
        macro.delay = buffer.getShort(8);

        // A reply for index 0 starts a fresh list, and steps with code 0 are not stored, so
        // reading indices 0, 1, 2 and so on rebuilds macroArray with only the non-empty steps.
        if (macro.index == 0)
        {
            deviceProfile.macroArray.clear();
        }

        if (macro.code != 0)
        {
            deviceProfile.macroArray.add(macro);
        }

        // These checks compare the raw first byte, so only replies whose first byte already has
        // the top bit set post these events.
        if ((data[0] & 0xFF) == 0xD0)
        {
            EventBus.getDefault().post(new P20ProMacroEvent(macro.object, macro.index, macro.code));
        }
        if ((data[0] & 0xFF) == 0xD1)
        {
            EventBus.getDefault().post(new P20ProMacroWriteEvent(macro.object, macro.index, macro.code));
        }
    }

    // read device macroloop
    public void readMacroLoop(int macroLoop)
    {
        enqueue(new byte[]{(byte) 0x50, 0x08, (byte) deviceState.mode, (byte) macroLoop});
    }

    // write macroloop
    public void writeMacroLoop(int macroLoop, boolean checked)
    {
        enqueue(new byte[]{});
    }

    private void handleDeviceMacroLoopResp(byte[] data)
    {
        ByteBuffer buffer = ByteBuffer.wrap(data);

        // The loop value is taken from byte 4 as a signed byte.
        deviceProfile.macroLoop = buffer.get(4);

        EventBus.getDefault().post(new DeviceRespEvent(4));
    }


    // bluetooth firmware upgrade
    private int sid = 0;

    public void writeUpgradeInfo(int address, int size)
    {
        calcSid();

        // 14 bytes, little-endian: 4 header bytes, a 4-byte address, a 4-byte size and a 2-byte
        // packet size of 512.
        ByteBuffer bb = ByteBuffer.allocate(14).order(ByteOrder.LITTLE_ENDIAN);
        bb.put((byte) 0x21);
        bb.put((byte) sid);                 //sid
        bb.put((byte) 0x01);
        bb.put((byte) 0x0A);
        bb.putInt(address);         //address
        bb.putInt(size);            //size
        bb.putShort((short) 512); //packet size

        enqueue(bb.array());
    }

    public void writeUpgradeFile(byte[] data)
    {
        calcSid();

        // 4 header bytes plus up to 32 data bytes. Shorter data leaves trailing zeros, and more
        // than 32 bytes throws BufferOverflowException.
        ByteBuffer bb = ByteBuffer.allocate(36);
        bb.put((byte) 0x21);
        bb.put((byte) sid);         //sid
        bb.put((byte) 0x05);        //type
        bb.put((byte) 0x20);
        bb.put(data);               //data

        enqueue(bb.array());
    }

    public void writeUpgradeRequest()
    {
        calcSid();

        // 4 header bytes followed by 7 zero bytes.
        ByteBuffer bb = ByteBuffer.allocate(11);
        bb.put((byte) 0x21);
        bb.put((byte) sid);
        bb.put((byte) 0x07);
        bb.put((byte) 0x07);
        byte[] data = new byte[7];
        Arrays.fill(data, (byte) 0x00);
        bb.put(data);

        enqueue(bb.array());
    }

    private void calcSid()
    {
        // Byte.MAX_VALUE * 2 + 1 is 255, so sid counts 1 to 255 and then wraps to 0. For example,
        // 255 + 1 = 256 exceeds the limit and gives 0, so each value fits in one unsigned byte.
        if (sid + 1 <= Byte.MAX_VALUE * 2 + 1)
        {
            sid++;
        }
        else
        {
            sid = 0;
        }
    }

    private void handleReceived(byte[] data)
    {
        // A first byte of 0x21 or 0x00 marks an upgrade reply, which is dispatched on byte 2 and
        // never reaches the settings switch below.
        if (data[0] == 0x21 || data[0] == 0x00)
        {
            switch (data[2])
            {
                case 0x02:
                    EventBus.getDefault().post(new P20ProUpgradeEvent(1, 0x00));
                    handler.sendEmptyMessage(MSG_NEXT);
                    break;
                case 0x06:
                    EventBus.getDefault().post(new P20ProUpgradeEvent(2, data[4]));
                    // Byte 4 is the result. A result of 0 continues with MSG_NEXT; any other value
                    // posts MSG_IDLE, which still writes the next waiting frame one message later.
                    if (data[4] == 0x00) handler.sendEmptyMessage(MSG_NEXT);
                    else handler.sendEmptyMessage(MSG_IDLE);
                    break;
                case 0x08:
                    EventBus.getDefault().post(new P20ProUpgradeEvent(3, data[4]));
                    handler.sendEmptyMessage(MSG_NEXT);
                    break;
            }

            return;
        }

        // OR-ing with 0x80 folds 0x50 and 0xD0 into 0xD0, and 0x51 and 0xD1 into 0xD1, so replies
        // dispatch the same way with or without the top bit set.
        switch ((0x80 | (data[0] & 0xFF)))
        {
            case 0xD0:
            case 0xD1:
                switch (data[1] & 0xFF)
                {
                    case 0x01:
                        handleDeviceStateResp(data);
                        handler.sendEmptyMessage(MSG_NEXT);
                        break;
                    case 0x02:
                        handleDeviceKeymapResp(data);
                        handler.sendEmptyMessage(MSG_NEXT);
                        break;
                    case 0x03:
                        handleDeviceTurboResp(data);
                        handler.sendEmptyMessage(MSG_NEXT);
                        break;
                    case 0x04:
                        handleDeviceAxisResp(data);
                        handler.sendEmptyMessage(MSG_NEXT);
                        break;
                    case 0x05:
                        handleDeviceMotorResp(data);
                        handler.sendEmptyMessage(MSG_NEXT);
                        break;
                    case 0x07:
                        handleDeviceMacroResp(data);
                        handler.sendEmptyMessage(MSG_NEXT);
                        break;
                    case 0x08:
                        handleDeviceMacroLoopResp(data);
                        handler.sendEmptyMessage(MSG_NEXT);
                        break;
                    case 0x06:
                        handleDeviceSleepResp(data);
                        handler.sendEmptyMessage(MSG_NEXT);
                        break;
                    case 0x09:
                        handleDeviceGyroResp(data);
                        handler.sendEmptyMessage(MSG_NEXT);
                        break;
                    case 0x0A:
                        handleDeviceGyroCalibrateResp(data);
                        handler.sendEmptyMessage(MSG_NEXT);
                        break;

                    case 0x0B:
                        // Modify notifications do not post MSG_NEXT, so they never advance the
                        // queue.
                        EventBus.getDefault().post(new P20ProModifyEvent(data[2]));
                        break;
                }

                break;
            // 0xD2 replies with sub-key 1 or 2 only advance the queue and change no stored data.
            case 0xD2:
                switch (data[1] & 0xFF)
                {
                    case 0x01:
                        handler.sendEmptyMessage(MSG_NEXT);
                        break;
                    case 0x02:
                        handler.sendEmptyMessage(MSG_NEXT);
                        break;
                }

                break;
            case 0xD4:
                switch (data[1] & 0xFF)
                {
                    case 0x03:
                        // Test data frames do not post MSG_NEXT, so streamed test notifications
                        // never release queued frames.
                        handleDeviceTestData(data);
                        break;
                }

                break;
        }
    }
}
