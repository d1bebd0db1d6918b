/*
 * Tests a Bluetooth wheel protocol under Robolectric: a CRC16 check, packing a DeviceProfile into
 * three 20-byte packets and unpacking them back, and how Wheel_V9 handles notifications fed
 * straight into the shadow GATT callback. While registered on the default EventBus, the test
 * instance collects V9UpdateEvent types and V9ProfileWriteEvent objects into lists that the
 * assertions read. The last test connects twice, dropping the link after each send, to check that
 * the second connection still writes its own packet.
 */
package com.lanvaro.v9;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.lanvaro.common.app.BaseApp;
import com.lanvaro.v9.device.DeviceProfile;
import com.lanvaro.v9.device.Wheel_V9;
import com.lanvaro.v9.event.V9ProfileWriteEvent;
import com.lanvaro.v9.event.V9UpdateEvent;
import com.lanvaro.v9.util.CRC16;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class V9ProtocolTest {

    @Test
    public void crc16() {
        byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
        // "123456789" is the usual CRC check input, and 0x4B37 is the result this variant must
        // give for it.
        assertEquals(0x4B37, CRC16.CRC16_Check(data, data.length));
        // With a length of zero no byte is folded in, so the test expects the register's starting
        // value 0xFFFF.
        assertEquals(0xFFFF, CRC16.CRC16_Check(data, 0));
    }

    @Test
    public void profilePacketsCarryKeymapAngleAndLevelsAndReadBack() {
        // Only keys put in the keymap are remapped; every other key keeps its own code, as keys 1
        // and 33 show below.
        DeviceProfile profile = new DeviceProfile();
        profile.getKeymap().put(0, 7);
        profile.getKeymap().put(20, 3);
        profile.getKeymap().put(35, 1);
        profile.setAngle(900);
        profile.setSensitivity(2);
        profile.setVibrate(3);

        // Each packet has header 0x52 and its index at byte 2, leaving bytes 3 to 19 for 17 key
        // codes. So packet 0 holds keys 0 to 16, packet 1 holds keys 17 to 33, and packet 2 holds
        // keys 34 and 35.
        byte[][] packets = profile.pack();
        assertEquals(3, packets.length);
        for (int i = 0; i < 3; i++) {
            assertEquals(20, packets[i].length);
            assertEquals(0x52, packets[i][0]);
            assertEquals(i, packets[i][2]);
        }
        assertEquals(7, packets[0][3]);   // key 0 remapped
        assertEquals(1, packets[0][4]);   // key 1 keeps its own code
        assertEquals(3, packets[1][3 + 3]); // key 20 is the 4th key of packet 1
        // Key 34 sits at the start of the last packet and keeps its own code. Key 35 follows it
        // with the remapped value 1.
        assertEquals(34, packets[2][3]);
        assertEquals(1, packets[2][4]);
        // The angle takes bytes 5 and 6: 900 is 0x0384, so the low byte 0x84 comes first.
        // Sensitivity is at byte 7 and vibrate at byte 8.
        assertEquals((byte) 0x84, packets[2][5]); // 900 little-endian
        assertEquals(0x03, packets[2][6]);
        assertEquals(2, packets[2][7]);
        assertEquals(3, packets[2][8]);

        DeviceProfile read = new DeviceProfile();
        for (byte[] packet : packets) {
            read.unpack(packet);
        }
        assertEquals(7, read.getKeymap().get(0));
        assertEquals(3, read.getKeymap().get(20));
        // Key 33 is the last slot of packet 1, and it is unpacked as its own code.
        assertEquals(33, read.getKeymap().get(33));
        assertEquals(1, read.getKeymap().get(35));
        assertEquals(900, read.getAngle());
        assertEquals(2, read.getSensitivity());
        assertEquals(3, read.getVibrate());
    }

    /**
     * JUnit creates a new test instance for each test method, so both lists start empty in every
     * test.
     */
    private final List<Integer> updates = new ArrayList<>();
    private final List<V9ProfileWriteEvent> writes = new ArrayList<>();

    @Subscribe
    public void onUpdate(V9UpdateEvent event) {
        updates.add(event.type);
    }

    @Subscribe
    public void onProfileWrite(V9ProfileWriteEvent event) {
        writes.add(event);
    }

    /**
     * Values are passed as ints so bytes such as 0xD0 can be written plainly; the cast keeps their
     * low 8 bits.
     */
    private static void reply(BluetoothGattCallback callback, BluetoothGatt gatt, int... bytes) {
        byte[] value = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            value[i] = (byte) bytes[i];
        }
        BluetoothGattCharacteristic characteristic =
                new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        characteristic.setValue(value);
        callback.onCharacteristicChanged(gatt, characteristic);
    }

    @Test
    public void wheelRepliesUpdateStateAndProfileAndConfirmEachProfilePacket() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        Wheel_V9.instance.connect(device, RuntimeEnvironment.getApplication());
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattCallback callback = shadowOf(gatt).getGattCallback();
        // Registration comes after connect and before any reply, so every event posted by a reply
        // is recorded.
        EventBus.getDefault().register(this);

        reply(callback, gatt, 0xD0, 0, 2, 5, 1, 1, 2, 1);
        assertEquals(2, Wheel_V9.instance.getDeviceState().mode);
        assertEquals(1, Wheel_V9.instance.getDeviceState().majorVer);
        assertEquals(5, Wheel_V9.instance.getDeviceState().minorVer);
        // A 0xD3 reply with sub-type 0x02 sets one key mapping, here key 5 to code 9. Sub-type
        // 0x04 carries the angle 0x0384, which is 900.
        reply(callback, gatt, 0xD3, 0x02, 2, 5, 9);
        reply(callback, gatt, 0xD3, 0x04, 2, 1, 0x84, 0x03);
        assertEquals(9, Wheel_V9.instance.getDeviceProfile().getKeymap().get(5));
        assertEquals(900, Wheel_V9.instance.getDeviceProfile().getAngle());
        // Each reply posts one update, and they arrive in reply order.
        assertEquals(List.of(V9UpdateEvent.TYPE_STATE, V9UpdateEvent.TYPE_MAPPING, V9UpdateEvent.TYPE_ANGLE), updates);

        // Each 0xD2 reply carries the CRC of the packet it confirms.
        DeviceProfile profile = new DeviceProfile();
        profile.setAngle(540);
        Wheel_V9.instance.writeProfile(profile, 1);
        byte[][] packets = profile.pack();
        for (int i = 0; i < 3; i++) {
            // Byte 1 is set to the value passed to writeProfile, which is 1, so the CRC matches
            // the packet the wheel sent.
            packets[i][1] = 1;
            int crc = CRC16.CRC16_Check(packets[i], packets[i].length);
            // The CRC goes low byte first.
            reply(callback, gatt, 0xD2, 0, i, crc & 0xFF, crc >> 8);
        }
        // A CRC of zero matches no sent packet, so this reply is reported as a failed write.
        reply(callback, gatt, 0xD2, 0, 2, 0, 0);
        EventBus.getDefault().unregister(this);
        assertEquals(4, writes.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(i, writes.get(i).pkgNum);
            assertTrue(writes.get(i).success);
        }
        assertFalse(writes.get(3).success);
    }

    @Test
    public void aDroppedLinkLeavesNoWriteBehindForTheNextConnection() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        // No service discovery runs, so the write characteristic is set by reflection. Its value
        // then shows the last packet written.
        ReflectionHelpers.setField(Wheel_V9.instance, "gattCharacteristic", characteristic);
        for (int i = 0; i < 2; i++) {
            Wheel_V9.instance.connect(device, RuntimeEnvironment.getApplication());
            BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(i);
            BluetoothGattCallback callback = shadowOf(gatt).getGattCallback();
            callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            callback.onDescriptorWrite(gatt, new BluetoothGattDescriptor(UUID.randomUUID(), 0), BluetoothGatt.GATT_SUCCESS);
            // the packet goes out, and the link drops before the wheel confirms it
            Wheel_V9.instance.switchMode(i);
            // The mode packet is header 83 (0x53), then 1, then the requested mode.
            assertArrayEquals(new byte[]{83, 1, (byte) i}, characteristic.getValue());
            callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        }
    }
}
