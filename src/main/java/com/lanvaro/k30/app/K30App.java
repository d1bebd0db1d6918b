/*
 * Application subclass that, at process start, runs the base setup first, then initialises two
 * shared helper instances with the application, and finally installs a Timber debug tree.
 */
package com.lanvaro.k30.app;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvaro.common.app.BaseApp;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.util.ScreenInfo;

import timber.log.Timber;

public class K30App extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();

        GreenDaoHelper.instance.init(this);
        ScreenInfo.instance.init(this);

        Timber.plant(new Timber.DebugTree() {
            @Override
            protected void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable t) {
                // Every message from this tree is written under one fixed tag, whatever tag the
                // caller passed.
                super.log(priority, "PXN-K30", message, t);
            }

            @Override
            protected boolean isLoggable(String tag, int priority) {
                return false;
            }
        });
    }

}
