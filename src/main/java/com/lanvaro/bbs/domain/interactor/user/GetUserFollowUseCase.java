/*
 * Fetches one page of a follow or fan list. Callers build an immutable Params with get, and
 * buildUseCaseObservable passes page number, page size, user id and type to
 * MobileRepository.getFollowList, returning its Flowable unchanged.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.FollowBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 获取关注/粉丝列表
 */
public class GetUserFollowUseCase extends UseCase<RespStatus<CommonList<FollowBean>>, GetUserFollowUseCase.Params> {

    @Inject MobileRepository mMobileRepository;
    @Inject public GetUserFollowUseCase() {}

    /**
     * A null Params throws NullPointerException here; no page or type value is checked before it
     * reaches the repository.
     */
    @Override public Flowable<RespStatus<CommonList<FollowBean>>> buildUseCaseObservable(Params params) {
        return mMobileRepository.getFollowList(params.pageNum,params.pageSize,
                params.userId,params.type);
    }

    public static final class Params {

        private final int pageNum;
        private final int pageSize;
        private final String userId;
        /**
         * This is passed to getFollowList without checks; this class gives no meaning to its
         * values.
         */
        private final int type;

        private Params(int pageNum, int pageSize, String userId, int type) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.userId = userId;
            this.type = type;
        }

        public static Params get(int pageNum, int pageSize, String userId, int type) {
            return new Params(pageNum, pageSize,userId,type);
        }
    }
}
