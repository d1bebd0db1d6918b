/*
 * Reads one page of the shopping cart: Params carries page number and page size, which go
 * unchanged to the repository's cart query.
 */
package com.lanvaro.bbs.domain.interactor.surprise;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.ShoppingCarItem;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetShoppingCarUseCase extends UseCase<RespStatus<CommonList<ShoppingCarItem>>, GetShoppingCarUseCase.Params> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetShoppingCarUseCase(){

	}

	@Override
	public Flowable<RespStatus<CommonList<ShoppingCarItem>>> buildUseCaseObservable(Params params) {
		// No validation happens here, so zero or negative page values reach the repository as
		// given.
		return mMobileRepository.getShoppingCar(params.pageNum, params.pageSize);
	}

	/**
	 * Immutable pair, created only through get because the constructor is private.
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
