/*
 * Sets the repository field of an existing PwdLoginUseCase. injectMembers pulls a fresh value from
 * the provider on every call, and the static injectMMobileRepository writes that value straight
 * into the field. This works only because both classes share a package and the field is
 * package-private.
 */
package com.lanvaro.bbs.domain.interactor.login;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdLoginUseCase_MembersInjector implements MembersInjector<PwdLoginUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public PwdLoginUseCase_MembersInjector(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  public static MembersInjector<PwdLoginUseCase> create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new PwdLoginUseCase_MembersInjector(mMobileRepositoryProvider);
  }

  @Override
  public void injectMembers(PwdLoginUseCase instance) {
    injectMMobileRepository(instance, mMobileRepositoryProvider.get());
  }

  public static void injectMMobileRepository(PwdLoginUseCase instance,
      MobileRepository mMobileRepository) {
    instance.mMobileRepository = mMobileRepository;
  }
}
