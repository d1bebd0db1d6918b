/*
 * Loads mall goods categories for one category id. The repository is called with null as its first
 * two arguments and the id as the third, and the Flowable it produces is returned.
 */
package com.lanvaro.bbs.domain.interactor.mall;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GoodsCategory;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetCategoryUseCase extends UseCase<RespStatus<CommonList<GoodsCategory>>, String> {
    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetCategoryUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<GoodsCategory>>> buildUseCaseObservable(String categoryId) {
        return mMobileRepository.getMallCategories(null, null, categoryId);
    }
}
