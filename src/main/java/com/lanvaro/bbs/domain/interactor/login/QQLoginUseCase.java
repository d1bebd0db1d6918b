/*
 * Logs in with a QQ token. The String parameter goes unchanged to the repository's QQ login call,
 * and the resulting Flowable of login data is returned without being subscribed to.
 */
package com.lanvaro.bbs.domain.interactor.login;

import com.lanvaro.bbs.domain.entity.LoginData;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class QQLoginUseCase extends UseCase<RespStatus<LoginData>, String> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public QQLoginUseCase() {
    }

    @Override
    public Flowable<RespStatus<LoginData>> buildUseCaseObservable(String token) {
        return mMobileRepository.loginByQQ(token);
    }
}
