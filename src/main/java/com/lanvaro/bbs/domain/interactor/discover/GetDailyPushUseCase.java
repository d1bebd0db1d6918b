/*
 * Fetches a CommonList of RecommBean for the fixed key "homePage_popupWindow". It takes no input,
 * so callers pass null for the Void parameter.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RecommBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetDailyPushUseCase extends UseCase<RespStatus<CommonList<RecommBean>>, Void > {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetDailyPushUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<RecommBean>>> buildUseCaseObservable(Void voids) {
        // Same call shape as GetAdvertUseCase and GetBannerUseCase, with 0 for both leading
        // arguments and only the key changed.
        return mMobileRepository.getRecommList(0, 0, "homePage_popupWindow");
    }
}
