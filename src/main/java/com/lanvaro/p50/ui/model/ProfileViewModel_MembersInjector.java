/*
 * Injects the single SaveGameConfigUseCase field of a ProfileViewModel. The stored provider is
 * asked for a value each time injectMembers runs, and the static method assigns it directly.
 */
package com.lanvaro.p50.ui.model;

import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<SaveGameConfigUseCase> saveUseCaseProvider;

  public ProfileViewModel_MembersInjector(Provider<SaveGameConfigUseCase> saveUseCaseProvider) {
    this.saveUseCaseProvider = saveUseCaseProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<SaveGameConfigUseCase> saveUseCaseProvider) {
    return new ProfileViewModel_MembersInjector(saveUseCaseProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    injectSaveUseCase(instance, saveUseCaseProvider.get());
  }

  public static void injectSaveUseCase(ProfileViewModel instance,
      SaveGameConfigUseCase saveUseCase) {
    // Direct field write with no null check, so the field must stay visible from this package.
    instance.saveUseCase = saveUseCase;
  }
}
