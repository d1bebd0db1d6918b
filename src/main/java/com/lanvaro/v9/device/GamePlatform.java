/*
 * Maps device mode numbers from Cons_V9 to platform IDs, platform IDs back to their modes, and
 * platform IDs to display string resources. A mode leads to its platform and from there to that
 * platform's sibling modes. For example, MODE_PS4_GAMEPAD gives PS4, which gives MODE_PS4_WHEEL
 * and MODE_PS4_GAMEPAD.
 */
package com.lanvaro.v9.device;

import static com.lanvaro.v9.device.Cons_V9.MODE_ANDROID;
import static com.lanvaro.v9.device.Cons_V9.MODE_PC_DINPUT;
import static com.lanvaro.v9.device.Cons_V9.MODE_PC_XINPUT;
import static com.lanvaro.v9.device.Cons_V9.MODE_PS3_HID;
import static com.lanvaro.v9.device.Cons_V9.MODE_PS3_SONY;
import static com.lanvaro.v9.device.Cons_V9.MODE_PS4_GAMEPAD;
import static com.lanvaro.v9.device.Cons_V9.MODE_PS4_WHEEL;
import static com.lanvaro.v9.device.Cons_V9.MODE_SWITCH_PRO;
import static com.lanvaro.v9.device.Cons_V9.MODE_XBOX_360;
import static com.lanvaro.v9.device.Cons_V9.MODE_XBOX_ONE_GAMEPAD;
import static com.lanvaro.v9.device.Cons_V9.MODE_XBOX_ONE_WHEEL;

import com.lanvaro.v9.R;

public class GamePlatform {

    /**
     * Platform IDs use their own numbering, separate from the Cons_V9 mode values. UNKNOWN is -1
     * and has no string.
     */
    public static final int PC = 1;
    public static final int PS3 = 2;
    public static final int PS4 = 3;
    public static final int SWITCH = 4;
    public static final int XBOX_ONE = 5;
    public static final int ANDROID = 6;
    public static final int XBOX_360 = 7;
    public static final int UNKNOWN = -1;

    public static int[] getPlatformsByMode(int mode) {
        switch (mode) {
            case MODE_XBOX_360:
                return new int[]{XBOX_360};
            case MODE_XBOX_ONE_WHEEL:
            case MODE_XBOX_ONE_GAMEPAD:
                return new int[]{XBOX_ONE};
            case MODE_PS3_HID:
            case MODE_PS3_SONY:
                return new int[]{PS3};
            case MODE_PS4_WHEEL:
            case MODE_PS4_GAMEPAD:
                return new int[]{PS4};
            case MODE_PC_DINPUT:
            case MODE_PC_XINPUT:
                return new int[]{PC};
            case MODE_SWITCH_PRO:
                return new int[]{SWITCH};
            case MODE_ANDROID:
                return new int[]{ANDROID};
            // MODE_WAITING and any unlisted mode return five platforms. ANDROID and XBOX_360 are
            // left out of this list.
            default:
                return new int[]{
                        PC,
                        PS3,
                        PS4,
                        XBOX_ONE,
                        SWITCH,
                };
        }
    }

    public static Integer[] getModesByPlatform(int platform) {
        switch (platform) {
            case XBOX_360:
                return new Integer[]{MODE_XBOX_360};
            case PS3:
                return new Integer[]{MODE_PS3_HID, MODE_PS3_SONY};
            case PS4:
                return new Integer[]{MODE_PS4_WHEEL, MODE_PS4_GAMEPAD};
            case XBOX_ONE:
                return new Integer[]{MODE_XBOX_ONE_WHEEL, MODE_XBOX_ONE_GAMEPAD};
            case SWITCH:
                return new Integer[]{MODE_SWITCH_PRO};
            case ANDROID:
                return new Integer[]{MODE_ANDROID};
            // PC and any unmatched value, UNKNOWN included, yield the two PC modes, so this method
            // never returns an empty array.
            default:
                return new Integer[]{MODE_PC_DINPUT, MODE_PC_XINPUT};
        }
    }

    public static int getString(int type) {
        switch (type) {
            case PC:
                return R.string.v9_game_platform_pc;
            case PS3:
                return R.string.v9_game_platform_ps3;
            case PS4:
                return R.string.v9_game_platform_ps4;
            case XBOX_ONE:
                return R.string.v9_game_platform_xbox_one;
            case SWITCH:
                return R.string.v9_game_platform_switch;
            case XBOX_360:
                return R.string.v9_game_platform_xbox_360;
            case ANDROID:
                return R.string.v9_game_platform_android;
            // 0 is never a valid Android resource ID, so callers have to test for it before
            // loading text for UNKNOWN or any other unlisted ID.
            default:
                return 0;
        }
    }

}
