/*
 * Fetches the list of QuestionCategory entries for one String key. buildUseCaseObservable passes
 * the String parameter unchanged to MobileRepository.getQuestionCategories. The repository is
 * assigned by field injection after construction.
 */
package com.lanvaro.bbs.domain.interactor.device;

import com.lanvaro.bbs.domain.entity.QuestionCategory;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.UseCase;
import com.lanvaro.bbs.domain.repository.MobileRepository;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class GetQuestionCategoryUseCase extends UseCase<RespStatus<List<QuestionCategory>>, String> {

    @Inject
    MobileRepository mMobileRepository;

    @Inject
    public GetQuestionCategoryUseCase() {
    }

    @Override
    public Flowable<RespStatus<List<QuestionCategory>>> buildUseCaseObservable(String params) {
        // No check is made on params. A null or empty string reaches the repository as it is, and
        // whatever happens then is decided there.
        return mMobileRepository.getQuestionCategories(params);
    }
}
