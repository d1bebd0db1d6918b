/*
 * Reads and writes single values in one private SharedPreferences file, picking the typed getter
 * or setter from the runtime type of the value passed. Only String, Integer, Boolean, Float and
 * Long are handled. Writes go through apply, so memory updates at once and the disk write happens
 * in the background. clear and remove act on the same file.
 */
package com.lanvaro.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    /**
     * defaultObject is the value to store. A null or unsupported type leaves the editor empty, so
     * apply writes nothing.
     */
    public static void setParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (defaultObject instanceof String) {
            editor.putString(key, (String) defaultObject);
        }
        if (defaultObject instanceof Integer) {
            editor.putInt(key, (Integer) defaultObject);
        }
        if (defaultObject instanceof Boolean) {
            editor.putBoolean(key, (Boolean) defaultObject);
        }
        if (defaultObject instanceof Float) {
            editor.putFloat(key, (Float) defaultObject);
        }
        if (defaultObject instanceof Long) {
            editor.putLong(key, (Long) defaultObject);
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getParam(Context context, String key, T defaultObject) {
        // The default's type picks the getter, and the default is returned when the key is absent,
        // so getParam(ctx, "n", 0) uses getInt.
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        Object ret = null;
        if (defaultObject instanceof String) {
            ret = sp.getString(key, (String) defaultObject);
        }
        if (defaultObject instanceof Integer) {
            ret = sp.getInt(key, (Integer) defaultObject);
        }
        if (defaultObject instanceof Boolean) {
            ret = sp.getBoolean(key, (Boolean) defaultObject);
        }
        if (defaultObject instanceof Float) {
            ret = sp.getFloat(key, (Float) defaultObject);
        }
        if (defaultObject instanceof Long) {
            ret = sp.getLong(key, (Long) defaultObject);
        }

        // A null default or an unsupported type returns null. A key stored under a different type
        // makes SharedPreferences throw ClassCastException.
        return (T) ret;
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        // Removes every key in this file.
        sp.edit().clear()
                .apply();
    }

    public static void remove(Context context,String key) {
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        sp.edit().remove(key)
                .apply();
    }
}
