/*
 * Binds a mobile number to a user. Params carries the number, the check code and the user id, and
 * buildUseCaseObservable passes them to the repository in that order and returns its Flowable as
 * is.
 */
package com.lanvaro.bbs.domain.interactor.login;

import com.lanvaro.bbs.domain.entity.LoginData;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class BindMobileUseCase extends UseCase<RespStatus<LoginData>, BindMobileUseCase.Params> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public BindMobileUseCase() {
    }

    @Override
    public Flowable<RespStatus<LoginData>> buildUseCaseObservable(Params params) {
        return mMobileRepository.bindMobile(params.mobile, params.checkCode, params.userId);
    }

    public static final class Params {
        private final String mobile;
        private final String checkCode;
        private final String userId;

        private Params(String mobile, String checkCode, String userId) {
            this.mobile = mobile;
            this.checkCode = checkCode;
            this.userId = userId;
        }

        /**
         * This is the only way to build Params, since the constructor is private. The values are
         * stored without checks, so null strings reach the repository unchanged.
         */
        public static BindMobileUseCase.Params get(String mobile, String checkCode, String userId) {
            return new BindMobileUseCase.Params(mobile, checkCode, userId);
        }
    }
}
