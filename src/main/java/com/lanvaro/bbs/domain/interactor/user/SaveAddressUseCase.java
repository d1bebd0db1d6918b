/*
 * Saves an address by passing the given AddressBean straight to MobileRepository.saveAddress and
 * returning its Flowable of a raw RespStatus.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.AddressBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 保存地址信息
 */
public class SaveAddressUseCase extends UseCase<RespStatus, AddressBean> {

    @Inject MobileRepository mMobileRepository;
    @Inject public SaveAddressUseCase() {}

    /**
     * The bean is forwarded as given, with no validation in this class.
     */
    @Override public Flowable<RespStatus> buildUseCaseObservable(AddressBean params) {
        return mMobileRepository.saveAddress(params);
    }

}
