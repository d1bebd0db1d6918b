/*
 * Dagger factory for ConsoleRepositoryImpl. get asks the ApiFactory provider for an instance and
 * passes it to the constructor, which obtains the ConsoleService from it right away. Each get call
 * builds a new repository.
 */
package com.lanvaro.bbs.data.repository;

import com.lanvaro.bbs.data.api.ApiFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsoleRepositoryImpl_Factory implements Factory<ConsoleRepositoryImpl> {
  private final Provider<ApiFactory> factoryProvider;

  public ConsoleRepositoryImpl_Factory(Provider<ApiFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ConsoleRepositoryImpl get() {
    return newInstance(factoryProvider.get());
  }

  public static ConsoleRepositoryImpl_Factory create(Provider<ApiFactory> factoryProvider) {
    return new ConsoleRepositoryImpl_Factory(factoryProvider);
  }

  public static ConsoleRepositoryImpl newInstance(ApiFactory apiFactory) {
    return new ConsoleRepositoryImpl(apiFactory);
  }
}
