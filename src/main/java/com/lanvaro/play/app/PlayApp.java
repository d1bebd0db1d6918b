/*
 * At startup the base class initialises first, then the database, screen info and logging are set
 * up in that order.
 */
package com.lanvaro.play.app;

import androidx.annotation.Nullable;

import com.lanvaro.common.app.BaseApp;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.util.ScreenInfo;
import com.lanvaro.play.BuildConfig;

import timber.log.Timber;

public class PlayApp extends BaseApp{

    private static final String DB_NAME = "pxn_tool.db";

    @Override
    public void onCreate() {
        super.onCreate();
        GreenDaoHelper.instance.init(this, DB_NAME);
        ScreenInfo.instance.init(this);
        initLog();
    }

    private void initLog(){
        Timber.plant(new Timber.DebugTree() {

            @Override
            protected void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable t) {
                // Every message goes out under one fixed tag instead of the caller's tag.
                super.log(priority, "PXN-Play", message, t);
            }

            @Override
            protected boolean isLoggable(@Nullable String tag, int priority) {
                // Timber skips log when this returns false, and the shown BuildConfig has DEBUG
                // false, so this tree drops all messages.
                return BuildConfig.DEBUG;
            }
        });
    }

}
