/*
 * Saves edited user information: the UserInfo parameter goes unchanged to
 * MobileRepository.editUserInfo, and its Flowable of a raw RespStatus is returned.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.UserInfo;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 保存用户信息
 */
public class SaveUserInfoUseCase extends UseCase<RespStatus, UserInfo> {

    @Inject MobileRepository mMobileRepository;
    @Inject public SaveUserInfoUseCase() {}

    /**
     * The repository method called is editUserInfo, and no field of the object is checked here.
     */
    @Override public Flowable<RespStatus> buildUseCaseObservable(UserInfo params) {
        return mMobileRepository.editUserInfo(params);
    }

}
