/*
 * Supplies GetFirmwareVersionUseCase instances to Dagger by constructing an empty use case and
 * then writing a MobileRepository from the provider into it. The work splits between newInstance,
 * which only constructs, and the members injector's static setter, which only assigns; get ties
 * the two together in that order.
 */
package com.lanvaro.bbs.domain.interactor.utils;

import com.lanvaro.bbs.domain.repository.MobileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFirmwareVersionUseCase_Factory implements Factory<GetFirmwareVersionUseCase> {

    private final Provider<MobileRepository> repositoryProvider;

    public GetFirmwareVersionUseCase_Factory(Provider<MobileRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetFirmwareVersionUseCase get() {
        GetFirmwareVersionUseCase instance = newInstance();
        // The repository is fetched from the provider once per get call and assigned before the
        // instance is handed out, so callers never see it with a null repository.
        GetFirmwareVersionUseCase_MembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static GetFirmwareVersionUseCase_Factory create(Provider<MobileRepository> repositoryProvider) {
        return new GetFirmwareVersionUseCase_Factory(repositoryProvider);
    }

    /**
     * Gives a bare instance with no repository; anyone calling this directly must set the
     * repository before building the observable.
     */
    public static GetFirmwareVersionUseCase newInstance() {
        return new GetFirmwareVersionUseCase();
    }
}
