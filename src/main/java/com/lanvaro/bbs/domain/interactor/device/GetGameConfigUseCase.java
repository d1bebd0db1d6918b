/*
 * Builds the stream that loads one page of GameConfig entries for a given driveType.
 * buildUseCaseObservable unpacks Params into the eight-argument repository query getGameConfigs,
 * and every other argument is fixed. The repository is assigned by field injection after
 * construction, so it must be set before the stream is built.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetGameConfigUseCase extends UseCase<RespStatus<CommonList<GameConfig>>, GetGameConfigUseCase.Params> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetGameConfigUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<GameConfig>>> buildUseCaseObservable(Params params) {
        // Only pageNum, pageSize and driveType come from the caller. The two nulls, the two 1s and
        // the trailing null are the same on every call. A null params throws NullPointerException.
        return mMobileRepository.getGameConfigs(params.pageNum, params.pageSize, null, null, 1, 1, params.driveType, null);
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
         * Values are stored as given, with no bounds check. Each call returns a new immutable
         * Params.
         */
        public static Params get(int pageNum, int pageSize, int driveType) {
            return new Params(pageNum, pageSize, driveType);
        }
    }
}
