/*
 * Fills the presenter field of P20SearchActivity from a Provider. Each injectMembers call asks the
 * provider for an instance and assigns it directly, so the field must stay non-private and in this
 * package. DaggerP20Component.inject reaches this code through the activity's onCreate.
 */
package com.lanvaro.p20.ui.activity;

import com.lanvaro.p20.presenter.P20LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P20SearchActivity_MembersInjector implements MembersInjector<P20SearchActivity> {

    private final Provider<P20LoginPresenter> presenterProvider;

    public P20SearchActivity_MembersInjector(Provider<P20LoginPresenter> presenter) {
        this.presenterProvider = presenter;
    }

    public static MembersInjector<P20SearchActivity> create(Provider<P20LoginPresenter> presenterProvider) {
        return new P20SearchActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(P20SearchActivity activity) {
        // The provider is queried on every injection, so whether instances are shared depends on
        // its scope.
        injectPresenter(activity, presenterProvider.get());
    }

    public static void injectPresenter(P20SearchActivity activity, P20LoginPresenter presenter) {
        activity.presenter = presenter;
    }
}
