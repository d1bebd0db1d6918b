/*
 * Looks up logistics info. Params pairs a logistics number with a vendor string, and
 * buildUseCaseObservable passes them to the repository in number-then-vendor order and returns its
 * Flowable unchanged.
 */
package com.lanvaro.bbs.domain.interactor.order;

import com.lanvaro.bbs.domain.entity.LogisticsBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetLogisticsUseCase extends UseCase<RespStatus<LogisticsBean>, GetLogisticsUseCase.Params> {
    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetLogisticsUseCase() {
    }
    @Override
    public Flowable<RespStatus<LogisticsBean>> buildUseCaseObservable(Params params) {
        return mMobileRepository.getLogistics(params.logisticsNumber, params.logisticsVendor);
    }

    public static final class Params {
        private final String logisticsNumber;
        private final String logisticsVendor;

        private Params(String logisticsNumber, String logisticsVendor) {
            this.logisticsNumber = logisticsNumber;
            this.logisticsVendor = logisticsVendor;
        }

        /**
         * This static factory is the only entry point, since the constructor is private. Both
         * strings are stored without validation, so swapped arguments would silently query with
         * the wrong values.
         */
        public static Params get(String logisticsNumber, String logisticsVendor) {
            return new Params(logisticsNumber, logisticsVendor);
        }
    }
}
