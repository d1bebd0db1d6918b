/*
 * Looks in preferences for a saved token. If one is found, it copies the token into the shared
 * extras cache and reports success at once, without a network call. If none is found, it runs the
 * password login use case. On status 200 it saves the returned token to both preferences and
 * extras, then reports. Any other status, or an error, reports failure. Because detach clears the
 * view, every report first checks for a null view.
 */
package com.lanvaro.p30.presenter;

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
public class P30LaunchPresenter implements P30LaunchContract.Presenter {

    @Inject
    AppPreferences preferences;
    @Inject
    Cache<String, Object> extras;
    @Inject
    PwdLoginUseCase loginUseCase;

    /**
     * Set by attach and cleared by detach. Async login callbacks can arrive after detach, so the
     * view is read only behind null checks.
     */
    private P30LaunchContract.View view;

    @Inject
    public P30LaunchPresenter() {
    }

    @Override
    public void attach(P30LaunchContract.View view) {
        this.view = view;


    }

    @Override
    public void detach() {
        this.view = null;
    }

    /**
     * Reuses a stored token if there is one, otherwise logs in with the built-in account.
     */
    @Override
    public void login() {

        try {
            // A missing key makes getString throw ItemNotFoundException, and that exception is the
            // only path to the network login.
            final String token = preferences.getString("com.lanvaro.common.SP_TOKEN");
            Timber.d("自动登录");
            // Both branches write under the same wrapped key, so readers of extras find the token
            // whichever path supplied it.
            extras.put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"), token);
            if (null != view) {
                view.loginComplete(true);
            }
        } catch (ItemNotFoundException e) {

            // Uses a fixed built-in account instead of input from the view.
            final LoginParams params = new LoginParams();
            params.setAccount("13800000000");
            params.setPwd("<PASSWORD>");

            loginUseCase.execute(params, new SubscriberLog<RespStatus<LoginData>>() {
                @Override
                public void onNext(RespStatus<LoginData> content) {
                    super.onNext(content);
                    // Any other status stores nothing and reports a failed login to the view.
                    if (content.getStatus() == 200) {
                        final LoginData data = content.getContent();
                        // The token is written to preferences, so the next login() call takes the
                        // fast path above and skips the network.
                        preferences.put("com.lanvaro.common.SP_TOKEN", data.getToken());

                        extras.put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"), data.getToken());
                        if (null != view) {
                            // Inside this branch the status is already 200, so the view always
                            // receives true here.
                            view.loginComplete(content.getStatus() == 200);
                        }
                    } else if (null != view) {
                        view.loginComplete(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (null != view) {
                        view.loginComplete(false);
                    }
                }
            });


        }
    }

}
