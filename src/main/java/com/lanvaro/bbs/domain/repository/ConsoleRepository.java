/*
 * Declares reactive calls that download a picture body by URL and fetch two string tokens wrapped
 * in RespStatus.
 */
package com.lanvaro.bbs.domain.repository;

import com.lanvaro.bbs.domain.entity.RespStatus;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

public interface ConsoleRepository {

    Flowable<ResponseBody> downloadPic(String url);

    Flowable<RespStatus<String>> getQiNiuToken();

    Flowable<RespStatus<String>> getQiNiuVideoToken();
}
