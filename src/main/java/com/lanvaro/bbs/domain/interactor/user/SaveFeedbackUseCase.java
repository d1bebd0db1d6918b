/*
 * Submits feedback by passing the Feedback object unchanged to MobileRepository.saveFeedback and
 * returning its Flowable of a raw RespStatus.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.Feedback;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 保存意见反馈
 */
public class SaveFeedbackUseCase extends UseCase<RespStatus, Feedback> {

    @Inject MobileRepository mMobileRepository;
    @Inject public SaveFeedbackUseCase() {}

    /**
     * No field of the feedback is checked or altered before it is sent on.
     */
    @Override public Flowable<RespStatus> buildUseCaseObservable(Feedback params) {
        return mMobileRepository.saveFeedback(params);
    }

}
