/*
 * Retrieves invite data with no input; the Void parameter, named userInfo, is ignored and the
 * repository's getInviteCode stream is returned directly.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.InviteData;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetInviteCodeUseCase extends UseCase<RespStatus<InviteData>, Void> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetInviteCodeUseCase(){

	}

	@Override
	public Flowable<RespStatus<InviteData>> buildUseCaseObservable(Void userInfo) {
		return mMobileRepository.getInviteCode();
	}

}
