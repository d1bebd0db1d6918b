/*
 * Supplies SaveGameConfigUseCase objects that are ready to use. get() creates a bare instance
 * through newInstance and then assigns a MobileRepository drawn from the held Provider, using the
 * members injector's static method. Each call returns a new use case and draws from the Provider
 * again.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveGameConfigUseCase_Factory implements Factory<SaveGameConfigUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public SaveGameConfigUseCase_Factory(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  @Override
  public SaveGameConfigUseCase get() {
    // mMobileRepository is null here. The next line must run before saveGameConfig can be reached.
    SaveGameConfigUseCase instance = newInstance();
    SaveGameConfigUseCase_MembersInjector.injectMMobileRepository(instance, mMobileRepositoryProvider.get());
    return instance;
  }

  public static SaveGameConfigUseCase_Factory create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new SaveGameConfigUseCase_Factory(mMobileRepositoryProvider);
  }

  /**
   * The instance comes back without a repository, so the caller must inject it before use.
   */
  public static SaveGameConfigUseCase newInstance() {
    return new SaveGameConfigUseCase();
  }
}
