/*
 * Loads FAQ categories and a paged list of questions through two injected use cases, and publishes
 * successful results to LiveData. Callers set the filter fields first, then call refresh to fetch
 * page 1 and loadMore for each following page. Every request sends the current filters with a page
 * size of 10. Only responses with status 200 are posted; any other status leaves the LiveData
 * unchanged.
 */
package com.lanvaro.play.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.QuestionBean;
import com.lanvaro.bbs.domain.entity.QuestionCategory;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.device.GetQuestionCategoryUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetQuestionUseCase;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.util.SubscriberLog;
import com.lanvaro.play.di.DaggerPlayComponent;

import java.util.List;

import javax.inject.Inject;

public class FaqViewModel extends ViewModel {

    @Inject
    GetQuestionCategoryUseCase categoryUseCase;
    @Inject
    GetQuestionUseCase questionUseCase;
    {
        DaggerPlayComponent.builder().baseAppComponent(ComponentHolder.instance.getBaseComponent()).build().inject(this);
    }

    public final MutableLiveData<List<QuestionCategory>> categoriesData = new MutableLiveData<>();
    public final MutableLiveData<CommonList<QuestionBean>> questionsData = new MutableLiveData<>();

    /**
     * 获取帮助分组
     */
    public void loadCategories() {
        categoryUseCase.execute(null, new SubscriberLog<RespStatus<List<QuestionCategory>>>() {
            @Override
            public void onNext(RespStatus<List<QuestionCategory>> listRespStatus) {
                if (listRespStatus.getStatus() == 200) {
                    // Publishes only the children of the first entry in the returned list, not the
                    // top-level list itself.
                    categoriesData.postValue(listRespStatus.getContent().get(0).getChildren());
                }
            }
        });
    }

    /**
     * Filters start as null and are sent as null until their setters run; once set, they carry
     * over across refresh and loadMore.
     */
    private String id = null;
    private Integer deviceType = null;
    private Integer questionSort = null;
    private String questionName = null;

    /**
     * Last requested page: refresh resets it to 1 and loadMore pre-increments it, so refresh
     * followed by two loadMore calls requests pages 1, 2 and 3.
     */
    private int pageNum;

    public void setId(String id) {
        this.id = id;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setQuestionSort(int questionSort) {
        this.questionSort = questionSort;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    /**
     * 刷新
     */
    public void refresh() {
        pageNum = 1;
        loadQuestion(pageNum);
    }

    /**
     * 加载更多
     */
    public void loadMore(){
        // The counter advances before the request is sent, so it moves on whatever that page's
        // response turns out to be.
        loadQuestion(++pageNum);
    }

    private void loadQuestion(int pageNum) {
        questionUseCase.execute(GetQuestionUseCase.Params.get(pageNum, 10, id, deviceType, questionSort, questionName), new SubscriberLog<RespStatus<CommonList<QuestionBean>>>() {
            @Override
            public void onNext(RespStatus<CommonList<QuestionBean>> listRespStatus) {
                if (listRespStatus.getStatus() == 200) {
                    questionsData.postValue(listRespStatus.getContent());
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        categoryUseCase.dispose();
    }
}
