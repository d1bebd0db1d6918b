/*
 * Requests one page of SurveyBean entries by forwarding the page number and size to
 * MobileRepository.getSurveys and returning its Flowable unchanged. The paging values travel in a
 * Params object that can only be built with Params.get.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.SurveyBean;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetSurveyUseCase extends UseCase<RespStatus<CommonList<SurveyBean>>, GetSurveyUseCase.Params> {
    @Inject
    MobileRepository mMobileRepository;
    @Inject
    public GetSurveyUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<SurveyBean>>> buildUseCaseObservable(Params params) {
        return mMobileRepository.getSurveys(params.pageNum,params.pageSize);
    }

    /**
     * The constructor is private and both fields are final, so an instance is fixed at creation
     * and Params.get is the only way to make one.
     */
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
