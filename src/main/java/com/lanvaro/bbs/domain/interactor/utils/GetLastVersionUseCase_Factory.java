/*
 * Creates GetLastVersionUseCase instances for Dagger: get calls newInstance for an empty object,
 * then places a MobileRepository from the provider into its field through the members injector.
 * create and the public constructor simply store the provider for later get calls.
 */
package com.lanvaro.bbs.domain.interactor.utils;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastVersionUseCase_Factory implements Factory<GetLastVersionUseCase> {

    private final Provider<MobileRepository> repositoryProvider;

    public GetLastVersionUseCase_Factory(Provider<MobileRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetLastVersionUseCase get() {
        GetLastVersionUseCase instance = newInstance();
        // The assignment must follow newInstance; skipping it leaves the field null and the first
        // buildUseCaseObservable call fails with a NullPointerException.
        GetLastVersionUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static GetLastVersionUseCase_Factory create(Provider<MobileRepository> repositoryProvider) {
        return new GetLastVersionUseCase_Factory(repositoryProvider);
    }

    public static GetLastVersionUseCase newInstance() {
        return new GetLastVersionUseCase();
    }
}
