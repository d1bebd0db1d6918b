/*
 * Fetches sign-in records as a list of ScoreRecord entries by delegating to
 * MobileRepository.getSignRecord and returning its Flowable as is.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.ScoreRecord;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 获取签到记录
 */
public class GetSignRecordUseCase extends UseCase<RespStatus<CommonList<ScoreRecord>>, Void> {

    @Inject MobileRepository mMobileRepository;
    @Inject public GetSignRecordUseCase() {}

    /**
     * The parameter type is Void, so the only value callers can pass is null, and it is ignored.
     */
    @Override public Flowable<RespStatus<CommonList<ScoreRecord>>> buildUseCaseObservable(Void params) {
        return mMobileRepository.getSignRecord();
    }
}
