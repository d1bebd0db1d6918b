/*
 * Writes a MobileRepository into a GetLastVersionUseCase after it has been built. The stored
 * provider is read only by injectMembers; the static injectRepository takes the repository as an
 * argument and is what the factory calls.
 */
package com.lanvaro.bbs.domain.interactor.utils;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLastVersionUseCase_MembersInjector implements MembersInjector<GetLastVersionUseCase> {

    private final Provider<MobileRepository> repositoryProvider;

    public GetLastVersionUseCase_MembersInjector(Provider<MobileRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<GetLastVersionUseCase> create(Provider<MobileRepository> repositoryProvider) {
        return new GetLastVersionUseCase_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(GetLastVersionUseCase instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * Plain field assignment with no check, so passing null here leaves the use case unusable.
     */
    public static void injectRepository(GetLastVersionUseCase instance, MobileRepository repository) {
        instance.repository = repository;
    }
}
