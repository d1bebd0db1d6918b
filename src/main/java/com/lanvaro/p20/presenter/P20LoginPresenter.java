/*
 * Makes sure a session token sits in the shared cache before the view moves on. login first reads
 * a token from persistent preferences. If one is found, it copies it into the cache under a kept
 * key and tells the view at once. If none is stored, the lookup throws, and the catch branch signs
 * in with a fixed account through the login use case. A 200 reply saves the returned token to both
 * preferences and cache. attach sets the view and detach clears it, and each call to the view is
 * guarded by a null check.
 */
package com.lanvaro.p20.presenter;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.data.cache.IntelligentCache;
import com.lanvaro.bbs.domain.entity.LoginData;
import com.lanvaro.bbs.domain.entity.LoginParams;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;
import com.lanvaro.common.di.scope.CommonScope;
import com.lanvaro.common.util.SubscriberLog;

import javax.inject.Inject;

import net.grandcentrix.tray.AppPreferences;
import net.grandcentrix.tray.core.ItemNotFoundException;

import timber.log.Timber;

@CommonScope
public class P20LoginPresenter implements P20LoginContract.Presenter {

    @Inject
    PwdLoginUseCase loginUseCase;
    @Inject
    AppPreferences preferences;
    @Inject
    Cache<String, Object> extras;

    private P20LoginContract.View view;

    @Inject
    public P20LoginPresenter() {
    }

    @Override
    public void attach(P20LoginContract.View view) {
        this.view = view;
    }

    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public void login() {
        try {
            // getString with no default throws ItemNotFoundException when the key is absent, and
            // that exception is what sends control to the network login below.
            String tk = this.preferences.getString(
                    "com.lanvaro.common.SP_TOKEN"
            );
            Timber.d("自动登录");
            // Both branches write the token under this same kept key, so later readers find it the
            // same way whichever branch ran.
            extras.put(IntelligentCache
                            .getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"),
                    tk
            );
            if (this.view != null) {
                this.view.onCompleted();
            }
        } catch (ItemNotFoundException e) {
            // No stored token yet: log in with the built-in account
            LoginParams params = new LoginParams();
            params.setAccount("10000000000");
            params.setPwd("YOUR_PASSWORD");

            this.loginUseCase.execute(params, new SubscriberLog<RespStatus<LoginData>>() {
                @Override
                public void onNext(RespStatus<LoginData> respStatus) {
                    super.onNext(respStatus);
                    // Only a 200 status stores the token. Because it is written to preferences
                    // too, the next login call takes the fast path above instead of the network.
                    if (respStatus.getStatus() == 200) {
                        LoginData data = respStatus.getContent();
                        preferences.put(
                                "com.lanvaro.common.SP_TOKEN",
                                data.getToken()
                        );
                        extras.put(IntelligentCache
                                        .getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"),
                                data.getToken()
                        );

                        if (view != null) {
                            view.onCompleted();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request still completes the view, so the screen continues even
                    // though no token was stored.
                    super.onError(e);
                    if (view != null) {
                        view.onCompleted();
                    }
                }
            });
        }
    }
}
