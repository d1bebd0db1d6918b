/*
 * Assigns the repository field of an existing GetQuestionUseCase. injectMembers draws a
 * MobileRepository from the held Provider and delegates to the static injectMMobileRepository.
 * GetQuestionUseCase_Factory calls the same static method, so one assignment serves both routes.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetQuestionUseCase_MembersInjector implements MembersInjector<GetQuestionUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public GetQuestionUseCase_MembersInjector(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  public static MembersInjector<GetQuestionUseCase> create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new GetQuestionUseCase_MembersInjector(mMobileRepositoryProvider);
  }

  @Override
  public void injectMembers(GetQuestionUseCase instance) {
    // Each call asks the Provider for a value again.
    injectMMobileRepository(instance, mMobileRepositoryProvider.get());
  }

  public static void injectMMobileRepository(GetQuestionUseCase instance,
      MobileRepository mMobileRepository) {
    // The direct field write works because mMobileRepository is package-private and this class is
    // in the same package. Any earlier value is replaced.
    instance.mMobileRepository = mMobileRepository;
  }
}
