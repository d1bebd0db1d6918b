/*
 * Requests one page of TrialGoods through the injected MobileRepository, passing a page number, a
 * page size and a string id. The three values are carried in an immutable Params object built by
 * Params.get and read when buildUseCaseObservable runs.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.TrialGoods;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetTrialGoodsUseCase extends UseCase<RespStatus<CommonList<TrialGoods>>, GetTrialGoodsUseCase.Params> {
    @Inject
    MobileRepository repository;
    @Inject
    public GetTrialGoodsUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<TrialGoods>>> buildUseCaseObservable(Params params) {
        // Arguments go to the repository in the order page number, page size, id; reordering them
        // here changes which value the repository sees in each position.
        return repository.getTrialGoods(params.pageNum,params.pageSize,params.id);
    }

    public static final class Params{
        /**
         * Unlike the other Params classes here, these fields are boxed Integer, so null values can
         * be stored and are passed to the repository unchanged.
         */
        private final Integer pageNum;
        private final Integer pageSize;
        private final String id;
        private Params(Integer pageNum,Integer pageSize,String id) {
            this.pageNum=pageNum;
            this.pageSize=pageSize;
            this.id=id;
        }
        public static Params get(Integer pageNum,Integer pageSize,String id){
            return new Params(pageNum,pageSize,id);
        }

    }
}
