/*
 * Pages through the feedback entries under a parent id, passing the page number, page size and
 * parentId from Params to the repository's feedback list query.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.Feedback;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetFeedbackRepliesUseCase extends UseCase<RespStatus<CommonList<Feedback>>, GetFeedbackRepliesUseCase.Params> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetFeedbackRepliesUseCase(){

	}

	@Override
	public Flowable<RespStatus<CommonList<Feedback>>> buildUseCaseObservable(Params params) {
		// parentId fills the sixth slot, one after the id slot GetFeedbackDetailUseCase uses;
		// swapping them would filter by entry id instead of parent.
		return mMobileRepository.getFeedbackList(params.pageNum, params.pageSize, null, null, null, params.parentId, null);
	}

	/**
	 * Immutable, created only through get.
	 */
	public static final class Params {

		private final int pageNum;
		private final int pageSize;
		private final String parentId;

		private Params(int pageNum, int pageSize, String parentId) {
			this.pageNum = pageNum;
			this.pageSize = pageSize;
			this.parentId = parentId;
		}

		public static Params get(int pageNum, int pageSize, String parentId) {
			return new Params(pageNum, pageSize, parentId);
		}
	}
}
