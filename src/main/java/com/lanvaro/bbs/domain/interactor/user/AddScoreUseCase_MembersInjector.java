/*
 * Dagger members injector that fills AddScoreUseCase's package-visible repository field;
 * injectMembers takes a value from the provider, while the static injectMMobileRepository lets the
 * factory set the field directly.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddScoreUseCase_MembersInjector implements MembersInjector<AddScoreUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public AddScoreUseCase_MembersInjector(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  public static MembersInjector<AddScoreUseCase> create(
      Provider<MobileRepository> mMobileRepositoryProvider) {
    return new AddScoreUseCase_MembersInjector(mMobileRepositoryProvider);
  }

  @Override
  public void injectMembers(AddScoreUseCase instance) {
    injectMMobileRepository(instance, mMobileRepositoryProvider.get());
  }

  public static void injectMMobileRepository(AddScoreUseCase instance,
      MobileRepository mMobileRepository) {
    // Plain assignment that overwrites any earlier value; it reaches the field only because both
    // classes share a package.
    instance.mMobileRepository = mMobileRepository;
  }
}
