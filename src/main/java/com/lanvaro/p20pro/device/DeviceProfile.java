/*
 * Keeps one in-memory copy of a controller's button map, turbo, axis, motor, macro and gyro
 * settings, and converts it to and from a hex string. pack writes a fixed little-endian byte
 * layout and unpack reads the same layout in the same order, so the two must change together. The
 * static codes and axisObjects arrays set the loop order, and so the byte positions. Device_P20Pro
 * also fills these same maps field by field from device replies.
 */
package com.lanvaro.p20pro.device;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.lanvaro.common.util.HexDump;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class DeviceProfile
{
    /**
     * Button codes 1 to 16. Their order fixes the order of the 3-byte button entries in the packed
     * layout.
     */
    public static final int[] codes = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    public static final int[] axisObjects = {AxisData.OBJECT_LS, AxisData.OBJECT_RS, AxisData.OBJECT_DPAD, AxisData.OBJECT_LT, AxisData.OBJECT_RT};
    public static final int[] motorObjects = {1, 2};

    public final SparseIntArray keymap;
    public final SparseArray<TurboData> turboArray;
    public final SparseArray<AxisData> axisArray;
    public final int[] motors;
    public final List<MacroData> macroArray;
    public GyroData gyroData;
    public int macroLoop;

    public DeviceProfile()
    {
        keymap = new SparseIntArray();
        turboArray = new SparseArray<>();
        axisArray = new SparseArray<>();

        motors = new int[2];

        macroArray = new ArrayList<>();

        gyroData = new GyroData();
    }

    public String pack()
    {
        // The size is 72 bytes plus 5 per macro: 2 header bytes, 48 for 16 button triples, 15 for
        // 5 axis triples, 2 motor bytes, the loop and count bytes, and 3 gyro bytes. For example,
        // 2 macros give 82 bytes.
        ByteBuffer bf = ByteBuffer.allocate(2 + codes.length * 3 + axisObjects.length * 3 + motors.length + 3 + 1 + 1 + (5 * macroArray.size()));
        bf.order(ByteOrder.LITTLE_ENDIAN);

        bf.put((byte) 0x00);
        bf.put((byte) 0x01);

        TurboData turbo;
        for (int i : codes)
        {
            turbo = turboArray.get(i);

            // An unmapped code packs as 0 because SparseIntArray.get returns 0 for a missing key.
            // A missing turbo entry also packs as mode 0 and level 0.
            bf.put((byte) keymap.get(i));
            bf.put((byte) (turbo == null ? 0 : turbo.mode));
            bf.put((byte) (turbo == null ? 0 : turbo.level));
        }

        AxisData axis;
        for (int i : axisObjects)
        {
            // Each object in axisObjects is read from axisArray with no null fallback, unlike the
            // turbo entries above.
            axis = axisArray.get(i);

            bf.put((byte) (axis.replace));
            bf.put((byte) (axis.deadZone[0]));
            bf.put((byte) (axis.deadZone[1]));
        }

        bf.put((byte) (motors[0]));
        bf.put((byte) (motors[1]));

        bf.put((byte) (macroLoop));
        // The macro count comes before the 5-byte macro records so that unpack knows how many
        // records to read.
        bf.put((byte) (macroArray.size()));

        MacroData data;
        for (int i = 0; i < macroArray.size(); i++)
        {
            data = macroArray.get(i);

            bf.put((byte) (data.code));
            // Duration and delay are written as little-endian 16-bit values, keeping only their
            // low 16 bits.
            bf.putShort((short) (data.duration));
            bf.putShort((short) (data.delay));
        }

        bf.put((byte) gyroData.replace);
        bf.put((byte) gyroData.sensitivity[0]);
        bf.put((byte) gyroData.sensitivity[1]);

        return HexDump.toHexString(bf.array());
    }

    public void unpack(String hex)
    {
        ByteBuffer bf = ByteBuffer.wrap(HexDump.hexStringToByteArray(hex));
        bf.order(ByteOrder.LITTLE_ENDIAN);

        // Skips the two header bytes that pack writes, without checking them.
        bf.get();
        bf.get();

        for (int i : codes)
        {
            // bf.get() returns a signed byte, so stored values of 128 or more come back negative;
            // for example, 0xC8 is read as -56. The same holds for every single-byte field below.
            keymap.put(i, bf.get());

            TurboData turbo = new TurboData();
            turbo.mode = bf.get();
            turbo.level = bf.get();
            turboArray.put(i, turbo);
        }

        for (int i : axisObjects)
        {
            AxisData axis = new AxisData(i);
            axis.replace = bf.get();
            axis.deadZone[0] = bf.get();
            axis.deadZone[1] = bf.get();
            axisArray.put(i, axis);
        }

        motors[0] = bf.get();
        motors[1] = bf.get();

        macroLoop = bf.get();
        int length = bf.get();

        for (int i = 0; i < length; i++)
        {
            // Macros read from a profile get object 0 and their position as index. They are
            // appended to macroArray without clearing it first.
            MacroData data = new MacroData();
            data.object = 0;
            data.index = i;
            data.code = bf.get();
            data.duration = bf.getShort();
            data.delay = bf.getShort();
            macroArray.add(data);
        }

        gyroData.replace = bf.get();
        gyroData.sensitivity[0] = bf.get();
        gyroData.sensitivity[1] = bf.get();
    }
}
