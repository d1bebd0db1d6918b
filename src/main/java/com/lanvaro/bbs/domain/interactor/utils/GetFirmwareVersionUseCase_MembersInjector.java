/*
 * Sets the MobileRepository field of a GetFirmwareVersionUseCase after construction, either from
 * the stored provider through injectMembers or from a given value through the static
 * injectRepository. The factory relies on the static form so it can share the assignment without
 * holding an injector.
 */
package com.lanvaro.bbs.domain.interactor.utils;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetFirmwareVersionUseCase_MembersInjector implements MembersInjector<GetFirmwareVersionUseCase> {

    private final Provider<MobileRepository> repositoryProvider;

    public GetFirmwareVersionUseCase_MembersInjector(Provider<MobileRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<GetFirmwareVersionUseCase> create(Provider<MobileRepository> repositoryProvider) {
        return new GetFirmwareVersionUseCase_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(GetFirmwareVersionUseCase instance) {
        // The provider is queried once per injection; whether repeated calls return the same
        // repository depends on that provider.
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(GetFirmwareVersionUseCase instance, MobileRepository repository) {
        instance.repository = repository;
    }
}
