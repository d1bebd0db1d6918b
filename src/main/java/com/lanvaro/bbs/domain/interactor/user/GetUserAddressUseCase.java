/*
 * Fetches all of the user's delivery addresses by returning the Flowable from
 * MobileRepository.getAllAddress unchanged; no input is taken.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.AddressBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取用户所有收货地址
 */
public class GetUserAddressUseCase extends UseCase<RespStatus<List<AddressBean>>, Void> {

    @Inject MobileRepository mMobileRepository;
    @Inject public GetUserAddressUseCase() {}

    /**
     * The Void argument can only be null and is never read; the injected repository must be set
     * before this runs.
     */
    @Override public Flowable<RespStatus<List<AddressBean>>> buildUseCaseObservable(Void params) {
        return mMobileRepository.getAllAddress();
    }

}
