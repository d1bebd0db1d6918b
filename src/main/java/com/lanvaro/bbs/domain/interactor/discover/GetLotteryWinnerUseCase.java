/*
 * Loads one page of LotteryRecord entries through MobileRepository.getLotteryWinners. Callers set
 * page number and page size with Params.get, and the UseCase base type calls
 * buildUseCaseObservable with that object.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.LotteryRecord;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetLotteryWinnerUseCase extends UseCase<RespStatus<CommonList<LotteryRecord>>, GetLotteryWinnerUseCase.Params> {

    @Inject
    MobileRepository repository;

    @Inject
    public GetLotteryWinnerUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<LotteryRecord>>> buildUseCaseObservable(Params params) {
        // Same result type as GetLotteryRecordUseCase; only the repository method called differs,
        // so they stay interchangeable on the caller side.
        return repository.getLotteryWinners(params.pageNum,params.pageSize);
    }

    /**
     * Immutable two-int input created only through get because the constructor is private; values
     * are not range-checked, so zero or negative numbers reach the repository as given.
     */
    public final static class Params {

        private final int pageNum;
        private final int pageSize;

        private Params(int pageNum, int pageSize) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }

        public static Params get(int pageNum, int pageSize) {
            return new Params(pageNum, pageSize);
        }
    }
}
