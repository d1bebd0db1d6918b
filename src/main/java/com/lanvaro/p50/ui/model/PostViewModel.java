/*
 * Backs a post-composing screen: it loads every circle page by page into one list, and it
 * publishes a moment after uploading its local images. Results reach the UI only through the three
 * LiveData fields, which are written with postValue so background callbacks can update them.
 * postImage chains getImageTokenFlowable, the image uploads and the save use case into one stream.
 * The imageToken field shared with the upload step is filled in before any upload starts.
 * Dependencies are injected in the constructor, so the view model is ready as soon as it is built.
 */
package com.lanvaro.p50.ui.model;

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
import com.lanvaro.p50.di.DaggerP50Component;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

import timber.log.Timber;

public class PostViewModel extends ViewModel {
    /**
     * Receives the full accumulated circle list once the last page is loaded. It is the same list
     * object that loadCircles later clears in place.
     */
    public final MutableLiveData<List<CircleBean>> circleData = new MutableLiveData<>();
    /**
     * Carries server error messages and stream error text from both loadCircles and postImage.
     */
    public final MutableLiveData<String> msgData = new MutableLiveData<>();
    /**
     * Set to true only when the moment save answers with status 200.
     */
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
    //私有成员
    private String imageToken;
    /**
     * Accumulator for paging. A fresh load must go through loadCircles so that earlier pages are
     * dropped first.
     */
    private final List<CircleBean> circleList = new ArrayList<>();

    public PostViewModel() {
        DaggerP50Component.builder().baseAppComponent(ComponentHolder.instance.getBaseComponent()).build().inject(this);
    }

    public void loadCircles() {
        circleList.clear();
        loadCircle(1);
    }

    // Collects every page into circleList and posts the whole list after the last page
    private void loadCircle(int pageNum) {
        // Requests pages of 10, and each page's callback starts the next request, so pages arrive
        // strictly one after another. Example: with 25 circles, pages 1, 2 and 3 are fetched, and
        // 25 items are posted after page 3 reports no next page.
        circleUseCase.execute(GetCircleUseCase.Params.get(pageNum, 10), new SubscriberLog<RespStatus<CommonList<CircleBean>>>() {
            @Override
            public void onNext(RespStatus<CommonList<CircleBean>> commonListRespStatus) {
                if (commonListRespStatus.getStatus() == 200) {
                    circleList.addAll(commonListRespStatus.getContent().getList());
                    if (commonListRespStatus.getContent().isHasNextPage()) {
                        loadCircle(commonListRespStatus.getContent().getPageNum() + 1);
                    } else {
                        circleData.postValue(circleList);
                    }
                } else {
                    // On a non-200 page the paging stops, and the items already collected are not
                    // posted.
                    msgData.postValue(commonListRespStatus.getMessage());
                }
            }
        });
    }

    public void postImage(String content, CircleBean circle, String gameConfName, String configure, List<String> localImages) {
        MomentBean moment = new MomentBean();
        moment.setContent(content);
        moment.setNowCircleId(circle.getId());
        moment.setCircleName(circle.getCircleName());
        moment.setConfigureName(gameConfName);
        moment.setConfigure(configure);
        moment.setDeviceType(12);
        // The token stream emits once, then concatMap uploads each local path in list order,
        // waiting for one upload to finish before starting the next. The upload reads the
        // imageToken field rather than the emitted token. This works because getImageTokenFlowable
        // sets that field before it emits.
        getImageTokenFlowable().flatMap(token -> Flowable.fromIterable(localImages)).concatMap(s -> Flowable.create(new RxUploadFunction(s, imageToken, uploadManager),
                BackpressureStrategy.ERROR)).flatMap(s -> {
            ImageItem item = new ImageItem();
            item.setImageUrl("http://img.cdn-host.example/" + s);
            return Flowable.just(item);
        }).buffer(localImages.size()).flatMap(imageItems -> {
            moment.setCnowImgList(imageItems);
            return saveUseCase.buildUseCaseObservable(moment);
        }).compose(RxSchedulersHelper.io_main()).subscribe(new SubscriberLog<RespStatus>() {
            @Override
            public void onNext(RespStatus respStatus) {
                if (respStatus.getStatus() == 200) {
                    stateData.postValue(true);
                } else {
                    msgData.postValue(respStatus.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure in the chain, including a token error or a failed upload, ends here
                // and its text is shown through msgData. The buffer never emits after an error, so
                // no save with part of the images happens.
                super.onError(e);
                Timber.d("postImage error:%s", e.getMessage());
                msgData.postValue(e.getMessage());
            }
        });
    }

    private Flowable<String> getImageTokenFlowable() {
        // A cached token skips the network call. The key is wrapped by getKeyOfKeep, and the same
        // wrapped key is used when storing.
        imageToken = (String) extras.get(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_QINIU_TOKEN"));
        if (imageToken != null) {
            return Flowable.just(imageToken);
        } else {
            return imageUseCase.buildUseCaseObservable(null).flatMap(new io.reactivex.functions.Function<RespStatus<String>, Publisher<String>>() {
                @Override
                public Publisher<String> apply(RespStatus<String> respStatus) {
                    // On status 200 the token is kept both in the field and in the cache, so later
                    // posts reuse it. Any other status turns into an error that carries the server
                    // message.
                    if (respStatus.getStatus() == 200) {
                        imageToken = respStatus.getContent();
                        extras.put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_QINIU_TOKEN"), imageToken);
                        return Flowable.just(imageToken);
                    }
                    return Flowable.error(new Exception(respStatus.getMessage()));
                }
            });
        }
    }
}
