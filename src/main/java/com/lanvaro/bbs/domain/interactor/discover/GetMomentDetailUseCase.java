/*
 * Fetches moment detail by id from MobileRepository.getMomentDetail; the String input is the id
 * and is passed through unchanged.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.MomentBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetMomentDetailUseCase extends UseCase<RespStatus<CommonList<MomentBean>>, String > {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetMomentDetailUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<MomentBean>>> buildUseCaseObservable(String id) {
        // The result is typed as a CommonList of MomentBean even though a single id is given, so
        // callers read the detail from a list.
        return mMobileRepository.getMomentDetail(id);
    }
}
