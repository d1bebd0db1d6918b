/*
 * Supplies the shared Gson through BaseAppModule.provideGson; the factory has no dependencies, so
 * a single stateless instance serves all callers.
 */
package com.lanvaro.common.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseAppModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static BaseAppModule_ProvideGsonFactory create() {
    // The holder class is initialized once, on first call, by the JVM.
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNull(
        BaseAppModule.provideGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final BaseAppModule_ProvideGsonFactory INSTANCE = new BaseAppModule_ProvideGsonFactory();
  }
}
