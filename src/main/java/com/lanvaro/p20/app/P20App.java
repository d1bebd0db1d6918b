/*
 * Application subclass that, after the base setup, initialises the shared GreenDao helper with
 * this context and then plants one Timber debug tree.
 */
package com.lanvaro.p20.app;

import androidx.annotation.NonNull;

import com.lanvaro.common.app.BaseApp;
import com.lanvaro.common.db.GreenDaoHelper;

import timber.log.Timber;

public class P20App extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();
        GreenDaoHelper.instance.init(this);
        initLog();
    }

    private void initLog() {
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected void log(
                int priority, String tag, @NonNull String message, Throwable t
            ) {
                // Replaces whatever tag the caller passed with one fixed tag.
                super.log(priority, "PXN-P20", message, t);
            }

            @Override
            protected boolean isLoggable(String tag, int priority) {
                // Returning false makes Timber drop each message for this tree before log is
                // reached.
                return false;
            }
        });
    }
}
