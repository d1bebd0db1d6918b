/*
 * Sets the ConsoleRepository field of a GetQiNiuTokenUseCase after construction. injectMembers
 * draws the repository from the stored provider at call time, and the static injectRepository
 * accepts one directly, which the factory uses to avoid holding an injector.
 */
package com.lanvaro.bbs.domain.interactor.utils;

import com.lanvaro.bbs.domain.repository.ConsoleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetQiNiuTokenUseCase_MembersInjector implements MembersInjector<GetQiNiuTokenUseCase> {

    private final Provider<ConsoleRepository> repositoryProvider;

    public GetQiNiuTokenUseCase_MembersInjector(Provider<ConsoleRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<GetQiNiuTokenUseCase> create(Provider<ConsoleRepository> repositoryProvider) {
        return new GetQiNiuTokenUseCase_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(GetQiNiuTokenUseCase instance) {
        // One provider call per injection; repeated calls inject whatever the provider returns
        // each time.
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(GetQiNiuTokenUseCase instance, ConsoleRepository repository) {
        instance.repository = repository;
    }
}
