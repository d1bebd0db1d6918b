/*
 * Creates a P30LaunchPresenter on every get. It calls the no-arg constructor, then sets
 * preferences, extras and the login use case from the three stored providers, in that order.
 * Because it holds providers rather than values, each get pulls fresh dependencies. Caching is
 * left to the caller; DaggerP30Component wraps this factory in DoubleCheck.
 */
package com.lanvaro.p30.presenter;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class P30LaunchPresenter_Factory implements Factory<P30LaunchPresenter> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<PwdLoginUseCase> loginUseCaseProvider;

  public P30LaunchPresenter_Factory(
      Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.extrasProvider = extrasProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  /**
   * Each call returns a new, fully injected presenter, so repeated calls on an unwrapped factory
   * give separate instances.
   */
  @Override
  public P30LaunchPresenter get() {
    P30LaunchPresenter instance = newInstance();
    P30LaunchPresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    P30LaunchPresenter_MembersInjector.injectExtras(instance, extrasProvider.get());
    P30LaunchPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    return instance;
  }

  public static P30LaunchPresenter_Factory create(
      Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    return new P30LaunchPresenter_Factory(preferencesProvider, extrasProvider, loginUseCaseProvider);
  }

  /**
   * Returns a presenter whose three injected fields are still null. It must be passed through the
   * inject methods before login() is called.
   */
  public static P30LaunchPresenter newInstance() {
    return new P30LaunchPresenter();
  }
}
