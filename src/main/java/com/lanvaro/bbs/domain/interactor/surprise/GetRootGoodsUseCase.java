/*
 * Pages through goods for a category through the repository's general goods list query; callers
 * supply page number, page size and category id through Params, and the other filters stay unset.
 */
package com.lanvaro.bbs.domain.interactor.surprise;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GoodsBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetRootGoodsUseCase extends UseCase<RespStatus<CommonList<GoodsBean>>, GetRootGoodsUseCase.Params> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetRootGoodsUseCase(){

	}

	@Override
	public Flowable<RespStatus<CommonList<GoodsBean>>> buildUseCaseObservable(Params params) {
		// Of the four filter slots only the third, categoryId, is filled and the rest are null;
		// GetGoodsListUseCase instead calls getGoodsListByCategory.
		return mMobileRepository.getGoodsList(params.pageNum, params.pageSize, null, null, params.categoryId, null);
	}

	/**
	 * Immutable holder, created only through get because its constructor is private.
	 */
	public static final class Params {

		private final int pageNum;
		private final int pageSize;
		private final String categoryId;

		private Params(int pageNum, int pageSize, String categoryId) {
			this.pageNum = pageNum;
			this.pageSize = pageSize;
			this.categoryId = categoryId;
		}

		public static Params get(int pageNum, int pageSize, String categoryId) {
			return new Params(pageNum, pageSize, categoryId);
		}
	}
}
