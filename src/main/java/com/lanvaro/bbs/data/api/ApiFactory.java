/*
 * Lazily builds the three Retrofit service proxies from an injected Retrofit instance and returns
 * the same proxy on every later call, since a field is never reset once set. Each obtain method
 * uses double-checked locking on this object: it reads the volatile field without the lock and,
 * only when it is null, checks again and fills it inside the synchronized block. The retrofit
 * field must be injected before any obtain call, because create is called on it.
 */
package com.lanvaro.bbs.data.api;

import com.lanvaro.bbs.data.service.ConsoleService;
import com.lanvaro.bbs.data.service.MobileService;
import com.lanvaro.bbs.data.service.ThirdService;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * 接口服务提供者，类似简易工厂，将生成的接口进行懒加载
 */
@Singleton
public class ApiFactory {
    /**
     * This is set by field injection after construction, so it is still null inside the
     * constructor.
     */
    @Inject
    Retrofit retrofit;

    private volatile MobileService mobileService;
    private volatile ConsoleService consoleService;
    private volatile ThirdService thirdService;

    @Inject
    public ApiFactory() {
    }

    public MobileService obtainMobileService() {
        if (mobileService == null) {
            synchronized (this) {
                if (mobileService == null) {
                    mobileService = retrofit.create(MobileService.class);
                }
            }
        }
        return mobileService;
    }

    public ConsoleService obtainConsoleService() {
        if (consoleService == null) {
            synchronized (this) {
                if (consoleService == null) {
                    consoleService = retrofit.create(ConsoleService.class);
                }
            }
        }
        return consoleService;
    }

    public ThirdService obtainThirdService() {
        if (thirdService == null) {
            synchronized (this) {
                if (thirdService == null) {
                    thirdService = retrofit.create(ThirdService.class);
                }
            }
        }
        return thirdService;
    }
}
