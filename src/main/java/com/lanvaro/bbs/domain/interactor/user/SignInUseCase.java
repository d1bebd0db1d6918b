/*
 * Performs a sign-in by returning the Flowable from MobileRepository.signIn, a raw RespStatus; no
 * input is needed.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 签到
 */
public class SignInUseCase extends UseCase<RespStatus, Void> {

    @Inject MobileRepository mMobileRepository;
    @Inject public SignInUseCase() {}

    /**
     * The Void argument can only be null and is never read.
     */
    @Override public Flowable<RespStatus> buildUseCaseObservable(Void params) {
        return mMobileRepository.signIn();
    }

}
