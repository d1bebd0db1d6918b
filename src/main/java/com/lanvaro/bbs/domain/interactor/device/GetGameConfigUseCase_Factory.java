/*
 * Supplies ready-to-use GetGameConfigUseCase objects. get() first creates a bare instance with
 * newInstance, then assigns its repository through GetGameConfigUseCase_MembersInjector. The
 * repository is drawn from the held Provider on every call, so each call returns a separate use
 * case.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGameConfigUseCase_Factory implements Factory<GetGameConfigUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public GetGameConfigUseCase_Factory(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  @Override
  public GetGameConfigUseCase get() {
    // newInstance leaves mMobileRepository null. The next line must run before the use case can
    // build its stream.
    GetGameConfigUseCase instance = newInstance();
    GetGameConfigUseCase_MembersInjector.injectMMobileRepository(instance, mMobileRepositoryProvider.get());
    return instance;
  }

  public static GetGameConfigUseCase_Factory create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new GetGameConfigUseCase_Factory(mMobileRepositoryProvider);
  }

  /**
   * The object returned here has no repository yet, so callers must inject it themselves.
   */
  public static GetGameConfigUseCase newInstance() {
    return new GetGameConfigUseCase();
  }
}
