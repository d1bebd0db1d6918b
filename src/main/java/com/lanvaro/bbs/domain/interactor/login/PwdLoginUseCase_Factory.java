/*
 * Builds PwdLoginUseCase instances for Dagger. Each get() call creates a fresh object through the
 * no-argument constructor and then sets its repository field from the provider. Every instance
 * therefore receives whatever that provider returns at the moment of the call.
 */
package com.lanvaro.bbs.domain.interactor.login;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PwdLoginUseCase_Factory implements Factory<PwdLoginUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public PwdLoginUseCase_Factory(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  @Override
  public PwdLoginUseCase get() {
    PwdLoginUseCase instance = newInstance();
    PwdLoginUseCase_MembersInjector.injectMMobileRepository(instance, mMobileRepositoryProvider.get());
    return instance;
  }

  public static PwdLoginUseCase_Factory create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new PwdLoginUseCase_Factory(mMobileRepositoryProvider);
  }

  /**
   * This leaves the repository field null, so the caller must inject it before the use case is
   * run.
   */
  public static PwdLoginUseCase newInstance() {
    return new PwdLoginUseCase();
  }
}
