/*
 * Sets the injected P50UpgradePresenter on a P50UpgradeActivity. create wraps a Provider; each
 * injectMembers call takes one presenter from it and passes it to injectPresenter, which writes
 * the activity's package-visible field directly, so that field must not become private.
 */
package com.lanvaro.p50.ui.activity;

import com.lanvaro.p50.mvp.P50UpgradePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P50UpgradeActivity_MembersInjector implements MembersInjector<P50UpgradeActivity> {
  private final Provider<P50UpgradePresenter> presenterProvider;

  public P50UpgradeActivity_MembersInjector(Provider<P50UpgradePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<P50UpgradeActivity> create(
      Provider<P50UpgradePresenter> presenterProvider) {
    return new P50UpgradeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(P50UpgradeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(P50UpgradeActivity instance, P50UpgradePresenter presenter) {
    instance.presenter = presenter;
  }
}
