/*
 * Fills ProfileModel's three @Inject use case fields from the providers given to the constructor
 * or to create. injectMembers takes a value from each provider in turn, in this order: game types,
 * game configs, then saving configs. The static setters assign the package-private fields
 * directly, so this class must stay in the same package as ProfileModel. ProfileModel's
 * constructor reaches this through the component it builds.
 */
package com.lanvaro.p20pro.ui.model;

import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetGameTypeUseCase;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileModel_MembersInjector implements MembersInjector<ProfileModel> {
  private final Provider<GetGameTypeUseCase> getGameTypeUseCaseProvider;

  private final Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider;

  private final Provider<SaveGameConfigUseCase> saveGameConfigUseCaseProvider;

  public ProfileModel_MembersInjector(
      Provider<GetGameTypeUseCase> getGameTypeUseCaseProvider,
      Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider,
      Provider<SaveGameConfigUseCase> saveGameConfigUseCaseProvider) {
    this.getGameTypeUseCaseProvider = getGameTypeUseCaseProvider;
    this.getGameConfigUseCaseProvider = getGameConfigUseCaseProvider;
    this.saveGameConfigUseCaseProvider = saveGameConfigUseCaseProvider;
  }

  /**
   * Same as calling the constructor. The providers are kept without being read.
   */
  public static MembersInjector<ProfileModel> create(
      Provider<GetGameTypeUseCase> getGameTypeUseCaseProvider,
      Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider,
      Provider<SaveGameConfigUseCase> saveGameConfigUseCaseProvider) {
    return new ProfileModel_MembersInjector(getGameTypeUseCaseProvider, getGameConfigUseCaseProvider, saveGameConfigUseCaseProvider);
  }

  @Override
  public void injectMembers(ProfileModel instance) {
    // A value is taken from each provider on every call. The three fields do not depend on each
    // other, so the order has no effect on the model.
    injectGetGameTypeUseCase(instance, getGameTypeUseCaseProvider.get());
    injectGetGameConfigUseCase(instance, getGameConfigUseCaseProvider.get());
    injectSaveGameConfigUseCase(instance, saveGameConfigUseCaseProvider.get());
  }

  public static void injectGetGameTypeUseCase(ProfileModel instance,
      GetGameTypeUseCase getGameTypeUseCase) {
    instance.getGameTypeUseCase = getGameTypeUseCase;
  }

  public static void injectGetGameConfigUseCase(ProfileModel instance,
      GetGameConfigUseCase getGameConfigUseCase) {
    instance.getGameConfigUseCase = getGameConfigUseCase;
  }

  /**
   * Only the save use case is set here. The other two fields are left as they are.
   */
  public static void injectSaveGameConfigUseCase(ProfileModel instance,
      SaveGameConfigUseCase saveGameConfigUseCase) {
    instance.saveGameConfigUseCase = saveGameConfigUseCase;
  }
}
