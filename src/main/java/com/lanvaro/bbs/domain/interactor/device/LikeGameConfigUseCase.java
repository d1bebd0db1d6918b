/*
 * Sends one String key to MobileRepository.likeGameConfig and exposes the response as a RespStatus
 * with an untyped body. The repository is assigned by field injection after construction.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class LikeGameConfigUseCase extends UseCase<RespStatus<Object>, String> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public LikeGameConfigUseCase() {
    }

    @Override
    public Flowable<RespStatus<Object>> buildUseCaseObservable(String params) {
        // params is passed without any check, so null or empty strings reach the repository
        // unchanged.
        return mMobileRepository.likeGameConfig(params);
    }
}
