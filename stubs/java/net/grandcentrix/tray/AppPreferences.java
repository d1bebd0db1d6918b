// Stand-in for the Tray library (net.grandcentrix.tray), which no registry here serves:
// app-wide preferences, kept here in a SharedPreferences file.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.ItemNotFoundException;

public class AppPreferences {

    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("tray_app_preferences", Context.MODE_PRIVATE);
    }

    public boolean put(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean put(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean put(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public String getString(String key) throws ItemNotFoundException {
        if (!prefs.contains(key)) {
            throw new ItemNotFoundException(key);
        }
        return prefs.getString(key, null);
    }

    public int getInt(String key, int defaultValue) {
        // A key stored through put(String, String) makes this throw ClassCastException, whereas
        // Tray keeps values as text and parses them.
        return prefs.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
