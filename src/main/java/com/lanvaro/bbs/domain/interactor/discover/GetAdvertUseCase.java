/*
 * Fetches a CommonList of RecommBean for the fixed key "startpage". It takes no input, so callers
 * pass null for the Void parameter.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RecommBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetAdvertUseCase extends UseCase<RespStatus<CommonList<RecommBean>>, Void > {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetAdvertUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<RecommBean>>> buildUseCaseObservable(Void voids) {
        // Both leading arguments are always 0; only the key differs from GetBannerUseCase and
        // GetDailyPushUseCase.
        return mMobileRepository.getRecommList(0, 0, "startpage");
    }
}
