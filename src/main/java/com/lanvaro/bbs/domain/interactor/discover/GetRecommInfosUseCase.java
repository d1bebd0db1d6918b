/*
 * Fetches one page of RecommBean entries for a fixed column by passing the page number and size
 * from a Params object to the injected MobileRepository. Callers build Params through Params.get
 * and hand it to buildUseCaseObservable, which returns the repository's Flowable as is.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RecommBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetRecommInfosUseCase extends UseCase<RespStatus<CommonList<RecommBean>>,GetRecommInfosUseCase.Params> {
    /**
     * Field injection puts the repository here after construction, so it is null until the
     * injector runs and must be set before buildUseCaseObservable is called.
     */
    @Inject
    MobileRepository mMobileRepository;
    @Inject
    public GetRecommInfosUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<RecommBean>>> buildUseCaseObservable(Params params) {
        // Params must be non-null, because reading pageNum from a null reference throws; the
        // column literal is fixed, so this use case never asks for any other column.
        return mMobileRepository.getRecommList(params.pageNum,params.pageSize,"discover_column_2");
    }

    public static final class Params{
        private final int pageNum;
        private final int pageSize;

        private Params(int pageNum,int pageSize){
            this.pageNum=pageNum;
            this.pageSize=pageSize;
        }
        public static Params get(int pageNum,int pageSize){
            return new Params(pageNum,pageSize);
        }
    }
}
