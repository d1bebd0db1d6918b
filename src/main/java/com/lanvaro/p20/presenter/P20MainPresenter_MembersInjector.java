/*
 * Fills the two injected fields of an existing P20MainPresenter. injectMembers pulls one value
 * from each provider and hands it to the static setters. The factory calls the same setters, so
 * both paths assign fields the same way. The setters write package-private fields, which ties this
 * class to the presenter's package.
 */
package com.lanvaro.p20.presenter;

import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class P20MainPresenter_MembersInjector implements MembersInjector<P20MainPresenter> {
  private final Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public P20MainPresenter_MembersInjector(
      Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.getGameConfigUseCaseProvider = getGameConfigUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<P20MainPresenter> create(
      Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new P20MainPresenter_MembersInjector(getGameConfigUseCaseProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(P20MainPresenter instance) {
    // Each provider is asked once per call, so injecting two presenters may give them separate or
    // shared instances depending on the provider.
    injectGetGameConfigUseCase(instance, getGameConfigUseCaseProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Plain field assignment that replaces any earlier value.
   */
  public static void injectGetGameConfigUseCase(
      P20MainPresenter instance, GetGameConfigUseCase getGameConfigUseCase) {
    instance.getGameConfigUseCase = getGameConfigUseCase;
  }

  public static void injectPreferences(P20MainPresenter instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
