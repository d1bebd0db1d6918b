package com.lanvaro.v9;

import static org.junit.Assert.assertEquals;

import com.lanvaro.v9.device.DeviceProfile;
import com.lanvaro.v9.util.CRC16;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class V9ProtocolTest {

    @Test
    public void crc16() {
        byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
        assertEquals(0x4B37, CRC16.CRC16_Check(data, data.length));
        assertEquals(0xFFFF, CRC16.CRC16_Check(data, 0));
    }

    @Test
    public void profilePacketsCarryKeymapAngleAndLevelsAndReadBack() {
        DeviceProfile profile = new DeviceProfile();
        profile.getKeymap().put(0, 7);
        profile.getKeymap().put(20, 3);
        profile.getKeymap().put(35, 1);
        profile.setAngle(900);
        profile.setSensitivity(2);
        profile.setVibrate(3);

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
        assertEquals(34, packets[2][3]);
        assertEquals(1, packets[2][4]);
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
        assertEquals(33, read.getKeymap().get(33));
        assertEquals(1, read.getKeymap().get(35));
        assertEquals(900, read.getAngle());
        assertEquals(2, read.getSensitivity());
        assertEquals(3, read.getVibrate());
    }
}
