/*
 * Process-wide holder of the display's real size in pixels, including system bars. init fills it
 * once, and orientation-neutral getters read it.
 */
package com.lanvaro.common.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class ScreenInfo {

    /**
     * The holder class creates the single instance when ScreenInfo is first used.
     */
    public static ScreenInfo instance = Holder.instance;

    private final Point realSize = new Point();

    private ScreenInfo() {
    }

    public void init(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The size is measured in whatever orientation the display has at this moment.
        windowManager.getDefaultDisplay().getRealSize(realSize);
    }

    public int getWidth() {
        // A zero width means init has not run, so this throws instead of returning 0.
        if (realSize.x == 0) throw new RuntimeException("No call to init() for initialization");
        return realSize.x;
    }

    public int getHeight() {
        if (realSize.y == 0) throw new RuntimeException("No call to init() for initialization");
        return realSize.y;
    }

    public int getLandscapeWidth() {
        // The max/min getters do not depend on the orientation at init, so 1080x2400 gives a
        // landscape size of 2400x1080. Unlike getWidth and getHeight, they do not check init and
        // return 0 before it.
        return Math.max(realSize.x, realSize.y);
    }

    public int getLandscapeHeight() {
        return Math.min(realSize.x, realSize.y);
    }

    public int getPortraitWidth() {
        return Math.min(realSize.x, realSize.y);
    }

    public int getPortraitHeight() {
        return Math.max(realSize.x, realSize.y);
    }

    private static class Holder {
        private static final ScreenInfo instance = new ScreenInfo();
    }
}
