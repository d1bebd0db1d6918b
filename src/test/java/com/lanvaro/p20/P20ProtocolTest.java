/*
 * Checks the p20 gamepad's packet layer on the shared Gamepad_P20 singleton: device profile pages
 * out and back, the hex form of a saved game profile, single-setting edit packets, the state reply
 * and a failed connection. Before each test connectPad sets the pad's private connection state to
 * connected, sets its command field to an empty array and empties its write queue, all by
 * reflection, so that packets the write methods queue can be read straight from that list. receive
 * pushes raw bytes into the pad's private receive handler, the same entry its GATT callback uses.
 * Because the singleton lives across tests, this reset in setUp is what keeps one test's queued
 * packets out of the next.
 */
package com.lanvaro.p20;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

import com.lanvaro.p20.device.AxisConfig;
import com.lanvaro.p20.device.DeviceProfile;
import com.lanvaro.p20.device.Gamepad_P20;
import com.lanvaro.p20.device.MacroSection;
import com.lanvaro.p20.device.TurboConfig;
import com.lanvaro.p20.ui.bean.GameProfile;
import com.lanvaro.p20.ui.bean.MacroItem;

import com.lanvaro.common.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The p20 packet layer: profile pages, the saved hex profile, the edit packets and the replies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class P20ProtocolTest {

    /** Marks the pad connected with its write queue held, so queued packets can be read back. */
    static List<byte[]> connectPad() {
        // Connected is the state the write methods check before queueing;
        // nothingIsQueuedWhileDisconnected sets it back to disconnected.
        ReflectionHelpers.setField(Gamepad_P20.instance, "state", BluetoothProfile.STATE_CONNECTED);
        ReflectionHelpers.setField(Gamepad_P20.instance, "command", new byte[0]);
        // The returned list is the pad's own queue, not a copy, so later writes appear in it.
        List<byte[]> queue = ReflectionHelpers.getField(Gamepad_P20.instance, "writeQueue");
        queue.clear();
        return queue;
    }

    /** Hands a notification to the pad as its GATT callback does. */
    static void receive(int... bytes) {
        byte[] array = new byte[bytes.length];
        // Ints are narrowed to bytes so values above 127 such as 0xD0 can be written as literals.
        for (int i = 0; i < bytes.length; i++) array[i] = (byte) bytes[i];
        ReflectionHelpers.callInstanceMethod(Gamepad_P20.instance, "handleReceive",
                ReflectionHelpers.ClassParameter.from(byte[].class, array));
    }

    static byte[] bytes(int... values) {
        byte[] array = new byte[values.length];
        for (int i = 0; i < values.length; i++) array[i] = (byte) values[i];
        return array;
    }

    private List<byte[]> queue;

    @Before
    public void setUp() {
        queue = connectPad();
    }

    @Test
    public void deviceProfileRoundTripsThroughTenPages() {
        DeviceProfile profile = new DeviceProfile();
        for (int code = 1; code <= 16; code++) {
            // Mapping each code to 17 - code makes every one of the 16 entries distinct, so a
            // misplaced entry shows up as a wrong value.
            profile.keymap.put(code, 17 - code);
            TurboConfig turbo = new TurboConfig(code);
            turbo.mode = code % 3;
            turbo.level = code;
            profile.turboArray.put(code, turbo);
        }
        int[] objects = {AxisConfig.OBJECT_LS, AxisConfig.OBJECT_RS, AxisConfig.OBJECT_LT, AxisConfig.OBJECT_RT, AxisConfig.OBJECT_DPAD};
        for (int i = 0; i < 5; i++) {
            AxisConfig axis = new AxisConfig(objects[i]);
            axis.replace = i;
            // The D-pad, the fifth object, keeps dead and bound levels at 0 while the four sticks
            // and triggers get distinct values.
            axis.deadLv = i < 4 ? 10 + i : 0;
            axis.boundLv = i < 4 ? 20 + i : 0;
            profile.axisArray[i] = axis;
        }
        for (int i = 0; i < 16; i++) {
            MacroSection section = new MacroSection(i + 1);
            // Durations and delays differ per section so each one's place can be checked after
            // unpacking.
            section.duration = 300 + i;
            section.delay = 1000 + i;
            profile.macroArray.add(section);
        }
        profile.sleepLv = 2;
        profile.motorLevels = new int[]{30, 70};
        profile.isMacroLoop = true;

        Gamepad_P20.instance.writeDeviceProfile(profile);
        // The whole profile goes out as ten queued pages.
        assertEquals(10, queue.size());
        DeviceProfile read = new DeviceProfile();
        for (int page = 0; page < 10; page++) {
            byte[] data = queue.get(page);
            assertEquals(20, data.length);
            // Each 20-byte page starts with 0x52, 0x00 and its page number from 0 to 9.
            assertArrayEquals(bytes(0x52, 0x00, page), new byte[]{data[0], data[1], data[2]});
            // The last two bytes of a macro page hold no section, whatever the pad leaves there.
            if (page >= 4 && page <= 8) data[18] = 7;
            // Pages are unpacked one at a time into a single profile, which collects the fields of
            // every page.
            read.unpack(data);
        }

        for (int code = 1; code <= 16; code++) {
            assertEquals(17 - code, read.keymap.get(code));
            assertEquals(code % 3, read.turboArray.get(code).mode);
            assertEquals(code, read.turboArray.get(code).level);
        }
        for (int i = 0; i < 5; i++) {
            assertEquals(objects[i], read.axisArray[i].object);
            assertEquals(i, read.axisArray[i].replace);
            assertEquals(profile.axisArray[i].deadLv, read.axisArray[i].deadLv);
            assertEquals(profile.axisArray[i].boundLv, read.axisArray[i].boundLv);
        }
        assertEquals(16, read.macroArray.size());
        for (int i = 0; i < 16; i++) {
            assertEquals(i + 1, read.macroArray.get(i).code);
            assertEquals(300 + i, read.macroArray.get(i).duration);
            assertEquals(1000 + i, read.macroArray.get(i).delay);
        }
        assertEquals(2, read.sleepLv);
        assertArrayEquals(new int[]{30, 70}, read.motorLevels);
        assertTrue(read.isMacroLoop);
    }

    @Test
    public void gameProfileHexRoundTrips() {
        GameProfile profile = new GameProfile();
        profile.keymap.put(5, 6);
        TurboConfig turbo = new TurboConfig(5);
        turbo.mode = TurboConfig.MODE_AUTO;
        turbo.level = 9;
        profile.turboArray.put(5, turbo);
        AxisConfig ls = new AxisConfig(AxisConfig.OBJECT_LS);
        ls.replace = 2;
        ls.deadLv = 15;
        ls.boundLv = 25;
        profile.axisArray[0] = ls;
        profile.motorArray = new int[]{40, 60};
        profile.isMacroLoop = true;
        MacroItem item = new MacroItem(7);
        item.duration = 1230;
        item.interval = 4560;
        profile.macroList.add(item);

        String hex = profile.pack();
        // model 8, version 1, then key 1 unmapped
        assertTrue(hex, hex.toLowerCase().startsWith("0801000000"));
        GameProfile read = new GameProfile();
        read.unpack(hex);

        assertEquals(6, read.keymap.get(5));
        assertEquals(TurboConfig.MODE_AUTO, read.turboArray.get(5).mode);
        assertEquals(9, read.turboArray.get(5).level);
        assertEquals(2, read.axisArray[0].replace);
        assertEquals(15, read.axisArray[0].deadLv);
        assertEquals(25, read.axisArray[0].boundLv);
        // The fifth axis was never set on the source profile, yet it comes back with the D-pad
        // object after unpacking.
        assertEquals(AxisConfig.OBJECT_DPAD, read.axisArray[4].object);
        assertArrayEquals(new int[]{40, 60}, read.motorArray);
        assertTrue(read.isMacroLoop);
        assertEquals(1, read.macroList.size());
        assertEquals(7, read.macroList.get(0).code);
        assertEquals(1230, read.macroList.get(0).duration);
        assertEquals(4560, read.macroList.get(0).interval);
    }

    @Test
    public void editPacketsCarryTheirFields() {
        Gamepad_P20.instance.writeKeymap(5, 19);
        Gamepad_P20.instance.writeTurbo(6, TurboConfig.MODE_TURBO, 12);
        // 1234 is 0x04D2, so the hold goes out as 0xD2, 0x04, and the gap of 20 as 20, 0.
        Gamepad_P20.instance.writeMacro(3, 7, 1234, 20);
        Gamepad_P20.instance.writeStick(AxisConfig.OBJECT_LT, 0, 10, 30);
        Gamepad_P20.instance.writeSleepLv(2);

        // Edit packets share the header 0x53, a sub-command byte and 0x00, then their fields.
        assertArrayEquals(bytes(0x53, 0x02, 0x00, 5, 19), queue.get(0));
        // MODE_TURBO goes out as 1 between the key code and the level.
        assertArrayEquals(bytes(0x53, 0x05, 0x00, 6, 1, 12), queue.get(1));
        // slot, code, then hold and gap as little-endian 16-bit values
        assertArrayEquals(bytes(0x53, 0x04, 0x00, 3, 7, 0xD2, 0x04, 20, 0), queue.get(2));
        // The assertion expects OBJECT_LT as 4 after the header, then replace, dead and bound
        // levels.
        assertArrayEquals(bytes(0x53, 0x06, 0x00, 4, 0, 10, 30), queue.get(3));
        assertArrayEquals(bytes(0x53, 0x07, 0x00, 2), queue.get(4));
    }

    @Test
    public void nothingIsQueuedWhileDisconnected() {
        ReflectionHelpers.setField(Gamepad_P20.instance, "state", BluetoothProfile.STATE_DISCONNECTED);
        // Neither an edit nor a profile read queues anything while the state is disconnected.
        Gamepad_P20.instance.writeKeymap(5, 19);
        Gamepad_P20.instance.readDeviceProfile();
        assertEquals(0, queue.size());
    }

    @Test
    public void stateReplyGivesBatteryAndVersion() {
        // The version comes from the two bytes 0x34, 0x12, low byte first, giving 0x1234; the last
        // byte is the battery level 80.
        receive(0xD0, 0x00, 0x01, 0x34, 0x12, 80);
        assertEquals(80, Gamepad_P20.instance.getBattery());
        assertEquals(0x1234, Gamepad_P20.instance.getDeviceState().version);
    }

    @Test
    public void aFailedConnectionClosesItsGattClient() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        Gamepad_P20.instance.connect(device, RuntimeEnvironment.getApplication());
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        // A disconnected state reported with a non-success status must close the GATT client the
        // connect created.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED);
        assertTrue(shadowOf(gatt).isClosed());
    }
}
