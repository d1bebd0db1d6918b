/*
 * Logs in by password. The LoginParams object goes whole to the repository, so no field of it is
 * read or checked here, and the repository's Flowable is returned unchanged.
 */
package com.lanvaro.bbs.domain.interactor.login;

import com.lanvaro.bbs.domain.entity.LoginData;
import com.lanvaro.bbs.domain.entity.LoginParams;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class PwdLoginUseCase extends UseCase<RespStatus<LoginData>, LoginParams> {
    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public PwdLoginUseCase() {
    }

    @Override
    public Flowable<RespStatus<LoginData>> buildUseCaseObservable(LoginParams params) {
        return mMobileRepository.loginByPwd(params);
    }
}
