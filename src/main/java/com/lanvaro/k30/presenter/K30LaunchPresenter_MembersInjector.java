/*
 * Fills the three injected fields of an existing K30LaunchPresenter. The static inject methods
 * each assign one field and are called directly by K30LaunchPresenter_Factory, while injectMembers
 * reads all three providers and applies them in the same order: preferences, extras, then the
 * login use case. If a provider throws partway through, fields set earlier keep their new values
 * and later fields stay unchanged.
 */
package com.lanvaro.k30.presenter;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class K30LaunchPresenter_MembersInjector implements MembersInjector<K30LaunchPresenter> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<PwdLoginUseCase> loginUseCaseProvider;

  public K30LaunchPresenter_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.extrasProvider = extrasProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  public static MembersInjector<K30LaunchPresenter> create(
      Provider<AppPreferences> preferencesProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    return new K30LaunchPresenter_MembersInjector(preferencesProvider, extrasProvider, loginUseCaseProvider);
  }

  // Each call pulls current values from the providers, so injecting the same instance again
  // replaces its fields with whatever the providers return now.
  @Override
  public void injectMembers(K30LaunchPresenter instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectExtras(instance, extrasProvider.get());
    injectLoginUseCase(instance, loginUseCaseProvider.get());
  }

  // Writes the package-visible field directly with no null check; the same holds for the other two
  // static setters.
  public static void injectPreferences(K30LaunchPresenter instance,
      AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectExtras(K30LaunchPresenter instance,
      Cache<String, Object> extras) {
    instance.extras = extras;
  }

  public static void injectLoginUseCase(K30LaunchPresenter instance,
      PwdLoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }
}
