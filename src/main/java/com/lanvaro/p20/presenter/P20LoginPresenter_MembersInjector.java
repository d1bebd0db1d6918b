/*
 * Fills the injected fields of an existing P20LoginPresenter. injectMembers takes one value from
 * each provider and passes it to the static setters. The factory calls those same setters
 * directly, so both routes assign the fields identically. The setters write the presenter's
 * package-private fields, which is why this class must stay in the presenter's package.
 */
package com.lanvaro.p20.presenter;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class P20LoginPresenter_MembersInjector implements MembersInjector<P20LoginPresenter> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<PwdLoginUseCase> loginUseCaseProvider;

  public P20LoginPresenter_MembersInjector(
      Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.extrasProvider = extrasProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  public static MembersInjector<P20LoginPresenter> create(
      Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    return new P20LoginPresenter_MembersInjector(
        preferencesProvider, extrasProvider, loginUseCaseProvider);
  }

  @Override
  public void injectMembers(P20LoginPresenter instance) {
    // The order matches the factory's get. No setter reads another field, so changing the order
    // would not change the result.
    injectPreferences(instance, preferencesProvider.get());
    injectExtras(instance, extrasProvider.get());
    injectLoginUseCase(instance, loginUseCaseProvider.get());
  }

  /**
   * Replaces whatever value the field held before; calling it twice keeps the last value.
   */
  public static void injectPreferences(P20LoginPresenter instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectExtras(P20LoginPresenter instance, Cache<String, Object> extras) {
    instance.extras = extras;
  }

  public static void injectLoginUseCase(P20LoginPresenter instance, PwdLoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }
}
