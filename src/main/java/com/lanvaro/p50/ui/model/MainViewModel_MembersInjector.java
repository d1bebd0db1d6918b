/*
 * Fills the four injectable fields of a MainViewModel. The constructor or create stores one
 * Provider per dependency. injectMembers then asks each provider for a value and hands it to the
 * matching static inject method, which writes it straight into the view model's field. The static
 * methods can also be called alone to set one field without touching the others.
 */
package com.lanvaro.p50.ui.model;

import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetGameTypeUseCase;
import com.lanvaro.bbs.domain.interactor.device.LikeGameConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  /**
   * Providers are only asked for a value when injectMembers runs. Whether repeated injections
   * share one instance depends on each provider's own scoping, not on this class.
   */
  private final Provider<GetGameTypeUseCase> getGameTypeUseCaseProvider;

  private final Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider;

  private final Provider<LikeGameConfigUseCase> likeGameConfigUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public MainViewModel_MembersInjector(Provider<GetGameTypeUseCase> getGameTypeUseCaseProvider,
      Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider,
      Provider<LikeGameConfigUseCase> likeGameConfigUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.getGameTypeUseCaseProvider = getGameTypeUseCaseProvider;
    this.getGameConfigUseCaseProvider = getGameConfigUseCaseProvider;
    this.likeGameConfigUseCaseProvider = likeGameConfigUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MainViewModel> create(
      Provider<GetGameTypeUseCase> getGameTypeUseCaseProvider,
      Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider,
      Provider<LikeGameConfigUseCase> likeGameConfigUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    // Gives the same result as the constructor, but returns the injector typed as the
    // MembersInjector interface.
    return new MainViewModel_MembersInjector(getGameTypeUseCaseProvider, getGameConfigUseCaseProvider, likeGameConfigUseCaseProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // Fields are set in this fixed order, one get call per provider per injection. If a provider
    // throws, the fields after it keep their previous values.
    injectGetGameTypeUseCase(instance, getGameTypeUseCaseProvider.get());
    injectGetGameConfigUseCase(instance, getGameConfigUseCaseProvider.get());
    injectLikeGameConfigUseCase(instance, likeGameConfigUseCaseProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectGetGameTypeUseCase(MainViewModel instance,
      GetGameTypeUseCase getGameTypeUseCase) {
    // Each static injector writes the field directly with no null check, so the target field must
    // stay visible from this package.
    instance.getGameTypeUseCase = getGameTypeUseCase;
  }

  public static void injectGetGameConfigUseCase(MainViewModel instance,
      GetGameConfigUseCase getGameConfigUseCase) {
    instance.getGameConfigUseCase = getGameConfigUseCase;
  }

  public static void injectLikeGameConfigUseCase(MainViewModel instance,
      LikeGameConfigUseCase likeGameConfigUseCase) {
    instance.likeGameConfigUseCase = likeGameConfigUseCase;
  }

  public static void injectPreferences(MainViewModel instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
