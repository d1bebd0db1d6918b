/*
 * Holds one stick, pad or trigger's settings, and maps setting codes to Android string resources
 * for display. The object code is fixed at construction, while the replace code and the two
 * dead-zone values are filled in later from device replies or from a packed profile.
 */
package com.lanvaro.p20pro.device;

import com.lanvaro.p20pro.R;

public class AxisData
{
    public static final int REPLACE_DEFAULT = 0;
    public static final int REPLACE_LS = 1;
    public static final int REPLACE_RS = 2;
    public static final int REPLACE_DPAD = 3;

    public static final int OBJECT_LS = 1;
    public static final int OBJECT_RS = 2;
    public static final int OBJECT_DPAD = 3;
    public static final int OBJECT_LT = 5;
    public static final int OBJECT_RT = 6;

    public AxisData(int object)
    {
        this.object = object;
    }

    public int replace;
    public final int object;
    /**
     * Two dead-zone values, stored in the order the device frame carries them: index 0 first, then
     * index 1.
     */
    public final int[] deadZone = new int[2];

    public static int getReplaceString(int replace)
    {
        switch (replace)
        {
            case REPLACE_DEFAULT:
                return R.string.p20_pro_gamepad_default;
            case REPLACE_LS:
                return R.string.p20_pro_motion_mapping_left_stick;
            case REPLACE_RS:
                return R.string.p20_pro_motion_mapping_right_stick;
            case REPLACE_DPAD:
                return R.string.p20_pro_motion_mapping_dpad;
        }

        // Any code outside 0 to 3 falls through to the close label; for example, replace 7 shows
        // as close.
        return R.string.p20_pro_motion_mapping_close;
    }

    public static int getObjectString(int object)
    {
        switch (object)
        {
            case OBJECT_LS:
                return R.string.p20_pro_motion_mapping_left_stick;
            case OBJECT_RS:
                return R.string.p20_pro_motion_mapping_right_stick;
            case OBJECT_DPAD:
                return R.string.p20_pro_motion_mapping_dpad;
        }

        // OBJECT_LT and OBJECT_RT (5 and 6) have no case here, so they also map to the close
        // label.
        return R.string.p20_pro_motion_mapping_close;
    }
}
