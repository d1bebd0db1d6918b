/*
 * Supplies the OkHttpClient by taking a LogInterceptor and the extras cache from their providers
 * and passing both to BaseAppModule.provideOkHttpClient. Each get() asks both providers again and
 * builds a new client, whose token lookup reads whatever cache the second provider returned.
 */
package com.lanvaro.common.di.module;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.common.util.http.LogInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseAppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Despite the field name, the module adds this value as the client's network interceptor.
   */
  private final Provider<LogInterceptor> netInterceptorProvider;

  private final Provider<Cache<String, Object>> extrasProvider;

  public BaseAppModule_ProvideOkHttpClientFactory(
      Provider<LogInterceptor> netInterceptorProvider,
      Provider<Cache<String, Object>> extrasProvider) {
    this.netInterceptorProvider = netInterceptorProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(netInterceptorProvider.get(), extrasProvider.get());
  }

  public static BaseAppModule_ProvideOkHttpClientFactory create(
      Provider<LogInterceptor> netInterceptorProvider,
      Provider<Cache<String, Object>> extrasProvider) {
    return new BaseAppModule_ProvideOkHttpClientFactory(netInterceptorProvider, extrasProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      LogInterceptor netInterceptor, Cache<String, Object> extras) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        BaseAppModule.provideOkHttpClient(netInterceptor, extras),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
