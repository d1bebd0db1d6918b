/*
 * Assigns the repository field of an existing GetGameConfigUseCase. injectMembers draws a
 * MobileRepository from the held Provider and hands it to the static injectMMobileRepository. The
 * factory's get() calls that same static method directly, so both paths set the field in the same
 * way.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetGameConfigUseCase_MembersInjector implements MembersInjector<GetGameConfigUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public GetGameConfigUseCase_MembersInjector(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  public static MembersInjector<GetGameConfigUseCase> create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new GetGameConfigUseCase_MembersInjector(mMobileRepositoryProvider);
  }

  @Override
  public void injectMembers(GetGameConfigUseCase instance) {
    // Calls provider.get() once per injection, so each injected instance receives whatever the
    // Provider returns at that moment.
    injectMMobileRepository(instance, mMobileRepositoryProvider.get());
  }

  public static void injectMMobileRepository(GetGameConfigUseCase instance,
      MobileRepository mMobileRepository) {
    // This write works only because mMobileRepository is package-private and this class is in the
    // same package. Any earlier value is overwritten.
    instance.mMobileRepository = mMobileRepository;
  }
}
