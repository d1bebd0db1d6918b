package com.lanvaro.p50.device;

import com.lanvaro.p50.R;

/**
 * Maps the controller's key mask values to display labels. Each plain key is one bit, from 1 (bit
 * 0) up to 134217728 (bit 27).
 */
public class KeyHelper {

    /**
     * Returns a string resource id. Besides single bits, it accepts stick diagonals as the sum of
     * two direction bits, e.g. 81920 = 65536 (l_left) + 16384 (l_up). Any other combination, and
     * 0, gives the default resource.
     */
    public static int getStringResByCode(int code) {
        switch (code) {
            case 1:
                return R.string.p50_switch_func_key_a;
            case 2:
                return R.string.p50_switch_func_key_b;
            case 4:
                return R.string.p50_switch_func_key_x;
            case 8:
                return R.string.p50_switch_func_key_y;
            case 16:
                return R.string.p50_switch_func_key_l;
            case 32:
                return R.string.p50_switch_func_key_r;
            case 64:
                return R.string.p50_switch_func_key_zl;
            case 128:
                return R.string.p50_switch_func_key_zr;
            case 256:
                return R.string.p50_switch_func_key_lsb;
            case 512:
                return R.string.p50_switch_func_key_rsb;
            case 1024:
                return R.string.p50_switch_func_key_up;
            case 2048:
                return R.string.p50_switch_func_key_down;
            case 4096:
                return R.string.p50_switch_func_key_left;
            case 8192:
                return R.string.p50_switch_func_key_right;
            case 16384:
                return R.string.p50_switch_func_key_l_up;
            case 32768:
                return R.string.p50_switch_func_key_l_down;
            case 65536:
                return R.string.p50_switch_func_key_l_left;
            case 81920:
                return R.string.p50_switch_func_key_l_left_up;
            // Left-stick diagonals: 98304 = 65536 + 32768, 147456 = 131072 + 16384, 163840 =
            // 131072 + 32768.
            case 98304:
                return R.string.p50_switch_func_key_l_left_down;
            case 131072:
                return R.string.p50_switch_func_key_l_right;
            case 147456:
                return R.string.p50_switch_func_key_l_right_up;
            case 163840:
                return R.string.p50_switch_func_key_l_right_down;
            case 262144:
                return R.string.p50_switch_func_key_r_up;
            case 524288:
                return R.string.p50_switch_func_key_r_down;
            case 1048576:
                return R.string.p50_switch_func_key_r_left;
            // Right-stick diagonals follow the same rule, e.g. 1310720 = 1048576 (r_left) + 262144
            // (r_up).
            case 1310720:
                return R.string.p50_switch_func_key_r_left_up;
            case 1572864:
                return R.string.p50_switch_func_key_r_left_down;
            case 2097152:
                return R.string.p50_switch_func_key_r_right;
            case 2359296:
                return R.string.p50_switch_func_key_r_right_up;
            case 2621440:
                return R.string.p50_switch_func_key_r_right_down;
            case 4194304:
                return R.string.p50_switch_func_key_plus;
            case 8388608:
                return R.string.p50_switch_func_key_minus;
            case 16777216:
                return R.string.p50_switch_func_key_cap;
            case 33554432:
                return R.string.p50_switch_func_key_home;
            case 67108864:
                return R.string.p50_switch_func_key_m1;
            case 134217728:
                return R.string.p50_switch_func_key_m2;
            default:
                return R.string.p50_switch_func_key_default;
        }

    }

    /**
     * Uses the same bit layout but returns literal text. 0 has its own label, separate from the
     * fallback. There are no diagonal cases here, so any combined mask gets the fallback text.
     */
    public static String getButtonTextByCode(int key) {
        switch (key) {
            case 0x0:
                return "默认";
            case 0x1:
                return "A";
            case 0x2:
                return "B";
            case 0x4:
                return "X";
            case 0x8:
                return "Y";
            case 0x10:
                return "L1";
            case 0x20:
                return "R1";
            case 0x40:
                return "L2";
            case 0x80:
                return "R2";
            case 0x100:
                return "L3";
            case 0x200:
                return "R3";
            case 0x400:
                return "▲";
            case 0x800:
                return "▼";
            case 0x1000:
                return "◀";
            case 0x2000:
                return "▶";
            case 0x4000:
                return "左摇杆↑";
            case 0x8000:
                return "左摇杆↓";
            case 0x10000:
                return "左摇杆←";
            case 0x20000:
                return "左摇杆→";
            case 0x40000:
                return "右摇杆↑";
            case 0x80000:
                return "右摇杆↓";
            case 0x100000:
                return "右摇杆←";
            case 0x200000:
                return "右摇杆→";
            case 0x400000:
                return "＋";
            case 0x800000:
                return "－";
            case 0x1000000:
                return "CAP";
            case 0x2000000:
                return "Home";
            case 0x4000000:
                return "M1";
            case 0x8000000:
                return "M2";
            default:
                return "无";

        }
    }
}
