/*
 * Deletes a moment by passing an id and a boolean flag to the injected MobileRepository's
 * two-argument deleteMoment. Callers build the input with Params.get and hand it to the UseCase
 * base type, which calls buildUseCaseObservable.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DeleteMomentUseCase extends UseCase<RespStatus, DeleteMomentUseCase.Params> {

    /**
     * Package-private so Dagger can set it by field injection; it is null until injection runs, so
     * buildUseCaseObservable on a hand-made instance would throw.
     */
    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public DeleteMomentUseCase() {
    }


    @Override
    public Flowable<RespStatus> buildUseCaseObservable(Params params) {
        return mMobileRepository.deleteMoment(params.id, params.ifDel);
    }

    /**
     * Immutable input; the private constructor forces use of get, which copies both values
     * unchecked, so a null id passes through.
     */
    public static final class Params {

        private final String id;
        private final boolean ifDel;

        private Params(String id,  boolean ifDel) {
            this.id = id;
            this.ifDel = ifDel;
        }

        public static Params get(String id, boolean ifDel) {
            return new Params(id,ifDel);
        }
    }
}
