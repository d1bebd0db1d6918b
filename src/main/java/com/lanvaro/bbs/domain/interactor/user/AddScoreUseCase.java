/*
 * Records a score entry for the given title string through the repository's saveScore call and
 * returns the status stream; the repository field is set by field injection after construction.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class AddScoreUseCase extends UseCase<RespStatus, String> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public AddScoreUseCase(){

	}

	@Override
	public Flowable<RespStatus> buildUseCaseObservable(String title) {
		return mMobileRepository.saveScore(title);
	}

}
