/*
 * Sets the repository field of an existing SaveMomentUseCase. injectMembers pulls a repository
 * from the stored Provider and passes it to the static injectMMobileRepository, which
 * SaveMomentUseCase_Factory also calls directly after building a new instance.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveMomentUseCase_MembersInjector implements MembersInjector<SaveMomentUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public SaveMomentUseCase_MembersInjector(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  public static MembersInjector<SaveMomentUseCase> create(Provider<MobileRepository> mMobileRepositoryProvider) {
    return new SaveMomentUseCase_MembersInjector(mMobileRepositoryProvider);
  }

  @Override
  public void injectMembers(SaveMomentUseCase instance) {
    // A fresh Provider.get on every call means injecting the same instance twice may replace its
    // repository with a different object, depending on the provider.
    injectMMobileRepository(instance, mMobileRepositoryProvider.get());
  }

  public static void injectMMobileRepository(SaveMomentUseCase instance,
      MobileRepository mMobileRepository) {
    // This direct assignment works only because the field is not private and both classes sit in
    // the same package; making the field private would break it.
    instance.mMobileRepository = mMobileRepository;
  }
}
