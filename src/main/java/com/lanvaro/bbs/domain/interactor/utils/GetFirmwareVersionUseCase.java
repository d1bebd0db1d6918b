/*
 * Fetches remote firmware version data: the Integer parameter is forwarded as is to the mobile
 * repository's getFirmwareVersion, whose Flowable of RespStatus-wrapped RemoteVersion is returned
 * as the use case's stream.
 */
package com.lanvaro.bbs.domain.interactor.utils;

import com.lanvaro.bbs.domain.entity.RemoteVersion;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetFirmwareVersionUseCase extends UseCase<RespStatus<RemoteVersion>, Integer> {

    /**
     * Stays null until the factory or members injector sets it, so the use case must not run
     * before injection.
     */
    @Inject
    MobileRepository repository;

    @Inject
    public GetFirmwareVersionUseCase() {
    }

    @Override
    public Flowable<RespStatus<RemoteVersion>> buildUseCaseObservable(Integer param) {
        return repository.getFirmwareVersion(param);
    }
}
