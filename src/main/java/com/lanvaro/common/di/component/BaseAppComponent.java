/*
 * Declares the application-wide graph built from BaseAppModule, scoped as Singleton so each
 * accessor hands back one shared object for the component's lifetime. Components that depend on
 * it, such as the common use-case component, can reach only what these accessors expose.
 */
package com.lanvaro.common.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.repository.ConsoleRepository;
import com.lanvaro.bbs.domain.repository.MobileRepository;
import com.lanvaro.bbs.domain.repository.ThirdRepository;
import com.lanvaro.common.di.module.BaseAppModule;
import com.qiniu.android.storage.UploadManager;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

import net.grandcentrix.tray.AppPreferences;

/**
 * base application component
 * 项目开始时的基础组件,抽取一些常用,项目开始时就需要的工具类等
 * 还有在项目初始化就需要立即使用的工具实例等
 */
@Singleton
@Component(modules = BaseAppModule.class)
public interface BaseAppComponent {

    Application application();

    MobileRepository mobileRepository();

    ConsoleRepository consoleRepository();

    ThirdRepository thirdRepository();

    Cache<String, Object> extras();

    AppPreferences preference();

    Gson gson();

    UploadManager uploadManager();

    @Component.Builder
    interface Builder {

        /**
         * Binding the Application at build time makes it injectable into module providers, such as
         * the ones for the cache and the preferences.
         */
        @BindsInstance
        Builder application(Application application);

        BaseAppComponent build();
    }

}
