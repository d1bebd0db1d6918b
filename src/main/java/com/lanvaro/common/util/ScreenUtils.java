/*
 * Provides fixScreen as a no-op: calling it changes nothing about the activity.
 */
package com.lanvaro.common.util;

import android.app.Activity;

/**
 * Screen adaptation hook run by ImmersiveActivity.onCreate. The screens lay out in dp with the
 * system density, so nothing is changed here.
 */
public class ScreenUtils {

    public static void fixScreen(Activity activity) {
    }
}
