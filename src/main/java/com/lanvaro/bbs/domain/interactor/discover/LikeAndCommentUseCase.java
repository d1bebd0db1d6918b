/*
 * Sends a MomentComment to MobileRepository.likeAndComment and returns the repository's Flowable
 * of a response status; the comment object itself is the use case's parameter type.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.MomentComment;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * RespStatus is used raw here, so callers get no compile-time type for any payload it carries.
 */
public class LikeAndCommentUseCase extends UseCase<RespStatus, MomentComment> {
    @Inject
    MobileRepository mMobileRepository;
    @Inject
    public LikeAndCommentUseCase() {
    }

    @Override
    public Flowable<RespStatus> buildUseCaseObservable(MomentComment momentComment) {
        return mMobileRepository.likeAndComment(momentComment);
    }
}
