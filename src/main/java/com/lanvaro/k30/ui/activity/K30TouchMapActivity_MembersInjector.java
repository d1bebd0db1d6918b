/*
 * Dagger members injector for K30TouchMapActivity. injectMembers takes a Gson from the provider
 * and assigns it to the activity's gson field, which is what the component's inject call uses.
 */
package com.lanvaro.k30.ui.activity;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class K30TouchMapActivity_MembersInjector implements MembersInjector<K30TouchMapActivity> {
  private final Provider<Gson> gsonProvider;

  public K30TouchMapActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<K30TouchMapActivity> create(Provider<Gson> gsonProvider) {
    return new K30TouchMapActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(K30TouchMapActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(K30TouchMapActivity instance, Gson gson) {
    // Direct field assignment works because gson is package-private and this class is in the same
    // package.
    instance.gson = gson;
  }
}
