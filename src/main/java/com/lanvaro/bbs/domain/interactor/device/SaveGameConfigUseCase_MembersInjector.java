/*
 * Assigns the repository field of an existing SaveGameConfigUseCase. injectMembers draws a
 * MobileRepository from the held Provider and delegates to the static injectMMobileRepository.
 * SaveGameConfigUseCase_Factory calls the same static method, so factory-built and separately
 * injected instances are set up the same way.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveGameConfigUseCase_MembersInjector implements MembersInjector<SaveGameConfigUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public SaveGameConfigUseCase_MembersInjector(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  public static MembersInjector<SaveGameConfigUseCase> create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new SaveGameConfigUseCase_MembersInjector(mMobileRepositoryProvider);
  }

  @Override
  public void injectMembers(SaveGameConfigUseCase instance) {
    // Each injection takes a new value from the Provider.
    injectMMobileRepository(instance, mMobileRepositoryProvider.get());
  }

  public static void injectMMobileRepository(SaveGameConfigUseCase instance,
      MobileRepository mMobileRepository) {
    // The direct assignment relies on mMobileRepository being package-private and on this class
    // sharing its package. It replaces any earlier value.
    instance.mMobileRepository = mMobileRepository;
  }
}
