/*
 * Marks goods as a favorite: the string parameter and a fixed target type go to the repository's
 * favorite call, and its status stream becomes this use case's result.
 */
package com.lanvaro.bbs.domain.interactor.surprise;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class FavoriteGoodsUseCase extends UseCase<RespStatus, String> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public FavoriteGoodsUseCase(){

	}

	@Override
	public Flowable<RespStatus> buildUseCaseObservable(String params) {
		// 3 is the favorite target type used for goods
		return mMobileRepository.favorite(params, 3);
	}

}
