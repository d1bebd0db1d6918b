/*
 * Sets PlayLaunchPresenter's package-private injected fields, either all at once from the held
 * providers through injectMembers or one at a time through the static helpers that the factory
 * calls.
 */
package com.lanvaro.play.mvp;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class PlayLaunchPresenter_MembersInjector implements MembersInjector<PlayLaunchPresenter> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<PwdLoginUseCase> loginUseCaseProvider;

  public PlayLaunchPresenter_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.extrasProvider = extrasProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  public static MembersInjector<PlayLaunchPresenter> create(
      Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    return new PlayLaunchPresenter_MembersInjector(preferencesProvider, extrasProvider, loginUseCaseProvider);
  }

  /**
   * Calls each provider's get once per injection, in the order preferences, extras, login use
   * case, so a provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(PlayLaunchPresenter instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectExtras(instance, extrasProvider.get());
    injectLoginUseCase(instance, loginUseCaseProvider.get());
  }

  /**
   * Writes the field directly, which works only because this class shares the presenter's package.
   */
  public static void injectPreferences(PlayLaunchPresenter instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectExtras(PlayLaunchPresenter instance,
      Cache<String, Object> extras) {
    instance.extras = extras;
  }

  public static void injectLoginUseCase(PlayLaunchPresenter instance,
      PwdLoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }
}
