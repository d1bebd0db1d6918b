/*
 * Fetches one InfoBean by id from MobileRepository.getInfoDetail; the String input is the id,
 * passed through unchanged.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.InfoBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetInfoDetailUseCase extends UseCase<RespStatus<InfoBean>, String > {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetInfoDetailUseCase() {
    }

    @Override
    public Flowable<RespStatus<InfoBean>> buildUseCaseObservable(String id) {
        // A null or empty id is not checked here and reaches the repository as given.
        return mMobileRepository.getInfoDetail(id);
    }
}
