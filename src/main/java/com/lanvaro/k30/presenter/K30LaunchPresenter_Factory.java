/*
 * Builds a K30LaunchPresenter by calling its no-argument constructor and then setting its three
 * fields through K30LaunchPresenter_MembersInjector, reading each provider at that moment. create
 * only stores the providers, so nothing is resolved until get. Each get returns a new presenter;
 * sharing one instance depends on the caller wrapping this factory, as DaggerK30Component does
 * with DoubleCheck.
 */
package com.lanvaro.k30.presenter;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class K30LaunchPresenter_Factory implements Factory<K30LaunchPresenter> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<PwdLoginUseCase> loginUseCaseProvider;

  public K30LaunchPresenter_Factory(Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.extrasProvider = extrasProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public K30LaunchPresenter get() {
    // The new instance has null fields until the three injections below complete, so login must
    // not be reached in between.
    K30LaunchPresenter instance = newInstance();
    K30LaunchPresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    K30LaunchPresenter_MembersInjector.injectExtras(instance, extrasProvider.get());
    K30LaunchPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    return instance;
  }

  // Static entry used by DaggerK30Component; equivalent to the public constructor.
  public static K30LaunchPresenter_Factory create(
      Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    return new K30LaunchPresenter_Factory(preferencesProvider, extrasProvider, loginUseCaseProvider);
  }

  public static K30LaunchPresenter newInstance() {
    return new K30LaunchPresenter();
  }
}
