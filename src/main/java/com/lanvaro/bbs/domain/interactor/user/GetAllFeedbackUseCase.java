/*
 * Pages through feedback entries with no filter: Params carries page number and size, which go to
 * the repository's feedback list query.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.Feedback;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetAllFeedbackUseCase extends UseCase<RespStatus<CommonList<Feedback>>, GetAllFeedbackUseCase.Params> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetAllFeedbackUseCase(){

	}

	@Override
	public Flowable<RespStatus<CommonList<Feedback>>> buildUseCaseObservable(Params params) {
		// Only paging is set and all five filter slots are null; GetFeedbackDetailUseCase and
		// GetFeedbackRepliesUseCase call the same method with one filter filled.
		return mMobileRepository.getFeedbackList(params.pageNum, params.pageSize, null, null, null, null, null);
	}

	/**
	 * Immutable, created only through get.
	 */
	public static final class Params {

		private final int pageNum;
		private final int pageSize;

		private Params(int pageNum, int pageSize) {
			this.pageNum = pageNum;
			this.pageSize = pageSize;
		}

		public static Params get(int pageNum, int pageSize) {
			return new Params(pageNum, pageSize);
		}
	}
}
