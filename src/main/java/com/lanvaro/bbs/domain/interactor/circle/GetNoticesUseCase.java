/*
 * Fetches the notice list without any input. The Void parameter type means callers pass null, and
 * buildUseCaseObservable ignores it and returns MobileRepository.getNotices() unchanged.
 */
package com.lanvaro.bbs.domain.interactor.circle;

import com.lanvaro.bbs.domain.entity.NoticeBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class GetNoticesUseCase extends
        UseCase<RespStatus<List<NoticeBean>>, Void> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetNoticesUseCase() {
    }

    @Override
    public Flowable<RespStatus<List<NoticeBean>>> buildUseCaseObservable(Void params) {
        // The params argument is never read, so passing null is expected here.
        return mMobileRepository.getNotices();
    }
}
