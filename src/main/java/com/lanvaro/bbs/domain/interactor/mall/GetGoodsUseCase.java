/*
 * Queries mall goods. A caller fills a mutable Params, and buildUseCaseObservable forwards its six
 * fields in order to the repository and returns its Flowable.
 */
package com.lanvaro.bbs.domain.interactor.mall;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GoodsBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetGoodsUseCase extends UseCase<RespStatus<CommonList<GoodsBean>>, GetGoodsUseCase.Params> {
    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetGoodsUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<GoodsBean>>> buildUseCaseObservable(Params params) {
        return mMobileRepository.getMallGoods(params.pageNum, params.pageSize, params.id, params.name, params.parentCategoryId, params.categoryId);
    }

    public static class Params {
        /**
         * pageNum is a boxed Integer, so it stays null unless set, while pageSize starts at 10.
         * The String filters also default to null and are passed through as null.
         */
        public Integer pageNum;
        public Integer pageSize = 10;
        public String id;
        public String name;
        public String parentCategoryId;
        public String categoryId;
    }
}
