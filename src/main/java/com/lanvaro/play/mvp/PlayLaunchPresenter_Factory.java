/*
 * Builds PlayLaunchPresenter instances from three providers. get constructs one with the
 * no-argument constructor, then fills preferences, extras and the login use case through the
 * members injector, taking a value from each provider on every call. The component wraps this
 * factory in DoubleCheck, so within one component get runs only once.
 */
package com.lanvaro.play.mvp;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class PlayLaunchPresenter_Factory implements Factory<PlayLaunchPresenter> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<PwdLoginUseCase> loginUseCaseProvider;

  public PlayLaunchPresenter_Factory(Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.extrasProvider = extrasProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public PlayLaunchPresenter get() {
    // Fields are set after construction, so the presenter's constructor cannot use them.
    PlayLaunchPresenter instance = newInstance();
    PlayLaunchPresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    PlayLaunchPresenter_MembersInjector.injectExtras(instance, extrasProvider.get());
    PlayLaunchPresenter_MembersInjector.injectLoginUseCase(instance, loginUseCaseProvider.get());
    return instance;
  }

  public static PlayLaunchPresenter_Factory create(
      Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    return new PlayLaunchPresenter_Factory(preferencesProvider, extrasProvider, loginUseCaseProvider);
  }

  /**
   * Returns a presenter whose injected fields are still null.
   */
  public static PlayLaunchPresenter newInstance() {
    return new PlayLaunchPresenter();
  }
}
