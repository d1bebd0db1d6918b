/*
 * Supplies ConsoleRepository by fetching a ConsoleRepositoryImpl from its provider and passing it
 * through BaseAppModule.provideConsoleRepository. Callers either call get() on an instance made by
 * create(), or call the static method when they already hold the implementation.
 */
package com.lanvaro.common.di.module;

import com.lanvaro.bbs.data.repository.ConsoleRepositoryImpl;
import com.lanvaro.bbs.domain.repository.ConsoleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAppModule_ProvideConsoleRepositoryFactory implements Factory<ConsoleRepository> {
  /**
   * Asked again on every get(); this factory stores no built repository.
   */
  private final Provider<ConsoleRepositoryImpl> repositoryProvider;

  public BaseAppModule_ProvideConsoleRepositoryFactory(
      Provider<ConsoleRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConsoleRepository get() {
    return provideConsoleRepository(repositoryProvider.get());
  }

  public static BaseAppModule_ProvideConsoleRepositoryFactory create(
      Provider<ConsoleRepositoryImpl> repositoryProvider) {
    return new BaseAppModule_ProvideConsoleRepositoryFactory(repositoryProvider);
  }

  public static ConsoleRepository provideConsoleRepository(ConsoleRepositoryImpl repository) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        BaseAppModule.provideConsoleRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
