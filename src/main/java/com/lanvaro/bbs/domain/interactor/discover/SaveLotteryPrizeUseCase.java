/*
 * Saves a LotteryRecord by passing it straight to MobileRepository.saveLotteryRecord and returning
 * the resulting Flowable.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.LotteryRecord;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * The Void type argument means the response carries no typed payload, so the status itself is the
 * only result callers can check.
 */
public class SaveLotteryPrizeUseCase extends UseCase<RespStatus<Void>,LotteryRecord> {
    @Inject
    MobileRepository repository;
    @Inject
    public SaveLotteryPrizeUseCase() {
    }

    @Override
    public Flowable<RespStatus<Void>> buildUseCaseObservable(LotteryRecord lotteryRecord) {
        return repository.saveLotteryRecord(lotteryRecord);
    }
}
