/*
 * Sets the injected AppPreferences on a P50SettingActivity. create wraps a Provider; each
 * injectMembers call takes one instance from it and passes it to injectPreferences, which writes
 * the activity's package-visible field directly, so that field must not become private.
 */
package com.lanvaro.p50.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class P50SettingActivity_MembersInjector implements MembersInjector<P50SettingActivity> {
  private final Provider<AppPreferences> preferencesProvider;

  public P50SettingActivity_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<P50SettingActivity> create(
      Provider<AppPreferences> preferencesProvider) {
    return new P50SettingActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(P50SettingActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(P50SettingActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
