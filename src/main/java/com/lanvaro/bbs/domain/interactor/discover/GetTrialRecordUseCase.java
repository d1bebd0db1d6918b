/*
 * Requests one page of TrialRecord entries by forwarding the page number and size to
 * MobileRepository.getTrialRecords. Callers wrap the two ints in Params through Params.get, and
 * buildUseCaseObservable returns the repository's Flowable directly.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.TrialRecord;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetTrialRecordUseCase extends UseCase<RespStatus<CommonList<TrialRecord>>,GetTrialRecordUseCase.Params> {
    @Inject
    MobileRepository repository;
    @Inject
    public GetTrialRecordUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<TrialRecord>>> buildUseCaseObservable(Params params) {
        return repository.getTrialRecords(params.pageNum,params.pageSize);
    }

    /**
     * The fields are primitive ints fixed at construction, so a Params object can't be null-valued
     * or changed once made, and it can be reused across calls.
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
