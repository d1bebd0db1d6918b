/*
 * Backs the post-moment screen. loadCircles fetches every circle page into one list and publishes
 * it through circleData. postImage gets an upload token, uploads each image, then saves the moment
 * with the uploaded image URLs. Results reach the UI only through the three LiveData fields, as
 * the full circle list, a success flag or an error message. Dependencies are injected in the
 * constructor, so every method can use them at once.
 */
package com.lanvaro.p20.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.data.cache.IntelligentCache;
import com.lanvaro.bbs.data.util.RxSchedulersHelper;
import com.lanvaro.bbs.domain.entity.CircleBean;
import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.ImageItem;
import com.lanvaro.bbs.domain.entity.MomentBean;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.discover.GetCircleUseCase;
import com.lanvaro.bbs.domain.interactor.discover.SaveMomentUseCase;
import com.lanvaro.bbs.domain.interactor.user.AddScoreUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.util.RxUploadFunction;
import com.lanvaro.common.util.SubscriberLog;
import com.lanvaro.p20.di.DaggerP20Component;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 发布动态ViewModel
 */
public class PostViewModel extends ViewModel {

    /**
     * Every field is written with postValue, so callbacks on background threads can publish
     * results.
     */
    public final MutableLiveData<List<CircleBean>> circleData = new MutableLiveData<>();
    public final MutableLiveData<String> msgData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> stateData = new MutableLiveData<>();

    @Inject
    GetCircleUseCase circleUseCase;
    @Inject
    Cache<String, Object> extras;
    @Inject
    GetQiNiuTokenUseCase imageUseCase;
    @Inject
    UploadManager uploadManager;
    @Inject
    SaveMomentUseCase saveUseCase;
    @Inject
    AddScoreUseCase addScoreUseCase;

    /**
     * Collects pages across loadCircle calls; this same list instance is what circleData receives.
     */
    private final List<CircleBean> circleList = new ArrayList<>();
    /**
     * Set by getImageTokenFlowable and read by the upload step, which runs only after the token
     * has been emitted.
     */
    private String imageToken;

    public PostViewModel() {
        // Fills the @Inject fields from a component built on the shared base component.
        DaggerP20Component.builder().baseAppComponent(ComponentHolder.instance.getBaseComponent()).build().inject(this);
    }

    /**
     * 获取所有分类
     */
    public void loadCircles() {
        // Clearing first keeps a repeated load from appending to the previous result.
        circleList.clear();
        loadCircle(1);
    }

    private void loadCircle(int page) {
        // Requests pages of 10 and recurses on the next page number until hasNextPage is false.
        // With 23 circles it requests pages 1, 2 and 3 and posts once with all 23. A non-200
        // status posts the message and stops without posting the partial list.
        circleUseCase.execute(GetCircleUseCase.Params.get(page, 10), new SubscriberLog<RespStatus<CommonList<CircleBean>>>() {
            @Override
            public void onNext(RespStatus<CommonList<CircleBean>> value) {
                if (value.getStatus() == 200) {
                    circleList.addAll(value.getContent().getList());
                    if (value.getContent().isHasNextPage()) {
                        loadCircle(value.getContent().getPageNum() + 1);
                    } else {
                        circleData.postValue(circleList);
                    }
                } else {
                    msgData.postValue(value.getMessage());
                }
            }
        });
    }

    /**
     * 发布动态
     */
    public void postImage(String title, CircleBean circle,
                          String configName, String configure, List<String> images) {

        MomentBean bean = new MomentBean();
        bean.setContent(title);
        bean.setNowCircleId(circle.getId());
        bean.setCircleName(circle.getCircleName());
        bean.setConfigureName(configName);
        bean.setConfigure(configure);

        bean.setDeviceType(11);

        // concatMap uploads one image at a time in list order, and buffer(images.size()) gathers
        // all resulting items into one list, so three paths lead to a single save with three
        // items.
        getImageTokenFlowable()
                .flatMap(token -> Flowable.fromIterable(images))
                .concatMap(uri -> Flowable.create(new RxUploadFunction(uri, imageToken, uploadManager), BackpressureStrategy.ERROR))
                .flatMap(uri -> {
                    ImageItem item = new ImageItem();
                    // Each uploaded key becomes an ImageItem whose URL is a fixed host prefix
                    // followed by the key.
                    item.setImageUrl("http://img.example/" + uri);
                    return Flowable.just(item);
                })
                .buffer(images.size())
                .flatMap(imgs -> {
                    // Runs once for the buffered batch and returns the save request as the next
                    // stage of the same chain.
                    bean.setCnowImgList(imgs);
                    return saveUseCase.buildUseCaseObservable(bean);
                })
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new SubscriberLog<RespStatus>() {
                    @Override
                    public void onNext(RespStatus value) {
                        if (value.getStatus() == 200) {
                            stateData.postValue(true);
                        } else {
                            msgData.postValue(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure at any stage, including the token fetch or an upload, ends the
                        // chain here, and its message is posted.
                        super.onError(t);
                        Timber.d("postImage error:%s", t.getMessage());
                        msgData.postValue(t.getMessage());
                    }
                });
    }

    private Flowable<String> getImageTokenFlowable() {
        // Uses the token cached under a keep key when one exists; otherwise it fetches a token and
        // caches it so later posts skip the request.
        imageToken = (String) extras.get(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_QINIU_TOKEN"));
        if (imageToken != null) {
            return Flowable.just(imageToken);
        } else {
            return imageUseCase.buildUseCaseObservable(null)
                    .flatMap(value -> {
                        if (value.getStatus() == 200) {
                            imageToken = value.getContent();
                            extras.put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_QINIU_TOKEN"), imageToken);

                            return Flowable.just(imageToken);
                        } else {
                            // A non-200 token response becomes an error, which stops the chain
                            // before any image is uploaded.
                            return Flowable.error(new Exception(value.getMessage()));
                        }
                    });
        }
    }

}
