/*
 * Builds P20MainPresenter instances for the injection framework. get creates a presenter with the
 * no-argument constructor, then sets its use case and preferences fields from the held providers
 * through the members injector's static setters. create just stores the two providers; nothing is
 * resolved until get runs.
 */
package com.lanvaro.p20.presenter;

import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class P20MainPresenter_Factory implements Factory<P20MainPresenter> {
  private final Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public P20MainPresenter_Factory(
      Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.getGameConfigUseCaseProvider = getGameConfigUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public P20MainPresenter get() {
    P20MainPresenter instance = newInstance();
    // Both fields must be set before any presenter method runs: checkGuide needs preferences and
    // loadRecomm needs the use case.
    P20MainPresenter_MembersInjector.injectGetGameConfigUseCase(
        instance, getGameConfigUseCaseProvider.get());
    P20MainPresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static P20MainPresenter_Factory create(
      Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new P20MainPresenter_Factory(getGameConfigUseCaseProvider, preferencesProvider);
  }

  /**
   * Gives a presenter with its injected fields unset; get fills them right after.
   */
  public static P20MainPresenter newInstance() {
    return new P20MainPresenter();
  }
}
