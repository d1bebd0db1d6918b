/*
 * Fills the repository field of a DownloadPicUseCase that already exists. injectMembers takes a
 * ConsoleRepository from the stored provider on each call, while the static injectRepository sets
 * the field from a value the caller supplies, which is how the factory uses it.
 */
package com.lanvaro.bbs.domain.interactor.utils;

import com.lanvaro.bbs.domain.repository.ConsoleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadPicUseCase_MembersInjector implements MembersInjector<DownloadPicUseCase> {

    private final Provider<ConsoleRepository> repositoryProvider;

    public DownloadPicUseCase_MembersInjector(Provider<ConsoleRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<DownloadPicUseCase> create(Provider<ConsoleRepository> repositoryProvider) {
        return new DownloadPicUseCase_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(DownloadPicUseCase instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * Assigns the package-private field directly, which works only because this class is in the
     * same package as the use case.
     */
    public static void injectRepository(DownloadPicUseCase instance, ConsoleRepository repository) {
        instance.repository = repository;
    }
}
