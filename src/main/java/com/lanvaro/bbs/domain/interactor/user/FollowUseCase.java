/*
 * Follows a user: the user id string goes unchanged to the repository's follow call, and its
 * status stream is returned; the repository arrives by field injection.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class FollowUseCase extends UseCase<RespStatus, String> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public FollowUseCase(){

	}

	@Override
	public Flowable<RespStatus> buildUseCaseObservable(String userId) {
		return mMobileRepository.follow(userId);
	}

}
