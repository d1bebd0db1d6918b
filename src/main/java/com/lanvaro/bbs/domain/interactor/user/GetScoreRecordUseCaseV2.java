/*
 * Fetches a page of score records through the injected MobileRepository. Callers build an
 * immutable Params with Params.get. buildUseCaseObservable then forwards its four values to
 * getScoreRecord and returns the repository's Flowable unchanged.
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
 * 获取积分记录
 */
public class GetScoreRecordUseCaseV2 extends UseCase<RespStatus<CommonList<ScoreRecord>>, GetScoreRecordUseCaseV2.Params> {

    /**
     * The injector sets this after construction, so it is null until injection runs, and
     * buildUseCaseObservable must not be called before then.
     */
    @Inject MobileRepository mMobileRepository;
    @Inject public GetScoreRecordUseCaseV2() {}

    /**
     * A null Params throws NullPointerException here, before the repository is reached.
     */
    @Override public Flowable<RespStatus<CommonList<ScoreRecord>>> buildUseCaseObservable(Params params) {
        return mMobileRepository.getScoreRecord(params.pageNum,params.pageSize,
                params.type,params.code);
    }

    public static final class Params {
        private final int pageNum;
        private final int pageSize;
        private final String type;
        private final String code;

        private Params(int pageNum, int pageSize, String type, String code) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.type = type;
            this.code = code;
        }

        public static Params get(int pageNum, int pageSize, String type, String code) {
            return new Params(pageNum, pageSize,type,code);
        }
    }
}
