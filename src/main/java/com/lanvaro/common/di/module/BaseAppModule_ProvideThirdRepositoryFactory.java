/*
 * Supplies ThirdRepository by fetching a ThirdRepositoryImpl from its provider and passing it
 * through BaseAppModule.provideThirdRepository. Callers use get() on an instance made by create(),
 * or the static method when they already hold the implementation.
 */
package com.lanvaro.common.di.module;

import com.lanvaro.bbs.data.repository.ThirdRepositoryImpl;
import com.lanvaro.bbs.domain.repository.ThirdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAppModule_ProvideThirdRepositoryFactory implements Factory<ThirdRepository> {
  /**
   * Asked again on every get(); this factory stores no repository.
   */
  private final Provider<ThirdRepositoryImpl> repositoryProvider;

  public BaseAppModule_ProvideThirdRepositoryFactory(
      Provider<ThirdRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThirdRepository get() {
    return provideThirdRepository(repositoryProvider.get());
  }

  public static BaseAppModule_ProvideThirdRepositoryFactory create(
      Provider<ThirdRepositoryImpl> repositoryProvider) {
    return new BaseAppModule_ProvideThirdRepositoryFactory(repositoryProvider);
  }

  public static ThirdRepository provideThirdRepository(ThirdRepositoryImpl repository) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        BaseAppModule.provideThirdRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
