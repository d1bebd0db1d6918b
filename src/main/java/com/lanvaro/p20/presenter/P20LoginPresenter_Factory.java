/*
 * Builds P20LoginPresenter instances for the injection framework. get creates a bare presenter
 * with the no-argument constructor. It then fills the presenter's three injected fields from the
 * held providers, using the members injector's static setters. Each get call asks every provider
 * again, so whether instances are shared depends on the providers passed to create.
 */
package com.lanvaro.p20.presenter;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class P20LoginPresenter_Factory implements Factory<P20LoginPresenter> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<PwdLoginUseCase> loginUseCaseProvider;

  public P20LoginPresenter_Factory(
      Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.extrasProvider = extrasProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public P20LoginPresenter get() {
    // The fields are set after construction because the presenter receives its dependencies as
    // fields, not as constructor arguments.
    P20LoginPresenter instance = newInstance();
    P20LoginPresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    P20LoginPresenter_MembersInjector.injectExtras(instance, extrasProvider.get());
    P20LoginPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    return instance;
  }

  public static P20LoginPresenter_Factory create(
      Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    return new P20LoginPresenter_Factory(preferencesProvider, extrasProvider, loginUseCaseProvider);
  }

  /**
   * Gives a presenter with all injected fields still null; callers must run the three setters
   * before using it.
   */
  public static P20LoginPresenter newInstance() {
    return new P20LoginPresenter();
  }
}
