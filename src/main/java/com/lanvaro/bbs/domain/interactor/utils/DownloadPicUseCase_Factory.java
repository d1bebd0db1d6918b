/*
 * Builds DownloadPicUseCase objects for Dagger in two steps: newInstance runs the empty
 * constructor, then get pulls a ConsoleRepository from the provider and sets it through the
 * members injector's static setter. Each get call yields a new use case and queries the provider
 * again.
 */
package com.lanvaro.bbs.domain.interactor.utils;

import com.lanvaro.bbs.domain.repository.ConsoleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadPicUseCase_Factory implements Factory<DownloadPicUseCase> {

    private final Provider<ConsoleRepository> repositoryProvider;

    public DownloadPicUseCase_Factory(Provider<ConsoleRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DownloadPicUseCase get() {
        DownloadPicUseCase instance = newInstance();
        // This step must follow construction, because the constructor leaves the repository field
        // null and buildUseCaseObservable would then throw a NullPointerException.
        DownloadPicUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static DownloadPicUseCase_Factory create(Provider<ConsoleRepository> repositoryProvider) {
        return new DownloadPicUseCase_Factory(repositoryProvider);
    }

    public static DownloadPicUseCase newInstance() {
        return new DownloadPicUseCase();
    }
}
