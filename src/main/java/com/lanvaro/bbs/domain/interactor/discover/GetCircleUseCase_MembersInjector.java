/*
 * Sets GetCircleUseCase's repository field from a Provider, either on request through
 * injectMembers or directly through the static injectMMobileRepository, which
 * GetCircleUseCase_Factory also uses.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCircleUseCase_MembersInjector
    implements MembersInjector<GetCircleUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public GetCircleUseCase_MembersInjector(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  public static MembersInjector<GetCircleUseCase> create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new GetCircleUseCase_MembersInjector(mMobileRepositoryProvider);
  }

  @Override
  public void injectMembers(GetCircleUseCase instance) {
    // Calls the provider on every injection, so repeated calls may assign a different instance if
    // the provider does not cache one.
    injectMMobileRepository(instance, mMobileRepositoryProvider.get());
  }

  /**
   * Works only because the target field is package-private and this class shares its package;
   * making the field private would break this assignment.
   */
  public static void injectMMobileRepository(GetCircleUseCase instance,
      MobileRepository mMobileRepository) {
    instance.mMobileRepository = mMobileRepository;
  }
}
