/*
 * Implements ThirdRepository by fetching a WxToken through a ThirdService, which is obtained once
 * from ApiFactory in the constructor, and returns the service's Flowable composed with
 * RxSchedulersHelper.io_main().
 */
package com.lanvaro.bbs.data.repository;

import com.lanvaro.bbs.data.api.ApiFactory;
import com.lanvaro.bbs.data.service.ThirdService;
import com.lanvaro.bbs.data.util.RxSchedulersHelper;
import com.lanvaro.bbs.domain.entity.WxToken;
import com.lanvaro.bbs.domain.repository.ThirdRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class ThirdRepositoryImpl implements ThirdRepository {
    private ThirdService service;

    @Inject
    public ThirdRepositoryImpl(ApiFactory factory) {
        service = factory.obtainThirdService();
    }

    /**
     * appId, secret and code are passed unchanged, and the WxToken comes back without a RespStatus
     * wrapper.
     */
    @Override
    public Flowable<WxToken> getWxToken(String appId, String secret, String code) {
        return service.getWxToken(appId, secret, code).compose(RxSchedulersHelper.io_main());
    }
}
