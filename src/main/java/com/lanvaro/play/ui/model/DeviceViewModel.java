/*
 * Reads and writes the last used device type in tray AppPreferences under one fixed key, and
 * republishes each value through modelData. The instance initializer injects the preferences, so
 * they are ready before any method can be called.
 */
package com.lanvaro.play.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.play.di.DaggerPlayComponent;

import javax.inject.Inject;

import net.grandcentrix.tray.AppPreferences;

public class DeviceViewModel extends ViewModel {
    @Inject
    AppPreferences preferences;

    {
        DaggerPlayComponent.builder().baseAppComponent(ComponentHolder.instance.getBaseComponent()).build().inject(this);
    }

    public final MutableLiveData<Integer> modelData = new MutableLiveData<>();

    /**
     * 获取最近一次使用的设备型号
     */
    public void getLastModel() {
        // Yields 0 when nothing has been stored under the key yet.
        int type = preferences.getInt("com.lanvaro.play.LAST_DEVICE", 0);
        modelData.postValue(type);
    }

    public void setLastModel(int type) {
        preferences.put("com.lanvaro.play.LAST_DEVICE", type);
        modelData.postValue(type);
    }
}
