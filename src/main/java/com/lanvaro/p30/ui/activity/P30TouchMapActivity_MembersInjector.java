/*
 * Fills an activity's Gson field from one provider. injectMembers pulls a value from the provider
 * on each call and passes it to the static injectGson, which writes the package-visible field
 * directly and can also be used alone.
 */
package com.lanvaro.p30.ui.activity;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P30TouchMapActivity_MembersInjector implements MembersInjector<P30TouchMapActivity> {
  private final Provider<Gson> gsonProvider;

  public P30TouchMapActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<P30TouchMapActivity> create(Provider<Gson> gsonProvider) {
    return new P30TouchMapActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(P30TouchMapActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(P30TouchMapActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
