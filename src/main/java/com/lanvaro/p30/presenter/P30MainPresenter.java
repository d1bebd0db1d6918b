/*
 * Loads a paged list of game keyboard configurations and uploads a locally built configuration
 * together with its two images, reporting results to an attached view. attach stores the view and,
 * when the cache holds no upload token, requests one in the background. loadFreshData sets the
 * page counter to 1, and each later loadMoreData advances it, so paging starts from a fresh load.
 * uploadConfig copies content URIs to local files, uploads the source image and then the preview
 * image, turns the two returned keys into URLs and saves the configuration. Every shown onNext,
 * and the upload's onError, checks that the view is still set, because detach clears it.
 */
package com.lanvaro.p30.presenter;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.data.cache.IntelligentCache;
import com.lanvaro.bbs.data.util.RxSchedulersHelper;
import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.di.scope.CommonScope;
import com.lanvaro.common.util.RxUploadFunction;
import com.lanvaro.common.util.SubscriberLog;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@CommonScope
public class P30MainPresenter implements P30MainContract.Presenter {

    /**
     * Read once in attach, under the key that IntelligentCache.getKeyOfKeep builds, to reuse an
     * upload token that is already stored.
     */
    @Inject
    Cache<String, Object> extras;

    @Inject
    GetQiNiuTokenUseCase getQiNiuTokenUseCase;

    @Inject
    GetGameConfigUseCase getUseCase;

    @Inject
    SaveGameConfigUseCase saveUseCase;

    @Inject
    UploadManager uploadManager;

    @Inject
    Application application;

    /**
     * Holds the last configuration built by uploadConfig; the upload pipeline itself works on that
     * method's final local copy.
     */
    private GameConfig gameConfig;

    private P30MainContract.View view;

