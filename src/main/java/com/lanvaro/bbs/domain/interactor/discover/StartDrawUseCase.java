/*
 * Starts a draw by calling MobileRepository.startDraw with no input and returns a Flowable
 * carrying a LotteryResult inside the response status.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.LotteryResult;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class StartDrawUseCase extends UseCase<RespStatus<LotteryResult>,Void> {
    @Inject
    MobileRepository repository;
    @Inject
    public StartDrawUseCase() {
    }

    @Override
    public Flowable<RespStatus<LotteryResult>> buildUseCaseObservable(Void aVoid) {
        return repository.startDraw();
    }
}
