/*
 * Saves an invite code by forwarding the String parameter to MobileRepository.saveInviteCode; the
 * reply is typed as a RespStatus carrying a RespMessage.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.RespMessage;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 保存邀请码
 */
public class SaveInviteCodeUseCase extends UseCase<RespStatus<RespMessage>, String> {

    @Inject MobileRepository mMobileRepository;
    @Inject public SaveInviteCodeUseCase() {}

    /**
     * The code is passed as given, so a null or empty string is not filtered here.
     */
    @Override public Flowable<RespStatus<RespMessage>> buildUseCaseObservable(String params) {
        return mMobileRepository.saveInviteCode(params);
    }

}
