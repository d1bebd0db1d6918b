/*
 * Pages through score records: callers build Params with page number and page size, which go
 * unchanged to the repository's getScoreRecord query.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.ScoreRecord;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetScoreRecordUseCase extends UseCase<RespStatus<CommonList<ScoreRecord>>, GetScoreRecordUseCase.Params> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetScoreRecordUseCase(){

	}

	@Override
	public Flowable<RespStatus<CommonList<ScoreRecord>>> buildUseCaseObservable(Params params) {
		// A null params throws NullPointerException here, before the repository is called.
		return mMobileRepository.getScoreRecord(params.pageNum, params.pageSize);
	}

	/**
	 * Immutable pair built only through get; page values are not checked, so zero or negative
	 * values pass through.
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
