/*
 * Static checks for two special permissions: usage-stats access, read through app ops, and drawing
 * over other apps, read through Settings.
 */
package com.lanvaro.p30.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

public class PermissionUtils {

    /**
     * Checks the get_usage_stats app op for this process's uid and package. Only MODE_ALLOWED
     * returns true; any other mode, including MODE_DEFAULT, returns false.
     */
    public static boolean checkUsageStats(Context context) {
        Context appContext = context.getApplicationContext();
        int mode = ((AppOpsManager) appContext.getSystemService(Context.APP_OPS_SERVICE)).checkOpNoThrow(
                "android:get_usage_stats", Process.myUid(), appContext.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean checkOverlay(Context context){
        // Settings.canDrawOverlays exists from API level 23.
        return Settings.canDrawOverlays(context.getApplicationContext());
    }
}
