/*
 * Forwards console requests for upload tokens and picture downloads to a ConsoleService proxy. The
 * constructor obtains that proxy once from ApiFactory.
 */
package com.lanvaro.bbs.data.repository;

import com.lanvaro.bbs.data.api.ApiFactory;
import com.lanvaro.bbs.data.service.ConsoleService;
import com.lanvaro.bbs.data.util.RxSchedulersHelper;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.repository.ConsoleRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * 控制台一些杂操作仓库实现类
 */
public class ConsoleRepositoryImpl implements ConsoleRepository {
    private ConsoleService consoleService;

    @Inject
    public ConsoleRepositoryImpl(ApiFactory apiFactory) {
        consoleService = apiFactory.obtainConsoleService();
    }

    @Override
    public Flowable<RespStatus<String>> getQiNiuToken() {
        // Both token calls are composed with RxSchedulersHelper.io_main, so their threading is
        // whatever that transformer applies.
        return consoleService.getQiNiuToken()
                .compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<RespStatus<String>> getQiNiuVideoToken() {
        return consoleService.getQiNiuVideoToken()
                .compose(RxSchedulersHelper.io_main());
    }

    @Override
    public Flowable<ResponseBody> downloadPic(String url) {
        // Unlike the token calls, this applies no scheduler transform and returns the service
        // Flowable as is. Threading is left to the caller.
        return consoleService.downloadPic(url);
    }
}
