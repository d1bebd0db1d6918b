/*
 * Sends the landscape screen size to the keyboard whenever the display settles into a new
 * landscape rotation. An OrientationEventListener on the application context fires on sensor
 * changes, and each callback reads the current display rotation. enable and disable start and stop
 * the listener.
 */
package com.lanvaro.k30.service;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.k30.device.Keyboard_K30;

import timber.log.Timber;

/**
 * Description:
 * <p>
 * 重力感应监听屏幕旋转
 */
public class OrientationWatcher {

    // region Member

    private int mSurfaceRotation = Surface.ROTATION_0;
    private final OrientationEventListener orientationListener;
    private final WindowManager windowManager;

    // endregion Member

    public OrientationWatcher(Context context) {
        Context appContext = context.getApplicationContext();
        windowManager = (WindowManager) (appContext.getSystemService(Context.WINDOW_SERVICE));
        orientationListener = new OrientationEventListener(appContext) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Skips readings the listener reports as unknown, such as when the device lies
                // flat.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int rotation = windowManager.getDefaultDisplay().getRotation();
                // Only landscape rotations are recorded, so portrait is never written. For
                // example, 90 → 0 → 90 sends nothing the second time, because the stored value is
                // still 90.
                if (rotation != mSurfaceRotation) {
                    if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                        mSurfaceRotation = rotation;
                        Timber.d("屏幕旋转");
                        int width = ScreenInfo.instance.getLandscapeWidth();
                        int height = ScreenInfo.instance.getLandscapeHeight();
                        // Rotation 270 sets swap to true; rotation 90 sends the same width and
                        // height with swap set to false.
                        boolean swap = (mSurfaceRotation == Surface.ROTATION_270);
                        Keyboard_K30.instance.writeScreen(width, height, swap);
                    }
                }
            }
        };
    }

    public void enable() {
        orientationListener.enable();
    }

    public void disable() {
        orientationListener.disable();
    }
}
