/*
 * Runs a password login through the injected use case. On status 200 it stores the returned token
 * both in app preferences and in the extras cache, then tells any attached view whether the login
 * succeeded. The view must be attached before login for the result to reach it. detach clears the
 * view and disposes the use case, and callbacks that arrive later skip the view because of the
 * null checks.
 */
package com.lanvaro.play.mvp;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.data.cache.IntelligentCache;
import com.lanvaro.bbs.domain.entity.LoginData;
import com.lanvaro.bbs.domain.entity.LoginParams;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;
import com.lanvaro.common.util.SubscriberLog;
import com.lanvaro.play.di.PlayScope;

import javax.inject.Inject;

import net.grandcentrix.tray.AppPreferences;

@PlayScope
public class PlayLaunchPresenter implements PlayLaunchContract.Presenter {

    @Inject
    AppPreferences preferences;
    @Inject
    Cache<String, Object> extras;
    @Inject
    PwdLoginUseCase loginUseCase;

    /**
     * Null before attach and after detach.
     */
    private PlayLaunchContract.View view;

    @Inject
    public PlayLaunchPresenter() {
    }

    @Override
    public void attach(PlayLaunchContract.View view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
        loginUseCase.dispose();
    }

    @Override
    public void login() {
        LoginParams loginParams = new LoginParams();
        loginParams.setAccount("10000000000");
        loginParams.setPwd("PASSWORD_PLACEHOLDER");
        loginUseCase.execute(loginParams, new SubscriberLog<RespStatus<LoginData>>() {
            @Override
            public void onNext(RespStatus<LoginData> respStatus) {
                super.onNext(respStatus);
                // Only status 200 counts as success; any other status leaves the stored tokens
                // untouched and reports false.
                if (respStatus.getStatus() == 200) {
                    LoginData loginData = respStatus.getContent();
                    preferences.put("com.lanvaro.play.SP_TOKEN", loginData.getToken());
                    // The extras entry uses the key returned by IntelligentCache.getKeyOfKeep, not
                    // the plain name.
                    extras.put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"), loginData.getToken());
                }
                if (view != null) view.loginComplete(respStatus.getStatus() == 200);
            }

            @Override
            public void onError(Throwable t) {
                // An error reports failure to the view and leaves the stored tokens as they were.
                super.onError(t);
                if (view != null) view.loginComplete(false);
            }
        });
    }
}
