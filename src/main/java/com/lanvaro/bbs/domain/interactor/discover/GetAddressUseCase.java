/*
 * Fetches a list of AddressBean wrapped in RespStatus from MobileRepository.getAddressList, keyed
 * by one Integer input.
 */
package com.lanvaro.bbs.domain.interactor.discover;

import com.lanvaro.bbs.domain.entity.AddressBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class GetAddressUseCase extends UseCase<RespStatus<List<AddressBean>>,Integer> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetAddressUseCase() {
    }


    @Override
    public Flowable<RespStatus<List<AddressBean>>> buildUseCaseObservable(Integer isDefault) {
        // The boxed Integer is forwarded as given, so a caller may pass null and the repository
        // decides what that means.
        return mMobileRepository.getAddressList(isDefault);
    }


}
