/*
 * Listens to orientation sensor callbacks. Each time the display settles into a different
 * landscape rotation, it sends the landscape screen size, and whether the screen is flipped, to
 * the gamepad. The owner calls enable to start callbacks and disable to stop them.
 */
package com.lanvaro.p30.service;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.p30.device.Gamepad_P30;

import timber.log.Timber;

public class OrientationWatcher {

    private final OrientationEventListener orientationListener;
    private final WindowManager windowManager;
    /**
     * Starts at 0 and is only ever set to 90 or 270. The first landscape rotation after creation
     * therefore always triggers a write. Portrait leaves the value unchanged, so returning from
     * portrait to the same landscape side does not write again.
     */
    private int mSurfaceRotation = 0;

    public OrientationWatcher(Context context) {
        Context appContext = context.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        orientationListener = new OrientationEventListener(appContext) {
            @Override
            public void onOrientationChanged(int orientation) {
                // -1 is OrientationEventListener's unknown value, reported for example when the
                // device lies flat.
                if (orientation == -1) {
                    return;
                }

                // Reads the display's rotation rather than the sensor angle, so a write happens
                // only after the system has actually rotated the screen.
                int rotation = windowManager.getDefaultDisplay().getRotation();
                if (rotation != mSurfaceRotation) {
                    if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                        // 横屏方向变化时向手柄写入屏幕尺寸与方向
                        mSurfaceRotation = rotation;
                        Timber.d("屏幕旋转");
                        int w = ScreenInfo.instance.getLandscapeWidth();
                        int h = ScreenInfo.instance.getLandscapeHeight();
                        // ROTATION_270 is the opposite landscape side, and it is sent as
                        // flip=true.
                        boolean flip = mSurfaceRotation == Surface.ROTATION_270;
                        Gamepad_P30.instance.writeScreen(w, h, flip);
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
