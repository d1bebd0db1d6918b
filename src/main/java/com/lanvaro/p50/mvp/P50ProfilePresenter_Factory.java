/*
 * Produces a new P50ProfilePresenter on every get call. It builds the presenter with its empty
 * constructor, then sets the save use case taken from the provider. Without that step, upload
 * would dereference a null field.
 */
package com.lanvaro.p50.mvp;

import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class P50ProfilePresenter_Factory implements Factory<P50ProfilePresenter> {
  private final Provider<SaveGameConfigUseCase> saveUseCaseProvider;

  public P50ProfilePresenter_Factory(Provider<SaveGameConfigUseCase> saveUseCaseProvider) {
    this.saveUseCaseProvider = saveUseCaseProvider;
  }

  @Override
  public P50ProfilePresenter get() {
    P50ProfilePresenter instance = newInstance();
    P50ProfilePresenter_MembersInjector.injectSaveUseCase(
        instance, saveUseCaseProvider.get());
    return instance;
  }

  public static P50ProfilePresenter_Factory create(
      Provider<SaveGameConfigUseCase> saveUseCaseProvider) {
    return new P50ProfilePresenter_Factory(saveUseCaseProvider);
  }

  public static P50ProfilePresenter newInstance() {
    return new P50ProfilePresenter();
  }
}
