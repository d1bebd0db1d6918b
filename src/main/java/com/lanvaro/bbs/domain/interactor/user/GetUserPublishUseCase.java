/*
 * Fetches one page of a user's published items as MomentBean entries. Params.get packs page
 * number, page size and user id, and buildUseCaseObservable forwards them to
 * MobileRepository.getUserPublish.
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
 * 获取用户发布列表
 */
public class GetUserPublishUseCase extends UseCase<RespStatus<CommonList<MomentBean>>, GetUserPublishUseCase.Params> {

    @Inject MobileRepository mMobileRepository;
    @Inject public GetUserPublishUseCase() {}

    @Override public Flowable<RespStatus<CommonList<MomentBean>>> buildUseCaseObservable(Params params) {
        // The three values pass through unchanged and in the same order; a null Params throws
        // NullPointerException before the repository is called.
        return mMobileRepository.getUserPublish(params.pageNum,params.pageSize,
                params.userId);
    }

    /**
     * This is an immutable holder, and its private constructor leaves get as the only way to build
     * one.
     */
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
