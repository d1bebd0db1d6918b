/*
 * Supplies MobileRepository by fetching a MobileRepositoryImpl from its provider and passing it
 * through BaseAppModule.provideMobileRepository. Callers use get() on an instance made by
 * create(), or the static method when they already hold the implementation.
 */
package com.lanvaro.common.di.module;

import com.lanvaro.bbs.data.repository.MobileRepositoryImpl;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAppModule_ProvideMobileRepositoryFactory implements Factory<MobileRepository> {
  /**
   * Asked again on every get(); nothing built is cached in this class.
   */
  private final Provider<MobileRepositoryImpl> repositoryProvider;

  public BaseAppModule_ProvideMobileRepositoryFactory(
      Provider<MobileRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MobileRepository get() {
    return provideMobileRepository(repositoryProvider.get());
  }

  public static BaseAppModule_ProvideMobileRepositoryFactory create(
      Provider<MobileRepositoryImpl> repositoryProvider) {
    return new BaseAppModule_ProvideMobileRepositoryFactory(repositoryProvider);
  }

  public static MobileRepository provideMobileRepository(MobileRepositoryImpl repository) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        BaseAppModule.provideMobileRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
