/*
 * Assigns an activity's presenter and Gson fields from two providers. injectMembers asks each
 * provider once per call, presenter first, and hands both values to the static setters. Those
 * setters can also be called on their own to set one field. They write the fields directly, so the
 * fields must be visible from this package.
 */
package com.lanvaro.p30.ui.activity;

import com.google.gson.Gson;
import com.lanvaro.p30.presenter.P30MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P30MainActivity_MembersInjector implements MembersInjector<P30MainActivity> {
  private final Provider<P30MainPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  public P30MainActivity_MembersInjector(Provider<P30MainPresenter> presenterProvider,
      Provider<Gson> gsonProvider) {
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<P30MainActivity> create(
      Provider<P30MainPresenter> presenterProvider, Provider<Gson> gsonProvider) {
    return new P30MainActivity_MembersInjector(presenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(P30MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectPresenter(P30MainActivity instance, P30MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGson(P30MainActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
