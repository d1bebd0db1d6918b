/*
 * Deletes an address by passing the caller's string parameter to the repository's delAddress call
 * and returning the resulting status stream as this use case's observable.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DelAddressUseCase extends UseCase<RespStatus, String> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public DelAddressUseCase(){

	}

	@Override
	public Flowable<RespStatus> buildUseCaseObservable(String params) {
		return mMobileRepository.delAddress(params);
	}

}
