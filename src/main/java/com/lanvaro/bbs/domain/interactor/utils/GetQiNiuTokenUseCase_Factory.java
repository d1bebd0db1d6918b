/*
 * Provides GetQiNiuTokenUseCase instances to Dagger by constructing an empty use case and then
 * setting a ConsoleRepository taken from the provider. Construction and injection are split
 * between newInstance and the members injector's static injectRepository, and get runs them in
 * that order for each request.
 */
package com.lanvaro.bbs.domain.interactor.utils;

import com.lanvaro.bbs.domain.repository.ConsoleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQiNiuTokenUseCase_Factory implements Factory<GetQiNiuTokenUseCase> {

    private final Provider<ConsoleRepository> repositoryProvider;

    public GetQiNiuTokenUseCase_Factory(Provider<ConsoleRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetQiNiuTokenUseCase get() {
        GetQiNiuTokenUseCase instance = newInstance();
        // Without this assignment the repository field stays null and buildUseCaseObservable
        // throws a NullPointerException when subscribed to.
        GetQiNiuTokenUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static GetQiNiuTokenUseCase_Factory create(Provider<ConsoleRepository> repositoryProvider) {
        return new GetQiNiuTokenUseCase_Factory(repositoryProvider);
    }

    public static GetQiNiuTokenUseCase newInstance() {
        return new GetQiNiuTokenUseCase();
    }
}
