/*
 * Fills K30LaunchActivity's presenter field from a Provider. injectMembers gets a value from the
 * provider on each call and passes it to injectPresenter. injectPresenter writes the field
 * directly, which works because the field is package-private and this class is in the same
 * package.
 */
package com.lanvaro.k30.ui.activity;

import com.lanvaro.k30.presenter.K30LaunchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class K30LaunchActivity_MembersInjector implements MembersInjector<K30LaunchActivity> {
  private final Provider<K30LaunchPresenter> presenterProvider;

  public K30LaunchActivity_MembersInjector(Provider<K30LaunchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<K30LaunchActivity> create(
      Provider<K30LaunchPresenter> presenterProvider) {
    return new K30LaunchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(K30LaunchActivity instance) {
    // Whether get returns a new presenter each time or a shared one depends on how the provider is
    // bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(K30LaunchActivity instance, K30LaunchPresenter presenter) {
    instance.presenter = presenter;
  }
}
