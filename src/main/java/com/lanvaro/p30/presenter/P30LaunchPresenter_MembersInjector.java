/*
 * Sets the three injected fields of an existing P30LaunchPresenter. injectMembers pulls one value
 * from each stored provider. The static inject methods let a caller set one field from a value it
 * already has, as P30LaunchPresenter_Factory.get does. The fields are package-private, so these
 * setters must stay in the same package as the presenter.
 */
package com.lanvaro.p30.presenter;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class P30LaunchPresenter_MembersInjector implements MembersInjector<P30LaunchPresenter> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<PwdLoginUseCase> loginUseCaseProvider;

  public P30LaunchPresenter_MembersInjector(
      Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.extrasProvider = extrasProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  public static MembersInjector<P30LaunchPresenter> create(
      Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    return new P30LaunchPresenter_MembersInjector(preferencesProvider, extrasProvider, loginUseCaseProvider);
  }

  /**
   * Uses the same field order as the factory. Each call pulls new values from the providers and
   * overwrites any values set earlier.
   */
  @Override
  public void injectMembers(P30LaunchPresenter instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectExtras(instance, extrasProvider.get());
    injectLoginUseCase(instance, loginUseCaseProvider.get());
  }

  /**
   * A plain assignment with no null check. A null value stays in place and fails only when login()
   * reads preferences.
   */
  public static void injectPreferences(P30LaunchPresenter instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectExtras(
      P30LaunchPresenter instance, Cache<String, Object> extras) {
    instance.extras = extras;
  }

  /**
   * The use case set here runs only on the fallback path, when no saved token exists.
   */
  public static void injectLoginUseCase(P30LaunchPresenter instance, PwdLoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }
}
