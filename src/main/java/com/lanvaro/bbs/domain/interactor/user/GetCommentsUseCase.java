/*
 * Pages through comment records of a given type: Params bundles page number, page size and a type
 * string, which are passed to the repository's getCommentMeList query.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.MomentComment;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetCommentsUseCase extends UseCase<RespStatus<CommonList<MomentComment>>, GetCommentsUseCase.Params> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetCommentsUseCase(){

	}

	@Override
	public Flowable<RespStatus<CommonList<MomentComment>>> buildUseCaseObservable(Params params) {
		// The type string is forwarded without any check.
		return mMobileRepository.getCommentMeList(params.pageNum, params.pageSize, params.type);
	}

	/**
	 * Immutable holder built only through get; no field is validated, so a null type reaches the
	 * repository unchanged.
	 */
	public static final class Params {

		private final int pageNum;
		private final int pageSize;
		private final String type;

		private Params(int pageNum, int pageSize, String type) {
			this.pageNum = pageNum;
			this.pageSize = pageSize;
			this.type = type;
		}

		public static Params get(int pageNum, int pageSize, String type) {
			return new Params(pageNum, pageSize, type);
		}
	}
}
