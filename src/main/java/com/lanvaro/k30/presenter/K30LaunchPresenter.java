/*
 * Decides at launch whether a stored token exists. If preferences hold one, it is copied into the
 * shared extras cache and the view is told success at once; otherwise a password login runs
 * through PwdLoginUseCase, and a 200 status stores the returned token in both preferences and the
 * cache. The view is attached and detached by the caller and every callback checks it for null, so
 * a detached view misses the result while the token is still saved. The three injected fields must
 * be set before login is called.
 */
package com.lanvaro.k30.presenter;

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
public class K30LaunchPresenter implements K30LaunchContract.Presenter {
    @Inject
    AppPreferences preferences;

    @Inject
    Cache<String, Object> extras;

    @Inject
    PwdLoginUseCase loginUseCase;

    private K30LaunchContract.View view;

    @Inject
    public K30LaunchPresenter() {
    }

    @Override
    public void attach(K30LaunchContract.View v) {
        view = v;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void login() {
        try {
            // The Tray getString call throws ItemNotFoundException when the key is absent, which
            // is what routes control into the login request in the catch block.
            String token = preferences.getString("com.lanvaro.common.SP_TOKEN");
            Timber.d("自动登录");
            extras.put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"), token);
            // 登录成功
            if (view != null) {
                view.loginComplete(true);
            }
        } catch (ItemNotFoundException e) {
            // Preferences中找不到token相关的item，表示首次登录
            LoginParams params = new LoginParams();
            params.setAccount("10000000000");
            params.setPwd("10000000000");
            loginUseCase.execute(params, new SubscriberLog<RespStatus<LoginData>>() {
                @Override
                public void onNext(RespStatus<LoginData> status) {
                    super.onNext(status);
                    // Only status 200 writes the token; any other status leaves preferences and
                    // cache untouched and reports false to the view.
                    if (status.getStatus() == 200) {
                        LoginData result = status.getContent();
                        preferences.put("com.lanvaro.common.SP_TOKEN", result.getToken());
                        extras.put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"), result.getToken());
                    }
                    if (view != null) {
                        view.loginComplete(status.getStatus() == 200);
                    }
                }

                // A failed request also reports false, so the view receives exactly one outcome
                // whether the call errors or returns a status.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (view != null) {
                        view.loginComplete(false);
                    }
                }
            });
        }
    }
}
