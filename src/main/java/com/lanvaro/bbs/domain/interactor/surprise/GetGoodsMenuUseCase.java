/*
 * Loads the child goods categories under a parent id and returns the repository's status-wrapped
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

public class GetGoodsMenuUseCase extends UseCase<RespStatus<CommonList<GoodsCategory>>, String> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetGoodsMenuUseCase(){

	}

	@Override
	public Flowable<RespStatus<CommonList<GoodsCategory>>> buildUseCaseObservable(String parentId) {
		// Uses the one-argument getGoodsCategories overload, whereas GetCategoriesUseCase calls
		// the three-argument form.
		return mMobileRepository.getGoodsCategories(parentId);
	}

}
