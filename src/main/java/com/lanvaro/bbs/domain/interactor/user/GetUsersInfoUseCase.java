/*
 * Searches users by name one page at a time. Params.get packs page number, page size and name, and
 * buildUseCaseObservable passes them to MobileRepository.getUserInfoByName, returning a list of
 * UserInfo.
 */
package com.lanvaro.bbs.domain.interactor.user;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.entity.UserInfo;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetUsersInfoUseCase extends UseCase<RespStatus<CommonList<UserInfo>>, GetUsersInfoUseCase.Params> {

    @Inject MobileRepository mMobileRepository;
    @Inject public GetUsersInfoUseCase() {}

    @Override public Flowable<RespStatus<CommonList<UserInfo>>> buildUseCaseObservable(Params params) {
        // A null Params throws NullPointerException here; the name is forwarded without trimming
        // or checks.
        return mMobileRepository.getUserInfoByName(params.pageNum,params.pageSize,params.name);
    }

    /**
     * It is immutable and built only through get, since the constructor is private; the outer
     * class reads its private fields directly, which Java allows for nested classes.
     */
    public static final class Params {

        private final int pageNum;
        private final int pageSize;
        private final String name;

        private Params(int pageNum, int pageSize, String name) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.name = name;
        }

        public static Params get(int pageNum, int pageSize, String name) {
            return new Params(pageNum, pageSize,name);
        }
    }
}
