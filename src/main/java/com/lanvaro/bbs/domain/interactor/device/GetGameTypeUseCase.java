/*
 * Builds the stream that loads one page of GameType entries. buildUseCaseObservable passes all
 * three values from Params (pageNum, pageSize and driveType) straight to
 * MobileRepository.getGameTypes, with nothing fixed or changed. The repository arrives by field
 * injection after construction and must be set before this method runs.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GameType;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetGameTypeUseCase extends UseCase<RespStatus<CommonList<GameType>>, GetGameTypeUseCase.Params> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetGameTypeUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<GameType>>> buildUseCaseObservable(Params params) {
        // A null params throws NullPointerException. Unlike GetGameConfigUseCase, every argument
        // here comes from the caller.
        return mMobileRepository.getGameTypes(params.pageNum, params.pageSize, params.driveType);
    }

    public static final class Params {
        private final int pageNum;
        private final int pageSize;
        private final int driveType;

        private Params(int pageNum, int pageSize, int driveType) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.driveType = driveType;
        }

        /**
         * The constructor is private, so Params objects can only be created here. Values are kept
         * as given, with no validation.
         */
        public static Params get(int pageNum, int pageSize, int driveType) {
            return new Params(pageNum, pageSize, driveType);
        }
    }
}
