/*
 * Fills the single injected field of an existing P20ProfilePresenter. injectMembers takes a save
 * use case from the provider and passes it to the static setter. The factory uses the same setter,
 * so both paths assign the field identically. It writes a package-private field, so this class
 * must share the presenter's package.
 */
package com.lanvaro.p20.presenter;

import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P20ProfilePresenter_MembersInjector
    implements MembersInjector<P20ProfilePresenter> {
  private final Provider<SaveGameConfigUseCase> saveUseCaseProvider;

  public P20ProfilePresenter_MembersInjector(
      Provider<SaveGameConfigUseCase> saveUseCaseProvider) {
    this.saveUseCaseProvider = saveUseCaseProvider;
  }

  public static MembersInjector<P20ProfilePresenter> create(
      Provider<SaveGameConfigUseCase> saveUseCaseProvider) {
    return new P20ProfilePresenter_MembersInjector(saveUseCaseProvider);
  }

  @Override
  public void injectMembers(P20ProfilePresenter instance) {
    // The provider is asked on every call, so repeated injection may give a new use case each
    // time.
    injectSaveUseCase(instance, saveUseCaseProvider.get());
  }

  public static void injectSaveUseCase(
      P20ProfilePresenter instance, SaveGameConfigUseCase saveUseCase) {
    instance.saveUseCase = saveUseCase;
  }
}
