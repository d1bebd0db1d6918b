/*
 * Builds P20ProfilePresenter instances for the injection framework. get creates the presenter with
 * the no-argument constructor, then sets its save use case from the held provider through the
 * members injector's static setter. create only stores the provider; nothing is resolved until get
 * runs.
 */
package com.lanvaro.p20.presenter;

import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class P20ProfilePresenter_Factory implements Factory<P20ProfilePresenter> {
  private final Provider<SaveGameConfigUseCase> saveUseCaseProvider;

  public P20ProfilePresenter_Factory(Provider<SaveGameConfigUseCase> saveUseCaseProvider) {
    this.saveUseCaseProvider = saveUseCaseProvider;
  }

  @Override
  public P20ProfilePresenter get() {
    P20ProfilePresenter instance = newInstance();
    // upload needs this field set before it is called.
    P20ProfilePresenter_MembersInjector.injectSaveUseCase(instance, saveUseCaseProvider.get());
    return instance;
  }

  public static P20ProfilePresenter_Factory create(
      Provider<SaveGameConfigUseCase> saveUseCaseProvider) {
    return new P20ProfilePresenter_Factory(saveUseCaseProvider);
  }

  public static P20ProfilePresenter newInstance() {
    return new P20ProfilePresenter();
  }
}
