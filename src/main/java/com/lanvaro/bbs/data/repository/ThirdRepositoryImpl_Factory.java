/*
 * Supplies ThirdRepositoryImpl instances to Dagger. Each get() call pulls an ApiFactory from the
 * held provider and passes it to newInstance, so every call builds a new repository. create()
 * wraps a provider into this factory.
 */
package com.lanvaro.bbs.data.repository;

import com.lanvaro.bbs.data.api.ApiFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdRepositoryImpl_Factory
    implements Factory<ThirdRepositoryImpl> {
  private final Provider<ApiFactory> factoryProvider;

  public ThirdRepositoryImpl_Factory(Provider<ApiFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ThirdRepositoryImpl get() {
    return newInstance(factoryProvider.get());
  }

  public static ThirdRepositoryImpl_Factory create(
      Provider<ApiFactory> factoryProvider) {
    return new ThirdRepositoryImpl_Factory(factoryProvider);
  }

  public static ThirdRepositoryImpl newInstance(ApiFactory factory) {
    return new ThirdRepositoryImpl(factory);
  }
}
