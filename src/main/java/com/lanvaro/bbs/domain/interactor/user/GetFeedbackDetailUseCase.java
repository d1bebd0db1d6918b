/*
 * Fetches one feedback entry by id, returned as a status-wrapped list.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.Feedback;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetFeedbackDetailUseCase extends UseCase<RespStatus<CommonList<Feedback>>, String> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetFeedbackDetailUseCase(){

	}

	@Override
	public Flowable<RespStatus<CommonList<Feedback>>> buildUseCaseObservable(String feedbackId) {
		// Paging arguments are null here, unlike GetAllFeedbackUseCase; only the fifth argument,
		// the feedback id, is set, so the query is narrowed by that id alone.
		return mMobileRepository.getFeedbackList(null, null, null, null, feedbackId, null, null);
	}

}
