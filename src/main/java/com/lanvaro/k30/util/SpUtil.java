/*
 * Thin helpers over one private SharedPreferences file, used by all four methods, for storing,
 * reading and removing typed values by key.
 */
package com.lanvaro.k30.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    public static void setParam(Context context, String key, Object value) {
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Only String, Integer, Boolean, Float and Long values are written; any other type or null
        // writes nothing, though apply still runs.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }

    public static <T> T getParam(Context context, String key, T defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);

        // The default's runtime type picks the getter, so a null default or an unsupported type
        // returns null. A key stored under a different type makes the typed getter throw
        // ClassCastException, for example an int key read with a Long default.
        T value = null;
        if (defaultValue instanceof String) {
            value = (T) sp.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            value = (T) Integer.valueOf(sp.getInt(key, (Integer) defaultValue));
        }
        if (defaultValue instanceof Boolean) {
            value = (T) (Boolean) sp.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Float) {
            value = (T) (Float) sp.getFloat(key, (Float) defaultValue);
        }
        if (defaultValue instanceof Long) {
            value = (T) (Long) sp.getLong(key, (Long) defaultValue);
        }
        return value;
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        sp.edit().remove(key).apply();
    }
}
