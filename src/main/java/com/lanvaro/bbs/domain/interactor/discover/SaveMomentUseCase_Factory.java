/*
 * Builds fully wired SaveMomentUseCase objects: each get creates a new instance with the
 * no-argument constructor, then fills its repository field from the stored Provider through
 * SaveMomentUseCase_MembersInjector.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveMomentUseCase_Factory implements Factory<SaveMomentUseCase> {
  private final Provider<MobileRepository> mMobileRepositoryProvider;

  public SaveMomentUseCase_Factory(Provider<MobileRepository> mMobileRepositoryProvider) {
    this.mMobileRepositoryProvider = mMobileRepositoryProvider;
  }

  @Override
  public SaveMomentUseCase get() {
    // Construction has to come before injection because the repository is set on a field, not
    // passed to the constructor; returning the instance without the next line would leave that
    // field null.
    SaveMomentUseCase instance = newInstance();
    // Provider.get is called once per get, so every use case this factory returns gets whatever
    // repository the provider hands out on that call.
    SaveMomentUseCase_MembersInjector.injectMMobileRepository(instance, mMobileRepositoryProvider.get());
    return instance;
  }

  public static SaveMomentUseCase_Factory create(Provider<MobileRepository> mMobileRepositoryProvider) {
    return new SaveMomentUseCase_Factory(mMobileRepositoryProvider);
  }

  /**
   * An instance made here has no repository yet; callers using it directly must inject the field
   * themselves.
   */
  public static SaveMomentUseCase newInstance() {
    return new SaveMomentUseCase();
  }
}
