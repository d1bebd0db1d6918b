/*
 * Fills LaunchActivity's presenter field from a Provider. create wraps the provider, and each
 * injectMembers call takes one presenter from it and assigns it through injectPresenter, which
 * writes the package-visible field directly.
 */
package com.lanvaro.play.ui.activity;

import com.lanvaro.play.mvp.PlayLaunchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
    private final Provider<PlayLaunchPresenter> presenterProvider;

    public LaunchActivity_MembersInjector(Provider<PlayLaunchPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }


    public static MembersInjector<LaunchActivity> create(Provider<PlayLaunchPresenter> presenterProvider) {
        return new LaunchActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LaunchActivity instance) {
        // The provider is asked on every call, so whether instances are shared depends on how the
        // provider is bound.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LaunchActivity instance, PlayLaunchPresenter presenter) {
        instance.presenter = presenter;
    }
}
