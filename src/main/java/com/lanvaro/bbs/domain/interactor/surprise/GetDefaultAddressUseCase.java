/*
 * Reads the default address with no input; the result is still typed as a list, so callers take
 * the address out of that list and must allow for it being empty.
 */
package com.lanvaro.bbs.domain.interactor.surprise;

import com.lanvaro.bbs.domain.entity.AddressBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class GetDefaultAddressUseCase extends UseCase<RespStatus<List<AddressBean>>, Void> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetDefaultAddressUseCase(){

	}

	@Override
	public Flowable<RespStatus<List<AddressBean>>> buildUseCaseObservable(Void param) {
		// 1 requests the default address
		return mMobileRepository.getAddressList(1);
	}

}
