/*
 * Fetches one page of RecommBean entries for a fixed column through the injected MobileRepository,
 * using the page number and size held in an immutable Params object. It differs from
 * GetRecommInfosUseCase only in the column string it passes.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RecommBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetRecommMomentsUseCase extends UseCase<RespStatus<CommonList<RecommBean>>,GetRecommMomentsUseCase.Params> {
    @Inject
    MobileRepository mMobileRepository;
    @Inject
    public GetRecommMomentsUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<RecommBean>>> buildUseCaseObservable(Params params) {
        // Outer-class code can read the nested class's private pageNum and pageSize directly. The
        // column argument here is the only thing that separates this request from
        // GetRecommInfosUseCase.
        return mMobileRepository.getRecommList(params.pageNum,params.pageSize,"discover_column_now");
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
