/*
 * Injects the presenter into P30LaunchActivity. injectMembers takes a presenter from the provider
 * and assigns it to the activity's presenter field, which must therefore be non-private and
 * visible from this package. The static injectPresenter performs that assignment directly for a
 * given instance.
 */
package com.lanvaro.p30.ui.activity;

import com.lanvaro.p30.presenter.P30LaunchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P30LaunchActivity_MembersInjector implements MembersInjector<P30LaunchActivity> {
  private final Provider<P30LaunchPresenter> presenterProvider;

  public P30LaunchActivity_MembersInjector(Provider<P30LaunchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<P30LaunchActivity> create(
      Provider<P30LaunchPresenter> presenterProvider) {
    return new P30LaunchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(P30LaunchActivity instance) {
    // The provider is queried on each injection, so a new or shared instance depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(P30LaunchActivity instance, P30LaunchPresenter presenter) {
    instance.presenter = presenter;
  }
}
