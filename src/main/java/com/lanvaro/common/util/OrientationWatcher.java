/*
 * Reports switches between the two landscape rotations of the display to a callback and ignores
 * portrait. The sensor listener runs on every orientation reading, but the callback runs only when
 * the display rotation is 90 or 270 and differs from the last landscape rotation stored. Call
 * enable() to start listening and disable() to stop.
 */
package com.lanvaro.common.util;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import timber.log.Timber;

/**
 * 横屏正反向监听器(不包含竖屏)
 */
public class OrientationWatcher {

    /**
     * The last landscape rotation reported. It starts at 0, so the first landscape reading always
     * fires the callback.
     */
    private int mSurfaceRotation = Surface.ROTATION_0;

    private final OrientationEventListener orientationListener;
    private final WindowManager windowManager;

    /**
     * @param context  context
     * @param callback 回调接口[Z]: 是否反向横屏
     */
    public OrientationWatcher(Context context, Callback callback) {
        // The listener uses the application context, so it does not keep the given context, such
        // as an Activity, reachable.
        Context appContext = context.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        orientationListener = new OrientationEventListener(appContext) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int currentRotation = windowManager.getDefaultDisplay().getRotation();
                // Portrait rotations never overwrite the stored value. Going from 90 to portrait
                // and back to 90 fires once, while going from 90 to 270 fires again with true.
                if (currentRotation != mSurfaceRotation) {
                    if (currentRotation == Surface.ROTATION_90 || currentRotation == Surface.ROTATION_270) {
                        mSurfaceRotation = currentRotation;
                        Timber.d("屏幕旋转:%s", mSurfaceRotation);
                        // The callback gets true for ROTATION_270, the reverse landscape.
                        callback.invoke(mSurfaceRotation == Surface.ROTATION_270);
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

    public interface Callback {
        void invoke(boolean reverse);
    }
}
