/*
 * Declares Retrofit endpoints that return RxJava Flowables: two fetch upload tokens wrapped in
 * RespStatus, and downloadPic fetches whatever URL the caller passes.
 */
package com.lanvaro.bbs.data.service;

import com.lanvaro.bbs.domain.entity.RespStatus;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 控制台 API interface
 */
public interface ConsoleService {
  /**
   * 获取七牛云 Token
   */
  @GET("console/v1/utils/getQiNiuToken")
  Flowable<RespStatus<String>> getQiNiuToken();

  @GET("console/v1/utils/getQiNiuVideoToken")
  Flowable<RespStatus<String>> getQiNiuVideoToken();

  @Streaming
  @GET
  Flowable<ResponseBody> downloadPic(@Url String url);

}
