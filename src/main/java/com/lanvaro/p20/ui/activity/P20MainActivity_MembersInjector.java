/*
 * Supplies P20MainActivity's presenter: injectMembers takes one presenter from the provider and
 * stores it in the activity's package-visible field. The constructor and create only keep the
 * provider, and nothing is fetched until injectMembers runs.
 */
package com.lanvaro.p20.ui.activity;

import com.lanvaro.p20.presenter.P20MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class P20MainActivity_MembersInjector implements MembersInjector<P20MainActivity> {
  private final Provider<P20MainPresenter> presenterProvider;

  public P20MainActivity_MembersInjector(Provider<P20MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<P20MainActivity> create(
      Provider<P20MainPresenter> presenterProvider) {
    return new P20MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(P20MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(P20MainActivity instance, P20MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
