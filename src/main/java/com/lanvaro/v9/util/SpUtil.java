/*
 * Stores and reads single values in one private SharedPreferences file, which all four methods
 * open by the same name. Values written by setParam are therefore the ones that getParam, remove
 * and clear see. Only String, Integer, Boolean, Float and Long values are handled.
 */
package com.lanvaro.v9.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    /**
     * 使用SharedPreferences保存信息
     */
    public static void setParam(Context context, String key, Object object) {
        // 存入数据
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Any type other than the five listed, or null, writes nothing, yet apply still runs on
        // the empty edit.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        }
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        }
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        }
        if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        }
        if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getParam right after this call sees the new value.
        editor.apply();
    }

    public static <T> T getParam(Context context, String key, T defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        T result = null;
        // The default's runtime type picks the getter. For example, getParam(ctx, "count", 0)
        // reads an int and returns 0 when the key is absent. A null or unsupported default returns
        // null, and a key stored under a different type makes the SharedPreferences getter throw
        // ClassCastException.
        if (defaultObject instanceof String) {
            result = (T) sp.getString(key, (String) defaultObject);
        }
        if (defaultObject instanceof Integer) {
            result = (T) Integer.valueOf(sp.getInt(key, (Integer) defaultObject));
        }
        if (defaultObject instanceof Boolean) {
            result = (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultObject));
        }
        if (defaultObject instanceof Float) {
            result = (T) Float.valueOf(sp.getFloat(key, (Float) defaultObject));
        }
        if (defaultObject instanceof Long) {
            result = (T) Long.valueOf(sp.getLong(key, (Long) defaultObject));
        }
        return result;
    }

    public static void clear(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        // Removes every key in the file, whichever code wrote it.
        sharedPreferences.edit().clear().apply();
    }

    public static void remove(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(key).apply();
    }
}
