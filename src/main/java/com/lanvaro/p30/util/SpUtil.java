/*
 * Wraps one private SharedPreferences file for every method. Values are read and written as
 * String, Integer, Boolean, Float or Long, with the stored type chosen by the runtime class of the
 * argument.
 */
package com.lanvaro.p30.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences的封装,简化获取保存数据的步骤
 */
public class SpUtil {

    /**
     * Any other type, or null, adds nothing to the edit, and apply then commits an empty change.
     * apply updates memory at once and writes to disk asynchronously.
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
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
        editor.apply();
    }


    /**
     * The getter is picked by the runtime class of defaultObject. A null default or an unsupported
     * type returns null. If the key holds a different type, SharedPreferences throws
     * ClassCastException, e.g. getParam(ctx, "k", 0) on a stored String.
     */
    public static <T> T getParam(Context context, String key, T defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        Object result = null;

        if (defaultObject instanceof String) {
            result = sp.getString(key, (String) defaultObject);
        }
        if (defaultObject instanceof Integer) {
            result = sp.getInt(key, (Integer) defaultObject);
        }
        if (defaultObject instanceof Boolean) {
            result = sp.getBoolean(key, (Boolean) defaultObject);
        }
        if (defaultObject instanceof Float) {
            result = sp.getFloat(key, (Float) defaultObject);
        }
        if (defaultObject instanceof Long) {
            result = sp.getLong(key, (Long) defaultObject);
        }

        // Unchecked cast; it matches T as long as T is the default's own class.
        return (T) result;
    }

    /**
     * 清除sharePreference所有数据
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }

    /**
     * 清除指定节点数据
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("pxn_bbs_shared_preference", Context.MODE_PRIVATE);
        sp.edit().remove(key).apply();
    }

}
