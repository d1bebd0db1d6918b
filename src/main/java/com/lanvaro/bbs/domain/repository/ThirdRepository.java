/*
 * Declares one reactive call that exchanges an app id, secret and code for a WxToken.
 */
package com.lanvaro.bbs.domain.repository;

import com.lanvaro.bbs.domain.entity.WxToken;

import io.reactivex.Flowable;

public interface ThirdRepository {
    Flowable<WxToken> getWxToken(String appId, String secret, String code);
}
