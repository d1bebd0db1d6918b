/*
 * Dagger factory that builds an ApiFactory in two steps: newInstance runs the no-argument
 * constructor, then get takes a Retrofit from the provider and assigns it through the members
 * injector.
 */
package com.lanvaro.bbs.data.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFactory_Factory implements Factory<ApiFactory> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiFactory_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiFactory get() {
    ApiFactory instance = newInstance();
    // Without this step the retrofit field stays null, and every obtain call would throw.
    ApiFactory_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static ApiFactory_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ApiFactory_Factory(retrofitProvider);
  }

  public static ApiFactory newInstance() {
    return new ApiFactory();
  }
}
