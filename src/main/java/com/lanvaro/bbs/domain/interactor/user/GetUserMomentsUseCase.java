/*
 * Fetches one page of moments for a single user. Params.get packs page number, page size and user
 * id, and buildUseCaseObservable hands them to MobileRepository.getMomentList, returning its
 * Flowable.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.MomentBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 获取用户瞬间列表
 */
public class GetUserMomentsUseCase extends UseCase<RespStatus<CommonList<MomentBean>>, GetUserMomentsUseCase.Params> {

    @Inject MobileRepository mMobileRepository;
    @Inject public GetUserMomentsUseCase() {}

    @Override public Flowable<RespStatus<CommonList<MomentBean>>> buildUseCaseObservable(Params params) {
        // getMomentList takes eleven arguments. Only the first two and the fourth are filled and
        // the other eight are passed as null, so the user id must stay in the fourth position.
        return mMobileRepository.getMomentList(params.pageNum,params.pageSize,
                null,params.userId,null,null,
                null,null,null,null,null);
    }

    public static final class Params {

        private final int pageNum;
        private final int pageSize;
        private final String userId;

        private Params(int pageNum, int pageSize, String userId) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.userId = userId;
        }

        public static Params get(int pageNum, int pageSize, String userId) {
            return new Params(pageNum, pageSize,userId);
        }
    }
}
