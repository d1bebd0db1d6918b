/*
 * Requests goods categories with no filter at all and returns the repository's status-wrapped
 * category list stream; the Void parameter is ignored.
 */
package com.lanvaro.bbs.domain.interactor.surprise;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GoodsCategory;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetRootCategoriesUseCase extends UseCase<RespStatus<CommonList<GoodsCategory>>, Void> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetRootCategoriesUseCase(){

	}

	@Override
	public Flowable<RespStatus<CommonList<GoodsCategory>>> buildUseCaseObservable(Void param) {
		// All three filters are null, the same call GetCategoriesUseCase makes when it is given a
		// null id.
		return mMobileRepository.getGoodsCategories(null, null, null);
	}

}
