/*
 * Builds the stream that loads one page of QuestionBean entries, filtered by optional criteria.
 * buildUseCaseObservable passes all six Params values, in order, to MobileRepository.getQuestions,
 * with no defaults or changes applied here. The repository is assigned by field injection after
 * construction and must be present before this method runs.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.QuestionBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetQuestionUseCase extends UseCase<RespStatus<CommonList<QuestionBean>>, GetQuestionUseCase.Params> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetQuestionUseCase() {
    }

    @Override
    public Flowable<RespStatus<CommonList<QuestionBean>>> buildUseCaseObservable(Params params) {

        // The argument order must match getQuestions: page number, page size, id, device type,
        // sort, then name. Swapping id and questionName would still compile because both are
        // Strings. A null params throws NullPointerException.
        return mMobileRepository.getQuestions(params.pageNum, params.pageSize, params.id, params.deviceType, params.questionSort, params.questionName);
    }

    public static final class Params {
        private final int pageNum;
        private final int pageSize;
        private final String id;

        /**
         * These boxed Integers, together with the String fields, may be null. The nulls are
         * forwarded unchanged, so how a missing filter is treated depends on the repository.
         */
        private final Integer deviceType;
        private final Integer questionSort;
        private final String questionName;

        private Params(int pageNum, int pageSize, String id, Integer deviceType, Integer questionSort, String questionName) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.id = id;
            this.deviceType = deviceType;
            this.questionSort = questionSort;
            this.questionName = questionName;
        }

        /**
         * This is the only public way to build Params. It keeps all six values as given, with no
         * range check on pageNum or pageSize.
         */
        public static Params get(int pageNum, int pageSize, String id, Integer deviceType, Integer questionSort, String questionName) {
            return new Params(pageNum, pageSize, id, deviceType, questionSort, questionName);
        }
    }
}
