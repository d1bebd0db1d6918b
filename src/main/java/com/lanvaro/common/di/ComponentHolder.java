/*
 * Keeps one shared ComponentHolder through the nested Holder class. init must run before
 * getBaseComponent returns anything but null.
 */
package com.lanvaro.common.di;

import android.app.Application;

import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.common.di.component.DaggerBaseAppComponent;

public class ComponentHolder {

    public static ComponentHolder instance = Holder.instance;

    private ComponentHolder() {

    }

    private BaseAppComponent appComponent;

    /**
     * A second call builds a fresh graph and replaces the old one, while earlier callers keep the
     * singletons they already obtained.
     */
    public void init(Application application) {
        appComponent = DaggerBaseAppComponent.builder()
                .application(application)
                .build();
    }

    public BaseAppComponent getBaseComponent() {
        return appComponent;
    }

    private static class Holder {

        private static final ComponentHolder instance = new ComponentHolder();

    }
}
