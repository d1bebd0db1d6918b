/*
 * Fetches a recommendation list for the banner slot; the Void parameter is ignored and the
 * repository's status-wrapped list stream is returned.
 */
package com.lanvaro.bbs.domain.interactor.surprise;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RecommBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetBannerUseCase extends UseCase<RespStatus<CommonList<RecommBean>>, Void> {

	@Inject
	MobileRepository mMobileRepository;

	@Inject
	public GetBannerUseCase(){

	}

	@Override
	public Flowable<RespStatus<CommonList<RecommBean>>> buildUseCaseObservable(Void param) {
		// The key string picks which recommendation slot is read; the two zero arguments are
		// passed as they stand.
		return mMobileRepository.getRecommList(0, 0, "surprise-banner");
	}

}
