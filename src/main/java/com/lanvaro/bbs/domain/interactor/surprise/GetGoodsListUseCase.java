/*
 * Pages through the goods of one category: callers build a Params with page number, page size and
 * category id, and the use case forwards them to the repository's category goods query.
 */
package com.lanvaro.bbs.domain.interactor.surprise;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GoodsBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetGoodsListUseCase extends UseCase<RespStatus<CommonList<GoodsBean>>, GetGoodsListUseCase.Params> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetGoodsListUseCase(){

	}

	@Override
	public Flowable<RespStatus<CommonList<GoodsBean>>> buildUseCaseObservable(Params params) {
		// The nested Params fields are read directly here; a null params throws
		// NullPointerException before the repository is reached.
		return mMobileRepository.getGoodsListByCategory(params.pageNum, params.pageSize, params.categoryId);
	}

	public static final class Params {

		private final int pageNum;
		private final int pageSize;
		private final String categoryId;

		private Params(int pageNum, int pageSize, String categoryId) {
			this.pageNum = pageNum;
			this.pageSize = pageSize;
			this.categoryId = categoryId;
		}

		/**
		 * Values are stored as given, with no check on page number, page size or id.
		 */
		public static Params get(int pageNum, int pageSize, String categoryId) {
			return new Params(pageNum, pageSize, categoryId);
		}
	}
}
