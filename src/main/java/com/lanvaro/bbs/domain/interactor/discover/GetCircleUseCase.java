/*
 * Loads one page of CircleBean items through MobileRepository.getCircleList. Callers pick page
 * number, page size and an optional id through the Params.get overloads. The repository field is
 * set by GetCircleUseCase_Factory and GetCircleUseCase_MembersInjector.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CircleBean;
import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetCircleUseCase extends UseCase<RespStatus<CommonList<CircleBean>>, GetCircleUseCase.Params> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetCircleUseCase() {
    }


    @Override
    public Flowable<RespStatus<CommonList<CircleBean>>> buildUseCaseObservable(Params params) {
        // All three Params fields are passed positionally; id may be null when the two-argument
        // get was used.
        return mMobileRepository.getCircleList(params.pageNum, params.pageSize, params.id);
    }

    /**
     * Immutable input with boxed Integer paging fields, so null values can be stored here too.
     */
    public static final class Params {

        private final Integer pageNum;
        private final Integer pageSize;
        private final String id;

        private Params(Integer pageNum, Integer pageSize, String id) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.id = id;
        }

        /**
         * Leaves id null; the overload below is the only way to filter by id.
         */
        public static Params get(Integer pageNum, Integer pageSize) {
            return new Params(pageNum, pageSize, null);
        }

        public static Params get(Integer pageNum, Integer pageSize, String id) {
            return new Params(pageNum, pageSize, id);
        }
    }
}
