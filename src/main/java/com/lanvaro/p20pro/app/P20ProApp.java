/*
 * Runs once at process start to initialise three shared singletons with the application context
 * and to install a Timber logging tree.
 */
package com.lanvaro.p20pro.app;

import android.app.Application;

import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.util.ScreenInfo;

import timber.log.Timber;

public class P20ProApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ComponentHolder.instance.init(this);
        GreenDaoHelper.instance.init(this);
        ScreenInfo.instance.init(this);
        Timber.plant(new Timber.DebugTree(){
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Replaces the caller's tag with one fixed tag. Timber calls log only after
                // isLoggable returns true, so this override is not reached while isLoggable
                // returns false.
                super.log(priority, "PXN-P20Pro", message, t);
            }

            // Logging is switched off: nothing is ever loggable.
            @Override
            protected boolean isLoggable(String tag, int priority) {
                return false;
            }
        });
    }
}
