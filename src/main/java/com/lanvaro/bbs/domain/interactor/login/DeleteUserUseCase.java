/*
 * Deletes a user by id. The single String parameter goes straight to the repository, and the
 * returned Flowable carries a RespStatus typed to Void, so it has no payload.
 */
package com.lanvaro.bbs.domain.interactor.login;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DeleteUserUseCase extends UseCase<RespStatus<Void>, String> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public DeleteUserUseCase() {
    }

    @Override
    public Flowable<RespStatus<Void>> buildUseCaseObservable(String userId) {
        return mMobileRepository.deleteUser(userId);
    }
}
