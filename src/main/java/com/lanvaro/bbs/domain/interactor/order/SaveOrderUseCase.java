/*
 * Saves an order. The OrderBean goes whole to the repository and the Flowable of its RespStatus is
 * returned, with no field of the order read or checked here.
 */
package com.lanvaro.bbs.domain.interactor.order;

import com.lanvaro.bbs.domain.entity.OrderBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SaveOrderUseCase extends UseCase<RespStatus, OrderBean> {
    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public SaveOrderUseCase() {
    }

    @Override
    public Flowable<RespStatus> buildUseCaseObservable(OrderBean orderBean) {
        return mMobileRepository.saveOrder(orderBean);
    }
}
