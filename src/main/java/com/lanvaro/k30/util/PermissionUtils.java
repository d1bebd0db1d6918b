/*
 * Reports whether this app currently holds usage access and draw-over-other-apps permission,
 * without asking for either.
 */
package com.lanvaro.k30.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.provider.Settings;

public class PermissionUtils {

    public static boolean checkUsageStats(Context context) {
        context = context.getApplicationContext();
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int myUid = android.os.Process.myUid();
        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, myUid, context.getPackageName());
        // Only MODE_ALLOWED counts, so MODE_DEFAULT, ignored or errored modes all read as not
        // granted.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean checkOverlay(Context context) {
        context = context.getApplicationContext();
        return Settings.canDrawOverlays(context);
    }
}
