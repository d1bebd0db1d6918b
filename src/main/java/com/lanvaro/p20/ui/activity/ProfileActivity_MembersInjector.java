/*
 * Fills ProfileActivity's package-private presenter field. injectMembers calls the Provider's
 * get() on each call and passes the result to the static injectPresenter, which only assigns the
 * field.
 */
package com.lanvaro.p20.ui.activity;

import com.lanvaro.p20.presenter.P20ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<P20ProfilePresenter> presenterProvider;

  public ProfileActivity_MembersInjector(Provider<P20ProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<P20ProfilePresenter> presenterProvider) {
    return new ProfileActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileActivity instance, P20ProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
