/*
 * Builds ready-to-use P50MainPresenter objects. Each get call creates a fresh presenter with the
 * empty constructor, then fills its three injected fields from the providers. Nothing is cached,
 * so every call returns a new instance and asks each provider again.
 */
package com.lanvaro.p50.mvp;

import android.app.Application;

import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class P50MainPresenter_Factory implements Factory<P50MainPresenter> {
  private final Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Application> applicationProvider;

  public P50MainPresenter_Factory(
      Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Application> applicationProvider) {
    this.getGameConfigUseCaseProvider = getGameConfigUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The fields are set after construction because the presenter receives them by field injection,
   * not through constructor arguments. The presenter's load methods need all three set before use.
   */
  @Override
  public P50MainPresenter get() {
    P50MainPresenter instance = newInstance();
    P50MainPresenter_MembersInjector.injectGetGameConfigUseCase(
        instance, getGameConfigUseCaseProvider.get());
    P50MainPresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    P50MainPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut that does the same as calling the constructor with these three providers.
   */
  public static P50MainPresenter_Factory create(
      Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Application> applicationProvider) {
    return new P50MainPresenter_Factory(
        getGameConfigUseCaseProvider, preferencesProvider, applicationProvider);
  }

  /**
   * Returns a presenter whose injected fields are all still null.
   */
  public static P50MainPresenter newInstance() {
    return new P50MainPresenter();
  }
}
