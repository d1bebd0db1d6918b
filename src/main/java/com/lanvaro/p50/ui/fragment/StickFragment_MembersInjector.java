/*
 * Dagger members injector for StickFragment: injectMembers takes one AppPreferences from the
 * provider on each call and passes it to the static injectPreferences. That method sets the field
 * directly, which is why it cannot be private in StickFragment.
 */
package com.lanvaro.p50.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class StickFragment_MembersInjector implements MembersInjector<StickFragment> {
  private final Provider<AppPreferences> preferencesProvider;

  public StickFragment_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<StickFragment> create(
      Provider<AppPreferences> preferencesProvider) {
    return new StickFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(StickFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(StickFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
