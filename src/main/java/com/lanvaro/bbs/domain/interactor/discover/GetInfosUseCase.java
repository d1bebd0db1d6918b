/*
 * Loads one page of InfoItem entries through MobileRepository.getInfoList. Callers give page
 * number, page size, a parent category id and a name through Params.get; one further repository
 * argument is always null.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.InfoItem;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetInfosUseCase extends UseCase<RespStatus<CommonList<InfoItem>>, GetInfosUseCase.Params> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetInfosUseCase() {
    }


    @Override
    public Flowable<RespStatus<CommonList<InfoItem>>> buildUseCaseObservable(Params params) {
        // Fourth argument is fixed at null, so only paging, parentCategoryId and name reach the
        // repository; positional order must match getInfoList exactly.
        return mMobileRepository.getInfoList(params.pageNum,
                params.pageSize,
                params.parentCategoryId,
                null,
                params.name);
    }

    /**
     * Immutable input; both strings may be null, and get copies them unchecked.
     */
    public static final class Params {

        private final int pageNum;
        private final int pageSize;
        private final String parentCategoryId;
        private final String name;

        private Params(int pageNum, int pageSize, String parentCategoryId,String name) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.parentCategoryId = parentCategoryId;
            this.name = name;
        }

        public static Params get(int pageNum, int pageSize, String parentCategoryId,String name) {
            return new Params(pageNum, pageSize, parentCategoryId,name);
        }
    }
}
