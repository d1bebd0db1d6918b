/*
 * Fetches the detail of one order by id. The String argument goes straight to the repository, and
 * its Flowable of the order is returned without being subscribed to.
 */
package com.lanvaro.bbs.domain.interactor.order;

import com.lanvaro.bbs.domain.entity.OrderBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetOrderUseCase extends UseCase<RespStatus<OrderBean>, String>{
    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetOrderUseCase() {
    }
    @Override
    public Flowable<RespStatus<OrderBean>> buildUseCaseObservable(String orderId) {
        return mMobileRepository.getOrderDetail(orderId);
    }
}
