/*
 * Fills the preferences field of a DeviceViewModel from a Provider. injectMembers asks the
 * provider for a value on each call and hands it to the static injectPreferences, which assigns
 * the field directly. That works only because the field is package-visible and this class is in
 * the same package.
 */
package com.lanvaro.play.ui.model;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class DeviceViewModel_MembersInjector implements MembersInjector<DeviceViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public DeviceViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DeviceViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new DeviceViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(DeviceViewModel instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(DeviceViewModel instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
