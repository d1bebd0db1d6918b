/*
 * Sends a favorite request for an id through MobileRepository.favorite, fixing the second argument
 * at 2.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class FavoriteMomentUseCase extends UseCase<RespStatus, String > {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public FavoriteMomentUseCase() {
    }

    @Override
    public Flowable<RespStatus> buildUseCaseObservable(String id) {
        // FavoriteInfoUseCase makes the same call with 1, so this constant alone separates the two
        // use cases.
        return mMobileRepository.favorite(id, 2);
    }
}
