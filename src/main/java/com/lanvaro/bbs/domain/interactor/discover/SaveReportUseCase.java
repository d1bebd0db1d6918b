/*
 * Submits a ReportBean through MobileRepository.saveReport and returns its Flowable, whose
 * RespStatus<Void> carries only the outcome with no typed payload.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.ReportBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SaveReportUseCase extends UseCase<RespStatus<Void>,ReportBean> {
    @Inject
    MobileRepository mMobileRepository;
    @Inject
    public SaveReportUseCase() {
    }

    @Override
    public Flowable<RespStatus<Void>> buildUseCaseObservable(ReportBean reportBean) {
        return mMobileRepository.saveReport(reportBean);
    }
}
