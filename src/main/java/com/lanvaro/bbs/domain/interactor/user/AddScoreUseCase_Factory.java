/*
 * Dagger factory for AddScoreUseCase: get builds the object with its empty constructor, then sets
 * its repository field through the members injector, asking the provider for a value on every
 * call.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddScoreUseCase_Factory implements Factory<AddScoreUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public AddScoreUseCase_Factory(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  @Override
  public AddScoreUseCase get() {
    AddScoreUseCase instance = newInstance();
    // Injection has to follow construction, since buildUseCaseObservable dereferences this field
    // and would hit null without it.
    AddScoreUseCase_MembersInjector.injectMMobileRepository(instance, mMobileRepositoryProvider.get());
    return instance;
  }

  public static AddScoreUseCase_Factory create(Provider<MobileRepository> mMobileRepositoryProvider) {
    return new AddScoreUseCase_Factory(mMobileRepositoryProvider);
  }

  public static AddScoreUseCase newInstance() {
    return new AddScoreUseCase();
  }
}
