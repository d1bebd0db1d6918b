/*
 * Exchanges WeChat login data for a WxToken: a Params object bundles app id, secret and code, and
 * buildUseCaseObservable unpacks them for the third-party repository's getWxToken, whose Flowable
 * is returned unchanged.
 */
package com.lanvaro.bbs.domain.interactor.utils;

import com.lanvaro.bbs.domain.entity.WxToken;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.ThirdRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetWxTokenUseCase extends UseCase<WxToken, GetWxTokenUseCase.Params> {

    @Inject
    ThirdRepository repository;

    @Inject
    public GetWxTokenUseCase() {
    }

    @Override
    public Flowable<WxToken> buildUseCaseObservable(Params params) {
        // Arguments are passed in appid, secret, code order; a null params argument throws a
        // NullPointerException here.
        return repository.getWxToken(params.appid, params.secret, params.code);
    }

    /**
     * Immutable holder for the three strings, with no validation; nulls are stored as given.
     */
    public static final class Params {

        private final String appid;
        private final String secret;
        private final String code;

        public Params(String appid, String secret, String code) {
            this.appid = appid;
            this.secret = secret;
            this.code = code;
        }

        /**
         * Static shortcut for the constructor, taking the same three values in the same order.
         */
        public static Params get(String appid, String secret, String code) {
            return new Params(appid, secret, code);
        }
    }
}
