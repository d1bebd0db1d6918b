/*
 * Creates an order from goods. The SettleGoods object passes unchanged to the repository's
 * createOrderFromGoods call, and its Flowable of RespStatus is returned without being subscribed
 * to.
 */
package com.lanvaro.bbs.domain.interactor.order;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.SettleGoods;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SettleGoodsUseCase extends UseCase<RespStatus, SettleGoods> {
    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public SettleGoodsUseCase() {
    }

    @Override
    public Flowable<RespStatus> buildUseCaseObservable(SettleGoods settleGoods) {
        return mMobileRepository.createOrderFromGoods(settleGoods);
    }
}
