/*
 * Builds the stream that loads one page of MomentComment entries through the same repository call
 * as GetCommentsUseCase. buildUseCaseObservable takes pageNum and pageSize from Params and fixes
 * the third argument of getCommentMeList to "2". The injected repository must be assigned before
 * buildUseCaseObservable runs.
 */
package com.lanvaro.bbs.domain.interactor.circle;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.MomentComment;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetLikesUseCase extends UseCase<RespStatus<CommonList<MomentComment>>, GetLikesUseCase.Params> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetLikesUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<MomentComment>>> buildUseCaseObservable(Params params) {
        // The type argument "2" is the only difference from the comments query. A null params
        // throws NullPointerException when params.pageNum is read.
        return mMobileRepository.getCommentMeList(params.pageNum, params.pageSize, "2");
    }

    public static final class Params {
        private final int pageNum;
        private final int pageSize;

        private Params(int pageNum, int pageSize) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }

        /**
         * This method is the only public way to build Params, since the constructor is private. No
         * page values are validated.
         */
        public static com.lanvaro.bbs.domain.interactor.circle.GetLikesUseCase.Params get(
                int pageNum, int pageSize) {
            return new com.lanvaro.bbs.domain.interactor.circle
                    .GetLikesUseCase.Params(pageNum, pageSize);
        }
    }
}
