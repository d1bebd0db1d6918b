/*
 * Loads one page of MomentBean items through MobileRepository.getHot. The only input is paging,
 * built with Params.get and passed to buildUseCaseObservable by the UseCase base type.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.MomentBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetHotUseCase extends UseCase<RespStatus<CommonList<MomentBean>>, GetHotUseCase.Params> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetHotUseCase() {
    }


    @Override
    public Flowable<RespStatus<CommonList<MomentBean>>> buildUseCaseObservable(Params params) {
        // Only page number and page size are sent, in that order; there is no filter.
        return mMobileRepository.getHot(
                params.pageNum,
                params.pageSize);
    }

    /**
     * Immutable input of two primitive ints, created only through get because the constructor is
     * private; values are not range-checked, so zero or negative numbers reach the repository
     * unchanged.
     */
    public static final class Params {

        private final int pageNum;
        private final int pageSize;

        private Params(int pageNum, int pageSize) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }

        public static Params get(int pageNum, int pageSize) {
            return new Params(pageNum, pageSize);
        }
    }
}
