/*
 * Presenter that loads pages of saved game configurations into a view and uploads a local
 * configuration together with its two images. attach stores the view and takes the upload token
 * from a cache, fetching it asynchronously when it is missing. loadFreshData resets the page
 * counter and loadMoreData moves it forward. uploadConfig uploads the source image and then the
 * preview image in order, turns the two results into URLs, and saves the record. Every callback
 * checks the view field, so results that arrive after detach are dropped.
 */
package com.lanvaro.k30.presenter;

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
import java.util.Locale;

import javax.inject.Inject;

@CommonScope
public class K30MainPresenter implements K30MainContract.Presenter {

    /**
     * Read only in attach, to look up a stored upload token; this class never writes to it.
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
     * Injected fields are set only after this constructor returns, so it must not use them; it
     * only assigns the final page size.
     */
    @Inject
    public K30MainPresenter() {
        pageSize = 10;
    }

    private K30MainContract.View view;
    /**
     * Set either from the cache in attach or later by the async token callback, so uploadConfig
     * uses whatever value is present when it runs.
     */
    private String token;//七牛Token
    private int pageNum;//当前页码
    private final int pageSize;//每页数量

    @Override
    public void attach(K30MainContract.View view) {
        this.view = view;

        // The lookup uses the key form returned by IntelligentCache.getKeyOfKeep; a null or empty
        // result starts the network fetch below.
        token = (String) extras.get(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_QINIU_TOKEN"));
        if (TextUtils.isEmpty(token)) {
            getQiNiuTokenUseCase.execute(new SubscriberLog<RespStatus<String>>() {
                @Override
                public void onNext(RespStatus<String> status) {
                    // Only a 200 status sets the token; any other status leaves it unset and the
                    // view is not told.
                    if (status.getStatus() == 200) {
                        token = status.getContent();
                    }
                }
            });
        }
    }

    @Override
    public void detach() {
        // In-flight requests keep running; their callbacks see the null view and discard their
        // results.
        view = null;
    }

    @Override
    public void loadFreshData() {
        // After this reset, the next loadMoreData asks for page 2; a refresh followed by two more
        // loads requests pages 1, 2 and 3.
        pageNum = 1;
        getUseCase.execute(GetGameConfigUseCase.Params.get(1, 10, 9)
                , new SubscriberLog<RespStatus<CommonList<GameConfig>>>() {
                    @Override
                    public void onNext(RespStatus<CommonList<GameConfig>> status) {
                        if (view != null) {
                            if (status.getStatus() == 200) {
                                view.showFreshData(status.getContent().getList());
                            } else {
                                view.showMessage(status.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void loadMoreData() {
        // The pre-increment changes pageNum before the request is sent, so the counter has already
        // advanced whatever the response is.
        getUseCase.execute(GetGameConfigUseCase.Params.get(++pageNum, 10, 9)
                , new SubscriberLog<RespStatus<CommonList<GameConfig>>>() {
                    @Override
                    public void onNext(RespStatus<CommonList<GameConfig>> status) {
                        if (view != null) {
                            if (status.getStatus() == 200) {
                                view.showMoreData(status.getContent().getList());
                            } else {
                                view.showMessage(status.getMessage());
                            }
                        }
                    }
                });
    }

    private GameConfig gameConfig;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA);

    @Override
    public void uploadConfig(LocalGameConfig config, int type) {
        // Each call replaces the shared field. The flatMap step below writes both image URLs into
        // this call's own object before saving it.
        final GameConfig gameConfig = new GameConfig();
        this.gameConfig = gameConfig;
        gameConfig.setKeyboardName(config.getConfigName());
        gameConfig.setKeboardValue(config.getConfigJson());
        gameConfig.setWidth(config.getWidth());
        gameConfig.setHeigh(config.getHeight());
        gameConfig.setDriveType(9);
        gameConfig.setType(type);
        gameConfig.setGameId(1);
        gameConfig.setStatus(2);
        gameConfig.setFilePath("Android/k30");

        // 图片可能是内容Url 除了进行Key的拼接外 还是最好复制到外部存储 然后进行上传
        Flowable.fromArray(config.getSourceImg(), config.getPreviewImg())
                .concatMap(s -> {

                    if (s.startsWith("content://")) {
                        s = copyUriToExternalFilesDir(Uri.parse(s));
                    }

                    // Whatever RxUploadFunction emits for each image is what buffer(2) collects
                    // below.
                    return Flowable.create(
                            new RxUploadFunction(s, token, uploadManager),
                            BackpressureStrategy.ERROR);
                })
                .buffer(2)
                .flatMap(strings -> {
                    // buffer(2) passes a single two-element list, so keys [a, b] give the prefix
                    // plus a as background and the prefix plus b as image; if only one value
                    // arrives, get(1) throws and the error reaches onError.
                    gameConfig.setBackgroundUrl(
                            TextUtils.concat("http://images.example/", strings.get(0)).toString());
                    gameConfig.setImageUrl(
                            TextUtils.concat("http://images.example/", strings.get(1)).toString());

                    // The save observable is built directly rather than run through execute, so it
                    // becomes part of this chain and its RespStatus is what the subscriber
                    // receives.
                    return saveUseCase.buildUseCaseObservable(gameConfig);
                })
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new SubscriberLog<RespStatus<GameConfig>>() {
                    @Override
                    public void onError(Throwable t) {
                        // Failures from copying, uploading or saving all end up here as the
                        // throwable's message.
                        if (view != null) {
                            view.showMessage(t.getMessage());
                        }
                    }

                    @Override
                    public void onNext(RespStatus<GameConfig> status) {
                        if (view != null) {
                            if (status.getStatus() == 200) {
                                // On success the view receives the id of the GameConfig that was
                                // returned.
                                view.saveSuccess(status.getContent().getId());
                            } else {
                                view.showMessage(status.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Copies the stream behind a content URI into the app's external Pictures directory as
     * upload_<timestamp>.jpg and returns the absolute path, or an empty string if any step throws.
     */
    private String copyUriToExternalFilesDir(Uri uri) {
        FileOutputStream fos;
        BufferedOutputStream bos;
        BufferedInputStream bis;
        try {
            InputStream is = application.getContentResolver().openInputStream(uri);
            File dfile = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            String filename = "upload_" + format.format(new Date());
            File file = new File(dfile + File.separator, filename + ".jpg");
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bis = new BufferedInputStream(is);

            // Reads 1024-byte chunks until read returns -1 at end of stream; the len > 0 test also
            // stops the loop on a read of 0.
            byte[] bytes = new byte[1024];
            int len = bis.read(bytes);
            while (len > 0) {
                bos.write(bytes, 0, len);
                bos.flush();
                len = bis.read(bytes);
            }

            // Closing the buffered wrappers also closes the file stream and the content stream
            // beneath them.
            bos.close();
            bis.close();

            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
