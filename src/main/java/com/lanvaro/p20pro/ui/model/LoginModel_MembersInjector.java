/*
 * Fills LoginModel's @Inject fields from two providers: the cache first, then the password login
 * use case. The static setters assign the package-private fields directly, so this class must stay
 * in the same package as LoginModel.
 */
package com.lanvaro.p20pro.ui.model;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginModel_MembersInjector implements MembersInjector<LoginModel> {
  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<PwdLoginUseCase> loginUseCaseProvider;

  public LoginModel_MembersInjector(Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    this.extrasProvider = extrasProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  public static MembersInjector<LoginModel> create(
      Provider<Cache<String, Object>> extrasProvider,
      Provider<PwdLoginUseCase> loginUseCaseProvider) {
    return new LoginModel_MembersInjector(extrasProvider, loginUseCaseProvider);
  }

  @Override
  public void injectMembers(LoginModel instance) {
    // The cache is set before the use case. The two assignments do not depend on each other, so
    // this order does not matter to LoginModel.
    injectExtras(instance, extrasProvider.get());
    injectLoginUseCase(instance, loginUseCaseProvider.get());
  }

  /**
   * Overwrites whatever cache reference the model already held. Nothing is checked or copied.
   */
  public static void injectExtras(LoginModel instance, Cache<String, Object> extras) {
    instance.extras = extras;
  }

  public static void injectLoginUseCase(LoginModel instance, PwdLoginUseCase loginUseCase) {
    instance.loginUseCase = loginUseCase;
  }
}
