/*
 * Logs in with a mobile number and a check code. Params bundles the two, and
 * buildUseCaseObservable hands them to the repository in mobile-then-code order and returns its
 * Flowable.
 */
package com.lanvaro.bbs.domain.interactor.login;

import com.lanvaro.bbs.domain.entity.LoginData;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class LoginUseCase extends UseCase<RespStatus<LoginData>, LoginUseCase.Params>{

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public LoginUseCase() {
    }

    @Override
    public Flowable<RespStatus<LoginData>> buildUseCaseObservable(LoginUseCase.Params params) {
        // The Params fields are private, yet this method can read them because an enclosing class
        // can see the private members of its nested class.
        return mMobileRepository.login(params.mobile, params.checkCode);
    }

    public static final class Params {
        private final String mobile;
        private final String checkCode;

        private Params(String mobile, String checkCode) {
            this.mobile = mobile;
            this.checkCode = checkCode;
        }

        public static Params get(String mobile, String checkCode) {
            return new Params(mobile, checkCode);
        }
    }
}
