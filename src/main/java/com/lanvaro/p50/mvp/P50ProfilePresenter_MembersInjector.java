/*
 * Sets the presenter's single injected field. injectMembers takes it from the stored provider, and
 * the static helper, used by the factory, takes a value from the caller. Each injectMembers call
 * asks the provider again and overwrites the field.
 */
package com.lanvaro.p50.mvp;

import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P50ProfilePresenter_MembersInjector implements MembersInjector<P50ProfilePresenter> {
  private final Provider<SaveGameConfigUseCase> saveUseCaseProvider;

  public P50ProfilePresenter_MembersInjector(Provider<SaveGameConfigUseCase> saveUseCaseProvider) {
    this.saveUseCaseProvider = saveUseCaseProvider;
  }

  public static MembersInjector<P50ProfilePresenter> create(
      Provider<SaveGameConfigUseCase> saveUseCaseProvider) {
    return new P50ProfilePresenter_MembersInjector(saveUseCaseProvider);
  }

  @Override
  public void injectMembers(P50ProfilePresenter instance) {
    instance.saveUseCase = saveUseCaseProvider.get();
  }

  public static void injectSaveUseCase(
      P50ProfilePresenter instance, SaveGameConfigUseCase saveUseCase) {
    instance.saveUseCase = saveUseCase;
  }
}
