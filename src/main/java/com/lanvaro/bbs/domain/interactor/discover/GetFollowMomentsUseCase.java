/*
 * Loads one page of MomentBean items through MobileRepository.getFollowMoments. Callers describe
 * the page and an id with Params.get, and the UseCase base type calls buildUseCaseObservable with
 * that object.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.MomentBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetFollowMomentsUseCase extends UseCase<RespStatus<CommonList<MomentBean>>, GetFollowMomentsUseCase.Params> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetFollowMomentsUseCase() {
    }


    @Override
    public Flowable<RespStatus<CommonList<MomentBean>>> buildUseCaseObservable(Params params) {
        // Arguments go in the order page number, page size, id; swapping the two ints still
        // compiles, so keep this order.
        return mMobileRepository.getFollowMoments(
                params.pageNum,
                params.pageSize,
                params.id);
    }

    /**
     * Immutable input; paging values are primitive ints, so they cannot be null, while id can be.
     */
    public static final class Params {

        private final int pageNum;
        private final int pageSize;
        private final String id;

        private Params(int pageNum, int pageSize, String id) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this. id = id;
        }

        /**
         * Copies values unchecked: zero or negative page numbers and sizes reach the repository as
         * given.
         */
        public static Params get(int pageNum, int pageSize, String id) {
            return new Params(pageNum, pageSize, id);
        }
    }
}
