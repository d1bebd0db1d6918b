/*
 * Deletes a moment identified only by a String, returning a RespStatus typed as Void, through the
 * one-argument deleteMoment overload.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DeleteMomentUseCaseV2 extends UseCase<RespStatus<Void>, String > {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public DeleteMomentUseCaseV2() {
    }

    @Override
    public Flowable<RespStatus<Void>> buildUseCaseObservable(String params) {
        // The whole input string is the id; there is no flag, unlike DeleteMomentUseCase.
        return mMobileRepository.deleteMoment(params);
    }

}
