/*
 * Submits a TrialReport through MobileRepository.saveTrialReport and returns the resulting
 * Flowable of RespStatus<Void>, which has no typed payload beyond the status.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.TrialReport;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SaveTrialReportUseCase extends UseCase<RespStatus<Void>, TrialReport> {
    @Inject
    MobileRepository mMobileRepository;
    @Inject
    public SaveTrialReportUseCase() {
    }

    @Override
    public Flowable<RespStatus<Void>> buildUseCaseObservable(TrialReport trialReport) {
        return mMobileRepository.saveTrialReport(trialReport);
    }
}
