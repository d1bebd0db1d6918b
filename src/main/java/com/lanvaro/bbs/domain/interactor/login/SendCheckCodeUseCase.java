/*
 * Requests a check code for a mobile number. Params holds the number and an int type, and
 * buildUseCaseObservable passes both to the repository and returns its Flowable.
 */
package com.lanvaro.bbs.domain.interactor.login;

import com.lanvaro.bbs.domain.entity.RespMessage;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SendCheckCodeUseCase extends UseCase<RespStatus<RespMessage>, SendCheckCodeUseCase.Params>{

    /**
     * Field injection sets this after construction, and it is null until then. The type value in
     * Params is forwarded as is, with no range check.
     */
    @Inject
    MobileRepository mobileRepository;

    @Inject
    public SendCheckCodeUseCase() {
    }

    @Override
    public Flowable<RespStatus<RespMessage>> buildUseCaseObservable(Params params) {
        return mobileRepository.sendCheckCode(params.mobile, params.type);
    }

    public static final class Params {
        private final String mobile;
        private final int type;

        private Params(String mobile, int type) {
            this.mobile = mobile;
            this.type = type;
        }

        public static Params get(String mobile, int type) {
            return new Params(mobile, type);
        }
    }
}
