/*
 * Reads the app's version name from the package manager, and the device model and Android release
 * string from Build.
 */
package com.lanvaro.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * What the about and settings screens show of the app and the phone.
 */
public class AppInfo {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, an empty version name is returned instead of an
            // exception.
            return "";
        }
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
