/*
 * Looks up the latest app version: the Integer parameter is passed straight to the mobile
 * repository's getLastVersion, and the resulting Flowable of RespStatus-wrapped RemoteVersion is
 * this use case's output.
 */
package com.lanvaro.bbs.domain.interactor.utils;

import com.lanvaro.bbs.domain.entity.RemoteVersion;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetLastVersionUseCase extends UseCase<RespStatus<RemoteVersion>, Integer> {


    @Inject
    MobileRepository repository;

    @Inject
    public GetLastVersionUseCase() {
    }

    @Override
    public Flowable<RespStatus<RemoteVersion>> buildUseCaseObservable(Integer param) {
        // Does no work of its own, so any null handling for the parameter is left to the
        // repository.
        return repository.getLastVersion(param);
    }
}
