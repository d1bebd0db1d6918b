/*
 * Fetches a LotteryCount from MobileRepository.getLotteryCount with no input; callers pass null
 * for the Void parameter.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.LotteryCount;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetLotteryCountUseCase extends UseCase<RespStatus<LotteryCount>, Void > {
    /**
     * Named repository rather than mMobileRepository, but injected the same way and equally null
     * before injection.
     */
    @Inject
    MobileRepository repository;

    @Inject
    public GetLotteryCountUseCase() {
    }

    @Override
    public Flowable<RespStatus<LotteryCount>> buildUseCaseObservable(Void voids) {
        return repository.getLotteryCount();
    }
}
