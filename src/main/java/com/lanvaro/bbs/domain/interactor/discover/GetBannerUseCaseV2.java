/*
 * Fetches a CommonList of RecommBean for a key the caller supplies, a general form of the
 * fixed-key use cases in this package.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RecommBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetBannerUseCaseV2 extends UseCase<RespStatus<CommonList<RecommBean>>, String > {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetBannerUseCaseV2() {
    }

    @Override
    public Flowable<RespStatus<CommonList<RecommBean>>> buildUseCaseObservable(String key) {
        // The caller's key goes through unchanged and both leading arguments stay 0, so only the
        // key varies between requests.
        return mMobileRepository.getRecommList(0, 0, key);
    }
}
