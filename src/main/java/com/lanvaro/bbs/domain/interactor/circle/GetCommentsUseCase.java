/*
 * Builds the stream that loads one page of MomentComment entries. buildUseCaseObservable reads
 * pageNum and pageSize from a Params object and passes them to MobileRepository.getCommentMeList,
 * together with the fixed third argument "1". The repository field is assigned by injection after
 * construction, so it must be set before the stream is built.
 */
package com.lanvaro.bbs.domain.interactor.circle;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.MomentComment;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetCommentsUseCase extends UseCase<RespStatus<CommonList<MomentComment>>, GetCommentsUseCase.Params> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetCommentsUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<MomentComment>>> buildUseCaseObservable(Params params) {
        // A null params throws NullPointerException here. GetLikesUseCase makes the same call, and
        // the literal "1" is the only thing that differs from it.
        return mMobileRepository.getCommentMeList(params.pageNum, params.pageSize, "1");
    }

    public static final class Params {
        private final int pageNum;
        private final int pageSize;

        private Params(int pageNum, int pageSize) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }

        /**
         * Params can only be created through this method because the constructor is private.
         * Values are stored exactly as given, with no range or sign check.
         */
        public static com.lanvaro.bbs.domain.interactor.circle.GetCommentsUseCase.Params get(
                int pageNum, int pageSize) {
            return new com.lanvaro.bbs.domain.interactor.circle
                    .GetCommentsUseCase.Params(pageNum, pageSize);
        }
    }
}
