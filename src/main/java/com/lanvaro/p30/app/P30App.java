/*
 * On process start, initialises three shared helpers with this Application, then plants a Timber
 * tree.
 */
package com.lanvaro.p30.app;

import android.app.Application;

import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.util.ScreenInfo;

import timber.log.Timber;

public class P30App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentHolder.instance.init(this);
        GreenDaoHelper.instance.init(this);
        ScreenInfo.instance.init(this);
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected boolean isLoggable(String tag, int priority) {
                // Returning false for every tag and priority makes Timber drop each message before
                // calling log below.
                return false;
            }

            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                super.log(priority, "PXN-P30", message, t);
            }
        });
    }
}
