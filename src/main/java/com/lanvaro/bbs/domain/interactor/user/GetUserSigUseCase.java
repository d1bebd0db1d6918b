/*
 * Fetches the current user's sig as a string by returning the Flowable from
 * MobileRepository.getUserSig unchanged.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 获取用户sig
 */
public class GetUserSigUseCase extends UseCase<RespStatus<String>, Void> {

    @Inject MobileRepository mMobileRepository;
    @Inject public GetUserSigUseCase() {}

    /**
     * The Void argument can only be null and is not read, so no input shapes the request.
     */
    @Override public Flowable<RespStatus<String>> buildUseCaseObservable(Void params) {
        return mMobileRepository.getUserSig();
    }

}
