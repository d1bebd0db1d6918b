/*
 * Fills the presenter and gson fields of a K30MainActivity for Dagger: injectMembers asks each
 * stored Provider for an instance and hands it to the matching static setter, which assigns the
 * field directly, so both fields must stay non-private and reachable from this package.
 */
package com.lanvaro.k30.ui.activity;

import com.google.gson.Gson;
import com.lanvaro.k30.presenter.K30MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class K30MainActivity_MembersInjector implements MembersInjector<K30MainActivity> {
  private final Provider<K30MainPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  public K30MainActivity_MembersInjector(Provider<K30MainPresenter> presenterProvider,
      Provider<Gson> gsonProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Factory used by the injection graph; it only stores the two providers, so nothing is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<K30MainActivity> create(Provider<K30MainPresenter> presenterProvider,
      Provider<Gson> gsonProvider) {
    return new K30MainActivity_MembersInjector(presenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(K30MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectPresenter(K30MainActivity instance, K30MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGson(K30MainActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
