/*
 * Fills the repository field of an existing GetGameTypeUseCase. injectMembers takes a
 * MobileRepository from the held Provider and delegates to the static injectMMobileRepository.
 * GetGameTypeUseCase_Factory calls that same static method, so both routes share one assignment.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetGameTypeUseCase_MembersInjector implements MembersInjector<GetGameTypeUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public GetGameTypeUseCase_MembersInjector(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  public static MembersInjector<GetGameTypeUseCase> create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new GetGameTypeUseCase_MembersInjector(mMobileRepositoryProvider);
  }

  @Override
  public void injectMembers(GetGameTypeUseCase instance) {
    // The Provider is consulted again on every injectMembers call.
    injectMMobileRepository(instance, mMobileRepositoryProvider.get());
  }

  public static void injectMMobileRepository(GetGameTypeUseCase instance,
      MobileRepository mMobileRepository) {
    // Direct field write, possible because mMobileRepository is package-private in the same
    // package. It replaces any earlier value.
    instance.mMobileRepository = mMobileRepository;
  }
}
