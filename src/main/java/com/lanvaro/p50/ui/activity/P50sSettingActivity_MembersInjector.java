/*
 * Dagger members injector for P50sSettingActivity. It holds a Provider of AppPreferences, and
 * injectMembers takes one instance from it and assigns it to the activity's package-private
 * preferences field.
 */
package com.lanvaro.p50.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class P50sSettingActivity_MembersInjector implements MembersInjector<P50sSettingActivity> {
  private final Provider<AppPreferences> preferencesProvider;

  public P50sSettingActivity_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<P50sSettingActivity> create(
      Provider<AppPreferences> preferencesProvider) {
    return new P50sSettingActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(P50sSettingActivity instance) {
    // Calls get() on every injection; whether that returns a new or a shared instance depends on
    // the provider's scope.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(P50sSettingActivity instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
