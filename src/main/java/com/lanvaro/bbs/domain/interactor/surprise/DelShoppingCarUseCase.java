/*
 * Deletes a shopping-cart entry by passing the caller's string parameter straight to the
 * repository's delShoppingCar call and returning the resulting status stream; the repository field
 * is set by injection after construction.
 */
package com.lanvaro.bbs.domain.interactor.surprise;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DelShoppingCarUseCase extends UseCase<RespStatus, String> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public DelShoppingCarUseCase(){

	}

	@Override
	public Flowable<RespStatus> buildUseCaseObservable(String params) {
		return mMobileRepository.delShoppingCar(params);
	}

}
