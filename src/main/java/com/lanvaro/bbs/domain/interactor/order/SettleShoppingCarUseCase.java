/*
 * Creates an order from the contents of a shopping car. The SettleShoppingCar object passes whole
 * to createOrderFromShoppingCar, whose Flowable is returned unsubscribed. The repository field
 * must be injected first, or the call throws.
 */
package com.lanvaro.bbs.domain.interactor.order;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.SettleShoppingCar;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SettleShoppingCarUseCase extends UseCase<RespStatus, SettleShoppingCar> {
    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public SettleShoppingCarUseCase() {
    }

    @Override
    public Flowable<RespStatus> buildUseCaseObservable(SettleShoppingCar settleShoppingCar) {
        return mMobileRepository.createOrderFromShoppingCar(settleShoppingCar);
    }
}
