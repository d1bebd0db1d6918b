/*
 * Saves a shopping-cart item by passing the given ShoppingCarItem to the repository and returning
 * its status stream; with DelShoppingCarUseCase and GetShoppingCarUseCase it covers writing,
 * removing and reading the cart.
 */
package com.lanvaro.bbs.domain.interactor.surprise;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.ShoppingCarItem;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SaveShoppingCarUseCase extends UseCase<RespStatus, ShoppingCarItem> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public SaveShoppingCarUseCase(){

	}

	@Override
	public Flowable<RespStatus> buildUseCaseObservable(ShoppingCarItem params) {
		return mMobileRepository.saveShoppingCar(params);
	}

}
