/*
 * Pages through orders filtered by status. Params holds a page number, a page size and a status
 * string, and buildUseCaseObservable forwards them in that order to the repository's list call and
 * returns its Flowable.
 */
package com.lanvaro.bbs.domain.interactor.order;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.OrderBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetOrdersUseCase extends UseCase<RespStatus<CommonList<OrderBean>>, GetOrdersUseCase.Params> {
    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetOrdersUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<OrderBean>>> buildUseCaseObservable(Params params) {
        return mMobileRepository.getOrderList(params.pageNum, params.pageSize, params.status);
    }

    public static final class Params {
        private final int pageNum;
        private final int pageSize;
        private final String status;

        private Params(int pageNum, int pageSize, String status) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.status = status;
        }

        /**
         * Unlike GetGoodsUseCase.Params, this class sets no default page size. status is a String
         * that may be null, and all values pass through unchecked.
         */
        public static Params get(int pageNum, int pageSize, String status) {
            return new Params(pageNum, pageSize, status);
        }
    }
}
