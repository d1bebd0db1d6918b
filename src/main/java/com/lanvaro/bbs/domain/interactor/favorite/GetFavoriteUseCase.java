/*
 * Pages through favorites of one type. A caller builds Params with a page number, a page size and
 * a type. buildUseCaseObservable passes all three unchanged to the injected repository and returns
 * its Flowable without subscribing to it.
 */
package com.lanvaro.bbs.domain.interactor.favorite;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.FavoriteBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetFavoriteUseCase extends UseCase<RespStatus<CommonList<FavoriteBean>>, GetFavoriteUseCase.Params> {
    /**
     * The field is package-private so field injection can set it after construction. It stays null
     * until then, so building the observable before injection throws a NullPointerException.
     */
    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetFavoriteUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<FavoriteBean>>> buildUseCaseObservable(Params params) {
        return mMobileRepository.getFavoriteList(params.pageNum, params.pageSize, params.type);
    }

    public static final class Params {
        private final int pageNum;
        private final int pageSize;
        private final int type;

        private Params(int pageNum, int pageSize, int type) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.type = type;
        }

        public static Params get(int pageNum, int pageSize, int type) {
            return new Params(pageNum, pageSize, type);
        }
    }
}
