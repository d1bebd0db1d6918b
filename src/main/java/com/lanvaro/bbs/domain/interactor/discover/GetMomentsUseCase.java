/*
 * Loads one page of MomentBean items through MobileRepository.getMomentList, using only paging and
 * a title. Callers build Params with Params.get, and every other argument of the repository call
 * is fixed at null.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.MomentBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetMomentsUseCase extends UseCase<RespStatus<CommonList<MomentBean>>, GetMomentsUseCase.Params> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetMomentsUseCase() {
    }


    @Override
    public Flowable<RespStatus<CommonList<MomentBean>>> buildUseCaseObservable(Params params) {
        // Eleven positional arguments: page number, page size, eight nulls, then title; inserting
        // or dropping one null would shift title into the wrong slot without a compile error if
        // the types match.
        return mMobileRepository.getMomentList(params.pageNum,
                params.pageSize,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                params.title);
    }

    /**
     * Immutable input; the two primitive paging values cannot be null, and title may be null, in
     * which case every filter slot in the call is null.
     */
    public static final class Params {

        private final int pageNum;
        private final int pageSize;
        private final String title;

        private Params(int pageNum, int pageSize, String title) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this. title = title;
        }

        public static Params get(int pageNum, int pageSize, String title) {
            return new Params(pageNum, pageSize, title);
        }
    }
}
