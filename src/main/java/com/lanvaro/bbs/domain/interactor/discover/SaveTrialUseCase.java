/*
 * Saves a TrialRecord through MobileRepository.saveTrialRecord and returns the Flowable unchanged;
 * the same TrialRecord type is what GetTrialRecordUseCase reads back in pages.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.TrialRecord;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SaveTrialUseCase extends UseCase<RespStatus<Void>,TrialRecord> {
    @Inject
    MobileRepository repository;
    @Inject
    public SaveTrialUseCase() {
    }

    @Override
    public Flowable<RespStatus<Void>> buildUseCaseObservable(TrialRecord trialRecord) {
        return repository.saveTrialRecord(trialRecord);
    }
}
