/*
 * Fetches a CommonList of RecommBean for the fixed key "discover_banner". It takes no input, so
 * callers pass null for the Void parameter.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RecommBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetBannerUseCase extends UseCase<RespStatus<CommonList<RecommBean>>, Void > {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetBannerUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<RecommBean>>> buildUseCaseObservable(Void voids) {
        // Same call as GetAdvertUseCase with a different key; GetBannerUseCaseV2 given this key
        // yields the same request.
        return mMobileRepository.getRecommList(0, 0, "discover_banner");
    }
}
