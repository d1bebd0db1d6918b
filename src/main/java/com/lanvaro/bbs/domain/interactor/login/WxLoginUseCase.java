/*
 * Logs in with the given token. The token goes unchanged to the repository's loginByWx call, and
 * the Flowable of login data comes back without being subscribed to.
 */
package com.lanvaro.bbs.domain.interactor.login;

import com.lanvaro.bbs.domain.entity.LoginData;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class WxLoginUseCase extends UseCase<RespStatus<LoginData>, String> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public WxLoginUseCase() {
    }

    @Override
    public Flowable<RespStatus<LoginData>> buildUseCaseObservable(String token) {
        return mMobileRepository.loginByWx(token);
    }
}
