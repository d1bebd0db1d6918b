/*
 * Fills the two @Inject fields of P50SearchActivity from providers, calling get() on each provider
 * on every injectMembers call. The static inject methods assign the fields directly, so those
 * fields must not be private and must sit in the same package.
 */
package com.lanvaro.p50.ui.activity;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P50SearchActivity_MembersInjector implements MembersInjector<P50SearchActivity> {
    private final Provider<Cache<String, Object>> extrasProvider;

    private final Provider<PwdLoginUseCase> loginUseCaseProvider;

    public P50SearchActivity_MembersInjector(Provider<Cache<String, Object>> extrasProvider,
            Provider<PwdLoginUseCase> loginUseCaseProvider) {
        this.extrasProvider = extrasProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
    }

    /**
     * A static factory that only wraps the two providers; nothing is fetched until injectMembers
     * runs.
     */
    public static MembersInjector<P50SearchActivity> create(
            Provider<Cache<String, Object>> extrasProvider,
            Provider<PwdLoginUseCase> loginUseCaseProvider) {
        return new P50SearchActivity_MembersInjector(extrasProvider, loginUseCaseProvider);
    }

    @Override
    public void injectMembers(P50SearchActivity instance) {
        // Each get() runs on every call, so whether two injections share an instance depends on
        // how the providers are scoped.
        injectExtras(instance, extrasProvider.get());
        injectLoginUseCase(instance, loginUseCaseProvider.get());
    }

    public static void injectExtras(P50SearchActivity instance, Cache<String, Object> extras) {
        instance.extras = extras;
    }

    public static void injectLoginUseCase(P50SearchActivity instance, PwdLoginUseCase loginUseCase) {
        instance.loginUseCase = loginUseCase;
    }
}
