/*
 * Injects the two use cases into a FaqViewModel by assigning its package-visible fields directly.
 * create and the constructor only store the providers, so nothing is resolved until injectMembers
 * runs. injectMembers then pulls one instance from each Provider, the category use case first and
 * the question use case second, and passes each one to its static helper.
 */
package com.lanvaro.play.ui.model;

import com.lanvaro.bbs.domain.interactor.device.GetQuestionCategoryUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetQuestionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqViewModel_MembersInjector implements MembersInjector<FaqViewModel> {
  private final Provider<GetQuestionCategoryUseCase> categoryUseCaseProvider;

  private final Provider<GetQuestionUseCase> questionUseCaseProvider;

  public FaqViewModel_MembersInjector(
      Provider<GetQuestionCategoryUseCase> categoryUseCaseProvider,
      Provider<GetQuestionUseCase> questionUseCaseProvider) {
    this.categoryUseCaseProvider = categoryUseCaseProvider;
    this.questionUseCaseProvider = questionUseCaseProvider;
  }

  public static MembersInjector<FaqViewModel> create(
      Provider<GetQuestionCategoryUseCase> categoryUseCaseProvider,
      Provider<GetQuestionUseCase> questionUseCaseProvider) {
    return new FaqViewModel_MembersInjector(categoryUseCaseProvider, questionUseCaseProvider);
  }

  @Override
  public void injectMembers(FaqViewModel instance) {
    // Each call asks the providers again, so whether two view models share use case instances
    // depends on how those providers are scoped.
    injectCategoryUseCase(instance, categoryUseCaseProvider.get());
    injectQuestionUseCase(instance, questionUseCaseProvider.get());
  }

  public static void injectCategoryUseCase(FaqViewModel instance,
      GetQuestionCategoryUseCase categoryUseCase) {
    instance.categoryUseCase = categoryUseCase;
  }

  public static void injectQuestionUseCase(FaqViewModel instance,
      GetQuestionUseCase questionUseCase) {
    instance.questionUseCase = questionUseCase;
  }
}
