/*
 * Saves a MomentBean by handing it to MobileRepository.saveMoment and returning the resulting
 * Flowable of a raw RespStatus.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.MomentBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SaveMomentUseCase extends UseCase<RespStatus,MomentBean> {
    /**
     * The field is package-private so SaveMomentUseCase_MembersInjector, which is in the same
     * package, can assign it directly.
     */
    @Inject
    MobileRepository mMobileRepository;
    @Inject
    public SaveMomentUseCase() {
    }

    @Override
    public Flowable<RespStatus> buildUseCaseObservable(MomentBean momentBean) {
        return mMobileRepository.saveMoment(momentBean);
    }
}
