/*
 * Dagger factory for MobileRepositoryImpl that holds providers for ApiFactory and Gson. Each get()
 * pulls values from both providers and builds a repository through newInstance. create wires a
 * factory from providers, and newInstance builds a repository directly from the values.
 */
package com.lanvaro.bbs.data.repository;

import com.google.gson.Gson;
import com.lanvaro.bbs.data.api.ApiFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileRepositoryImpl_Factory implements Factory<MobileRepositoryImpl> {
  private final Provider<ApiFactory> factoryProvider;

  private final Provider<Gson> gsonProvider;

  public MobileRepositoryImpl_Factory(Provider<ApiFactory> factoryProvider,
      Provider<Gson> gsonProvider) {
    this.factoryProvider = factoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MobileRepositoryImpl get() {
    // Each call builds a new repository, so any reuse depends on how the holder of this factory
    // scopes it.
    return newInstance(factoryProvider.get(), gsonProvider.get());
  }

  public static MobileRepositoryImpl_Factory create(Provider<ApiFactory> factoryProvider,
      Provider<Gson> gsonProvider) {
    return new MobileRepositoryImpl_Factory(factoryProvider, gsonProvider);
  }

  public static MobileRepositoryImpl newInstance(ApiFactory factory, Gson gson) {
    return new MobileRepositoryImpl(factory, gson);
  }
}
