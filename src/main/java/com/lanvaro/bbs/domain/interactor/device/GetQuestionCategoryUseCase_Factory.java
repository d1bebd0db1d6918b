/*
 * Supplies GetQuestionCategoryUseCase objects that are ready to use. get() builds a bare instance
 * through newInstance and then assigns a MobileRepository drawn from the held Provider, using the
 * members injector's static method. Each call returns a separate use case and draws from the
 * Provider again.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuestionCategoryUseCase_Factory implements Factory<GetQuestionCategoryUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public GetQuestionCategoryUseCase_Factory(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  @Override
  public GetQuestionCategoryUseCase get() {
    // mMobileRepository is null until the next line runs. Building a stream before then would
    // fail.
    GetQuestionCategoryUseCase instance = newInstance();
    GetQuestionCategoryUseCase_MembersInjector.injectMMobileRepository(instance, mMobileRepositoryProvider.get());
    return instance;
  }

  public static GetQuestionCategoryUseCase_Factory create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new GetQuestionCategoryUseCase_Factory(mMobileRepositoryProvider);
  }

  /**
   * This returns the instance without its repository. Anyone calling it directly must inject the
   * field before use.
   */
  public static GetQuestionCategoryUseCase newInstance() {
    return new GetQuestionCategoryUseCase();
  }
}
