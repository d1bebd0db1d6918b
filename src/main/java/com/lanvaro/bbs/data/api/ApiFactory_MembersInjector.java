/*
 * Assigns the Retrofit dependency to the package-visible field of an existing ApiFactory.
 * injectMembers asks the provider on each call, while the static injectRetrofit takes the value
 * directly; ApiFactory_Factory uses injectRetrofit.
 */
package com.lanvaro.bbs.data.api;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFactory_MembersInjector implements MembersInjector<ApiFactory> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiFactory_MembersInjector(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<ApiFactory> create(Provider<Retrofit> retrofitProvider) {
    return new ApiFactory_MembersInjector(retrofitProvider);
  }

  @Override
  public void injectMembers(ApiFactory instance) {
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectRetrofit(ApiFactory instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
