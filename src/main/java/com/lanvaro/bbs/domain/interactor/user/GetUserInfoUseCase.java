/*
 * Fetches one user's information by passing the String parameter straight to
 * MobileRepository.getUserInfo and returning the resulting Flowable.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.UserInfo;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 获取用户信息
 */
public class GetUserInfoUseCase extends UseCase<RespStatus<UserInfo>, String> {

    @Inject MobileRepository mMobileRepository;
    @Inject public GetUserInfoUseCase() {}

    /**
     * The string is forwarded without checks, so a null or empty id reaches the repository as
     * given.
     */
    @Override public Flowable<RespStatus<UserInfo>> buildUseCaseObservable(String params) {
        return mMobileRepository.getUserInfo(params);
    }

}
