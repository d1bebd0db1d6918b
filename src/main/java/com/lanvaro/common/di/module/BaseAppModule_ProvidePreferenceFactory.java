/*
 * Supplies AppPreferences by taking the Application from its provider and passing it to
 * BaseAppModule.providePreference. Each get() builds a new AppPreferences, because this class
 * keeps no instance of its own.
 */
package com.lanvaro.common.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class BaseAppModule_ProvidePreferenceFactory implements Factory<AppPreferences> {
  private final Provider<Application> applicationProvider;

  public BaseAppModule_ProvidePreferenceFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppPreferences get() {
    return providePreference(applicationProvider.get());
  }

  public static BaseAppModule_ProvidePreferenceFactory create(
      Provider<Application> applicationProvider) {
    return new BaseAppModule_ProvidePreferenceFactory(applicationProvider);
  }

  public static AppPreferences providePreference(Application application) {
    // A null from the module throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(
        BaseAppModule.providePreference(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
