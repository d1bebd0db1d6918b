/*
 * Fetches the details of one goods item by id; the result comes back as a status-wrapped list type
 * rather than a single bean, so callers take the item out of that list.
 */
package com.lanvaro.bbs.domain.interactor.surprise;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GoodsBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetGoodsDetailUseCase extends UseCase<RespStatus<CommonList<GoodsBean>>, String> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetGoodsDetailUseCase(){

	}

	@Override
	public Flowable<RespStatus<CommonList<GoodsBean>>> buildUseCaseObservable(String goodsId) {
		return mMobileRepository.getGoodsDetail(goodsId);
	}

}
