/*
 * Fills the three injected fields of an existing P50MainPresenter. injectMembers pulls a fresh
 * value from each provider. The static inject methods each set one field from a value the caller
 * supplies, which is how the factory uses this class. Direct field access works because this class
 * is in the presenter's package and those fields are package-private.
 */
package com.lanvaro.p50.mvp;

import android.app.Application;

import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class P50MainPresenter_MembersInjector implements MembersInjector<P50MainPresenter> {
  private final Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Application> applicationProvider;

  public P50MainPresenter_MembersInjector(
      Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Application> applicationProvider) {
    this.getGameConfigUseCaseProvider = getGameConfigUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<P50MainPresenter> create(
      Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Application> applicationProvider) {
    return new P50MainPresenter_MembersInjector(
        getGameConfigUseCaseProvider, preferencesProvider, applicationProvider);
  }

  /**
   * Calls each provider on every invocation and overwrites any value already set, so injecting
   * twice replaces all three fields.
   */
  @Override
  public void injectMembers(P50MainPresenter instance) {
    instance.getGameConfigUseCase = getGameConfigUseCaseProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.application = applicationProvider.get();
  }

  /**
   * Sets the field directly from the argument without touching any provider.
   */
  public static void injectGetGameConfigUseCase(
      P50MainPresenter instance, GetGameConfigUseCase getGameConfigUseCase) {
    instance.getGameConfigUseCase = getGameConfigUseCase;
  }

  public static void injectPreferences(
      P50MainPresenter instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Like the other static helpers, this overwrites whatever application value the instance already
   * had.
   */
  public static void injectApplication(P50MainPresenter instance, Application application) {
    instance.application = application;
  }
}
