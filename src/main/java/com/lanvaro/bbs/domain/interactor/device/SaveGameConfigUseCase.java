/*
 * Sends a GameConfig to MobileRepository.saveGameConfig and returns the stream of the repository's
 * RespStatus, which carries a GameConfig. The repository is assigned by field injection after
 * construction.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SaveGameConfigUseCase extends UseCase<RespStatus<GameConfig>, GameConfig> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public SaveGameConfigUseCase() {
    }

    @Override
    public Flowable<RespStatus<GameConfig>> buildUseCaseObservable(GameConfig params) {
        // The GameConfig object is handed over as it is, with no null check or copy made here. A
        // null reaches the repository unchanged.
        return mMobileRepository.saveGameConfig(params);
    }
}
