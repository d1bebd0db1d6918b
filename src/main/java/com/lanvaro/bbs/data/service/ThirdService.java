package com.lanvaro.bbs.data.service;

import com.lanvaro.bbs.domain.entity.WxToken;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 第三方 API interface
 */
public interface ThirdService {
    /**
     * 获取微信 OAUTH2 授权的 WxToken
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    Flowable<WxToken> getWxToken(@Query("appid") String appId,
                                 @Query("secret") String secret,
                                 @Query("code") String code);
}