    private final int pageSize = 10;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA);
    /**
     * Set to 1 by loadFreshData and raised before each loadMoreData request, so the pages asked
     * for run 1, 2, 3 and so on.
     */
    private int pageNum;

    /**
     * Comes from the cache or from the token request started in attach, and is handed to every
     * RxUploadFunction when an upload starts.
     */
    private String token;

    @Inject
    public P30MainPresenter() {
    }

    @Override
    public void attach(P30MainContract.View view) {
        this.view = view;
        // TextUtils.isEmpty is true for both null and "", so either case triggers a network
        // request for a new token.
        token = (String) extras.get(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_QINIU_TOKEN"));
        if (TextUtils.isEmpty(token)) {
            getQiNiuTokenUseCase.execute(new SubscriberLog<RespStatus<String>>() {
                @Override
                public void onNext(RespStatus<String> stringRespStatus) {
                    // Only a 200 status replaces the token; any other response leaves the current
                    // value unchanged.
                    if (stringRespStatus.getStatus() == 200) {
                        token = stringRespStatus.getContent();
                    }
                }
            });
        }
    }

    @Override
    public void detach() {
        // Pending callbacks test for null, so once the view is cleared they skip their UI calls.
        this.view = null;
    }

    @Override
    public void loadFreshData() {
        pageNum = 1;
        getUseCase.execute(GetGameConfigUseCase.Params.get(pageNum, pageSize, 10)
                , new SubscriberLog<RespStatus<CommonList<GameConfig>>>() {
                    @Override
                    public void onNext(RespStatus<CommonList<GameConfig>> commonListRespStatus) {
                        // The response can arrive after detach, so the view is checked before use.
                        if (view != null) {
                            if (commonListRespStatus.getStatus() == 200) {
                                view.showFreshData(commonListRespStatus.getContent().getList());
                            } else {
                                view.showMessage(commonListRespStatus.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void loadMoreData() {
        // The pre-increment makes the first call after a fresh load request page 2, and the
        // counter advances even when that request fails.
        getUseCase.execute(GetGameConfigUseCase.Params.get(++pageNum, pageSize, 10)
                , new SubscriberLog<RespStatus<CommonList<GameConfig>>>() {
                    @Override
                    public void onNext(RespStatus<CommonList<GameConfig>> commonListRespStatus) {
                        if (view != null) {
                            if (commonListRespStatus.getStatus() == 200) {
                                view.showMoreData(commonListRespStatus.getContent().getList());
                            } else {
                                view.showMessage(commonListRespStatus.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void uploadConfig(LocalGameConfig config, int type) {
        // A new object is built on each call, and it is kept final so the lambdas below capture
        // this call's instance.
        final GameConfig gameConfig = new GameConfig();
        this.gameConfig = gameConfig;
        gameConfig.setKeyboardName(config.getConfigName());
        gameConfig.setKeboardValue(config.getConfigJson());
        gameConfig.setWidth(config.getWidth());
        gameConfig.setHeigh(config.getHeight());
        gameConfig.setDriveType(10);
        gameConfig.setType(type);
        gameConfig.setGameId(1);
        gameConfig.setStatus(2);
        gameConfig.setFilePath("Android/p30");
        // The source image is emitted first and the preview second; concatMap keeps that order, so
        // the buffered list has the source key at index 0 and the preview key at index 1.
        Flowable.fromArray(config.getSourceImg(), config.getPreviewImg())
                .concatMap((String s) -> {
                    // content URIs are copied to a local file before uploading
                    if (s.startsWith("content://")) {
                        // The content URI is replaced by the path of a local copy, because the
                        // upload is given a file path.
                        s = copyUriToExternalFilesDir(Uri.parse(s));
                    }
                    // Each image is sent as a separate Flowable. With concatMap, the preview
                    // upload starts only after the source upload completes.
                    return Flowable.create(new RxUploadFunction(s, token, uploadManager), BackpressureStrategy.ERROR);
                })
                .buffer(2)
                .flatMap((List<String> strings) -> {
                    // buffer(2) has gathered both upload results into one list, so the save below
                    // runs only after both images are uploaded.
                    gameConfig.setBackgroundUrl(TextUtils.concat("http://img.cdn-host.example/", strings.get(0)).toString());
                    gameConfig.setImageUrl(TextUtils.concat("http://img.cdn-host.example/", strings.get(1)).toString());
                    return saveUseCase.buildUseCaseObservable(gameConfig);
                })
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new SubscriberLog<RespStatus<GameConfig>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures in copying, uploading or saving all end here and are shown to
                        // the view as a message.
                        if (view != null) {
                            view.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(RespStatus<GameConfig> gameConfigRespStatus) {
                        if (view != null) {
                            if (gameConfigRespStatus.getStatus() == 200) {
                                // The view receives the id that the save response returns.
                                view.saveSuccess(gameConfigRespStatus.getContent().getId());
                            } else {
                                view.showMessage(gameConfigRespStatus.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Streams the URI's content through the content resolver into the app's external Pictures
     * directory as upload_ plus the current time plus .jpg. It returns the absolute path of the
     * copy, or "" after printing the stack trace when an exception is thrown.
     */
    private String copyUriToExternalFilesDir(Uri uri) {
        try {
            InputStream inputStream = application.getContentResolver().openInputStream(uri);
            File storePath = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String fileName = "upload_" + format.format(new Date());
            File outputFile = new File(storePath + File.separator + fileName + ".jpg");
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            BufferedInputStream inputStream1 = new BufferedInputStream(inputStream);
            byte[] bytes = new byte[1024];
            // read returns -1 at end of stream, so the loop stops there. Each pass writes exactly
            // the count of bytes read, up to 1024.
            for (int count = inputStream1.read(bytes); count > 0; count = inputStream1.read(bytes)) {
                outputStream.write(bytes, 0, count);
                outputStream.flush();
            }
            // The output is closed before the path is returned, so the file is complete on disk
            // when the upload reads it.
            outputStream.close();
            inputStream1.close();
            return outputFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
