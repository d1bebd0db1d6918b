/*
 * Application start-up that runs the base class setup, then initializes the shared GreenDao helper
 * with this context, and then plants a Timber tree for logging.
 */
package com.lanvaro.p50.app;

import com.lanvaro.common.app.BaseApp;
import com.lanvaro.common.db.GreenDaoHelper;

import timber.log.Timber;

public class P50_App extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();

        GreenDaoHelper.instance.init(this);

        initLog();
    }

    private void initLog() {
        Timber.plant(new Timber.DebugTree(){
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                tag = "PXN-P50";
                super.log(priority, tag, message, t);
            }

            @Override
            protected boolean isLoggable(String tag, int priority) {
                // Returning false makes Timber drop every message sent to this tree, so the tag
                // override in log() above is never reached.
                return false;
            }
        });
    }
}
