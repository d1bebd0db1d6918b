/*
 * Loads goods categories narrowed by one category id and returns the repository's status-wrapped
 * category list stream.
 */
package com.lanvaro.bbs.domain.interactor.surprise;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GoodsCategory;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetCategoriesUseCase extends UseCase<RespStatus<CommonList<GoodsCategory>>, String> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetCategoriesUseCase(){

	}

	@Override
	public Flowable<RespStatus<CommonList<GoodsCategory>>> buildUseCaseObservable(String categoryId) {
		// Only the third filter is set and the first two stay null, so a null categoryId makes the
		// same call as GetRootCategoriesUseCase.
		return mMobileRepository.getGoodsCategories(null, null, categoryId);
	}

}
