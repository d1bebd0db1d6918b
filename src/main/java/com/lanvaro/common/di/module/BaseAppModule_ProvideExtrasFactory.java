/*
 * Supplies the extras cache by taking the Application from its provider and handing it to
 * BaseAppModule.provideExtras, which sizes the cache from device memory. Each get() repeats that
 * sizing and returns a new cache, since this class keeps none.
 */
package com.lanvaro.common.di.module;

import android.app.Application;

import com.lanvaro.bbs.data.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAppModule_ProvideExtrasFactory implements Factory<Cache<String, Object>> {
  private final Provider<Application> applicationProvider;

  public BaseAppModule_ProvideExtrasFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache<String, Object> get() {
    return provideExtras(applicationProvider.get());
  }

  public static BaseAppModule_ProvideExtrasFactory create(Provider<Application> applicationProvider) {
    return new BaseAppModule_ProvideExtrasFactory(applicationProvider);
  }

  public static Cache<String, Object> provideExtras(Application application) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(
        BaseAppModule.provideExtras(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
