/*
 * Supplies GetGameTypeUseCase objects with their repository already set. get() creates a bare
 * instance and then assigns a MobileRepository drawn from the held Provider through the members
 * injector's static method. Each call yields a new use case.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGameTypeUseCase_Factory implements Factory<GetGameTypeUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public GetGameTypeUseCase_Factory(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  @Override
  public GetGameTypeUseCase get() {
    // The repository is still null at this point. The injection on the next line is required
    // before use.
    GetGameTypeUseCase instance = newInstance();
    GetGameTypeUseCase_MembersInjector.injectMMobileRepository(instance, mMobileRepositoryProvider.get());
    return instance;
  }

  public static GetGameTypeUseCase_Factory create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new GetGameTypeUseCase_Factory(mMobileRepositoryProvider);
  }

  /**
   * Returns an instance with no repository, so it is unusable until it is injected.
   */
  public static GetGameTypeUseCase newInstance() {
    return new GetGameTypeUseCase();
  }
}
