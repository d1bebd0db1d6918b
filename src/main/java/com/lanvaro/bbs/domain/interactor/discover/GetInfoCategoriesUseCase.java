/*
 * Fetches the full InfoCategory list from MobileRepository.getInfoCategories with no input;
 * callers pass null for the Void parameter.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.InfoCategory;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class GetInfoCategoriesUseCase extends UseCase<RespStatus<List<InfoCategory>>, Void > {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetInfoCategoriesUseCase() {
    }

    @Override
    public Flowable<RespStatus<List<InfoCategory>>> buildUseCaseObservable(Void voids) {
        // No paging or filter is passed, so every call requests the same list.
        return mMobileRepository.getInfoCategories();
    }
}
