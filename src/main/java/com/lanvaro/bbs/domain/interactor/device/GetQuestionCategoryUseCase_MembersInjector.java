/*
 * Sets the repository field on an existing GetQuestionCategoryUseCase. injectMembers draws a
 * MobileRepository from the held Provider and passes it to the static injectMMobileRepository.
 * GetQuestionCategoryUseCase_Factory uses that same static method, so whether an instance comes
 * from the factory or is injected afterwards, the field is set the same way.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetQuestionCategoryUseCase_MembersInjector implements MembersInjector<GetQuestionCategoryUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public GetQuestionCategoryUseCase_MembersInjector(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  public static MembersInjector<GetQuestionCategoryUseCase> create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new GetQuestionCategoryUseCase_MembersInjector(mMobileRepositoryProvider);
  }

  @Override
  public void injectMembers(GetQuestionCategoryUseCase instance) {
    // Each call takes a fresh value from the Provider.
    injectMMobileRepository(instance, mMobileRepositoryProvider.get());
  }

  public static void injectMMobileRepository(GetQuestionCategoryUseCase instance,
      MobileRepository mMobileRepository) {
    // The assignment relies on mMobileRepository being package-private and on this class sharing
    // its package. A second call overwrites the first value.
    instance.mMobileRepository = mMobileRepository;
  }
}
