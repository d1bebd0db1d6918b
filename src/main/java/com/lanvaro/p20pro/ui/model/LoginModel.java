/*
 * Logs in with a fixed account and password pair that is built inside login. When the reply has
 * status 200, it stores the returned token in the injected cache under a key made by
 * IntelligentCache.getKeyOfKeep. Any other status leaves the cache unchanged and has no other
 * effect here. The constructor injects the login use case and the cache through a freshly built
 * component, so both are ready before login is called.
 */
package com.lanvaro.p20pro.ui.model;

import androidx.lifecycle.ViewModel;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.data.cache.IntelligentCache;
import com.lanvaro.bbs.domain.entity.LoginData;
import com.lanvaro.bbs.domain.entity.LoginParams;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.util.SubscriberLog;
import com.lanvaro.p20pro.di.DaggerP20ProComponent;

import javax.inject.Inject;

public class LoginModel extends ViewModel {

    @Inject
    PwdLoginUseCase loginUseCase;

    @Inject
    Cache<String, Object> extras;

    public LoginModel() {
        DaggerP20ProComponent.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build().inject(this);
    }

    public void login() {
        LoginParams params = new LoginParams();
        params.setAccount("10000000000");
        params.setPwd("PASSWORD_PLACEHOLDER");
        // The result only reaches the cache. Callers are not notified, because LoginModel exposes
        // no LiveData.
        loginUseCase.execute(params, new SubscriberLog<RespStatus<LoginData>>() {
            @Override
            public void onNext(RespStatus<LoginData> status) {
                super.onNext(status);
                if (status.getStatus() == 200) {
                    // If a 200 reply carries no content, logRet is null and getToken throws.
                    LoginData logRet = status.getContent();
                    extras.put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"), logRet.getToken());
                }
            }
        });
    }
}
