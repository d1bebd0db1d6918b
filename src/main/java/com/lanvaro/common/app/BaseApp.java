/*
 * Application subclass that initialises the shared dependency component through ComponentHolder
 * when the process starts and hands it out through getAppComponent.
 */
package com.lanvaro.common.app;

import android.app.Application;

import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.di.component.BaseAppComponent;

public class BaseApp extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        initAppComponent();

    }

    protected void initAppComponent() {
        ComponentHolder.instance.init(this);
    }

    /**
     * onCreate calls only initAppComponent, so a subclass that needs the database must call
     * initGreenDao itself.
     */
    protected void initGreenDao() {
        GreenDaoHelper.instance.init(this);
    }

    public BaseAppComponent getAppComponent() {
        return ComponentHolder.instance.getBaseComponent();
    }


}
