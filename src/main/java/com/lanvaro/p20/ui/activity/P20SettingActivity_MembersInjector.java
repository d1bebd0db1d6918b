/*
 * Fills the preferences field of P20SettingActivity from a Provider. Each injectMembers call asks
 * the provider for an instance and assigns it directly, so the field must stay non-private and in
 * this package. It has to run before the activity's initGuide reads the preferences.
 */
package com.lanvaro.p20.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class P20SettingActivity_MembersInjector implements MembersInjector<P20SettingActivity> {

    private final Provider<AppPreferences> preferencesProvider;

    public P20SettingActivity_MembersInjector(Provider<AppPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<P20SettingActivity> create(Provider<AppPreferences> preferencesProvider) {
        return new P20SettingActivity_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(P20SettingActivity activity) {
        // The provider is queried on every injection, so whether instances are shared depends on
        // its scope.
        injectPreferences(activity, preferencesProvider.get());
    }

    public static void injectPreferences(P20SettingActivity activity, AppPreferences preferences) {
        activity.preferences = preferences;
    }
}
