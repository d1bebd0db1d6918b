/*
 * Submits an OrderBean through MobileRepository.saveTrialOrder and returns the repository's
 * Flowable of RespStatus<Void>, so callers learn only the status of the save.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.OrderBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SaveTrialOrderUseCase extends UseCase<RespStatus<Void>, OrderBean> {
    @Inject
    MobileRepository mMobileRepository;
    @Inject
    public SaveTrialOrderUseCase() {
    }

    @Override
    public Flowable<RespStatus<Void>> buildUseCaseObservable(OrderBean orderBean) {
        return mMobileRepository.saveTrialOrder(orderBean);
    }
}
