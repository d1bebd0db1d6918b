/*
 * Supplies GetQuestionUseCase objects with their repository assigned. get() creates a bare
 * instance and then injects a MobileRepository drawn from the held Provider through the members
 * injector's static method. Every call produces a new use case.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuestionUseCase_Factory implements Factory<GetQuestionUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public GetQuestionUseCase_Factory(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  @Override
  public GetQuestionUseCase get() {
    // The repository is still unset at this point. The next line must run before any stream is
    // built.
    GetQuestionUseCase instance = newInstance();
    GetQuestionUseCase_MembersInjector.injectMMobileRepository(instance, mMobileRepositoryProvider.get());
    return instance;
  }

  public static GetQuestionUseCase_Factory create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new GetQuestionUseCase_Factory(mMobileRepositoryProvider);
  }

  /**
   * The returned instance has no repository, so callers must inject it before use.
   */
  public static GetQuestionUseCase newInstance() {
    return new GetQuestionUseCase();
  }
}
