/*
 * Supplies GetCircleUseCase instances to Dagger. Each get call builds a new use case with
 * newInstance, then asks the provider for a repository and assigns it through
 * GetCircleUseCase_MembersInjector.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCircleUseCase_Factory
    implements Factory<GetCircleUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public GetCircleUseCase_Factory(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  @Override
  public GetCircleUseCase get() {
    // Construction comes first because the repository is a field, not a constructor argument;
    // injection must follow before the instance is returned.
    GetCircleUseCase instance = newInstance();
    GetCircleUseCase_MembersInjector.injectMMobileRepository(instance, mMobileRepositoryProvider.get());
    return instance;
  }

  public static GetCircleUseCase_Factory create(Provider<MobileRepository> mMobileRepositoryProvider) {
    return new GetCircleUseCase_Factory(mMobileRepositoryProvider);
  }

  /**
   * Static, so callers can construct without a factory instance; the result has no repository
   * until injected.
   */
  public static GetCircleUseCase newInstance() {
    return new GetCircleUseCase();
  }
}
