/*
 * Sets the repository field on an existing LikeGameConfigUseCase. injectMembers draws a
 * MobileRepository from the held Provider and hands it to the static injectMMobileRepository.
 * LikeGameConfigUseCase_Factory calls that same static method, so both creation paths assign the
 * field identically.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeGameConfigUseCase_MembersInjector implements MembersInjector<LikeGameConfigUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public LikeGameConfigUseCase_MembersInjector(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  public static MembersInjector<LikeGameConfigUseCase> create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new LikeGameConfigUseCase_MembersInjector(mMobileRepositoryProvider);
  }

  @Override
  public void injectMembers(LikeGameConfigUseCase instance) {
    // The Provider is queried once per call, not cached here.
    injectMMobileRepository(instance, mMobileRepositoryProvider.get());
  }

  public static void injectMMobileRepository(LikeGameConfigUseCase instance,
      MobileRepository mMobileRepository) {
    // This works because mMobileRepository is package-private in the same package. A repeated call
    // overwrites the earlier repository.
    instance.mMobileRepository = mMobileRepository;
  }
}
