/*
 * Supplies LikeGameConfigUseCase objects that are ready to use. get() creates a bare instance
 * through newInstance and then assigns a MobileRepository drawn from the held Provider, using the
 * members injector's static method. Each call yields a separate use case and draws from the
 * Provider again.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeGameConfigUseCase_Factory implements Factory<LikeGameConfigUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public LikeGameConfigUseCase_Factory(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  @Override
  public LikeGameConfigUseCase get() {
    // The repository is null until the injection on the next line. The use case cannot build its
    // stream before then.
    LikeGameConfigUseCase instance = newInstance();
    LikeGameConfigUseCase_MembersInjector.injectMMobileRepository(instance, mMobileRepositoryProvider.get());
    return instance;
  }

  public static LikeGameConfigUseCase_Factory create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new LikeGameConfigUseCase_Factory(mMobileRepositoryProvider);
  }

  /**
   * Returns an instance without its repository. It must be injected before use.
   */
  public static LikeGameConfigUseCase newInstance() {
    return new LikeGameConfigUseCase();
  }
}
