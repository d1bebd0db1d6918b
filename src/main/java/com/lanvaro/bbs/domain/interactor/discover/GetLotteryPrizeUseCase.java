/*
 * Loads one page of LotteryPrize entries through MobileRepository.getLotteryPrizes. Callers set
 * page number and page size with Params.get, and the UseCase base type calls
 * buildUseCaseObservable with that object.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.LotteryPrize;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetLotteryPrizeUseCase extends UseCase<RespStatus<CommonList<LotteryPrize>>, GetLotteryPrizeUseCase.Params> {

    @Inject
    MobileRepository repository;

    @Inject
    public GetLotteryPrizeUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<LotteryPrize>>> buildUseCaseObservable(Params params) {
        // Page number goes first and page size second; both are ints, so swapping them still
        // compiles.
        return repository.getLotteryPrizes(params.pageNum,params.pageSize);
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
