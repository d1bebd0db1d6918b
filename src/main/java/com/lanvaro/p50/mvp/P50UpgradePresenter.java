/*
 * Fetches the latest firmware version record and downloads its file to the app's external
 * downloads folder. loadFirmware must succeed first: it stores the record in remoteVersion, and
 * download does nothing while that field is null. The download copies the response body to disk in
 * 1 KB chunks and reports a percentage after each chunk. When the copy finishes, it emits the file
 * path, which reaches the view through downloadComplete.
 */
package com.lanvaro.p50.mvp;

import android.app.Application;
import android.os.Environment;

import com.lanvaro.bbs.data.util.RxSchedulersHelper;
import com.lanvaro.bbs.domain.entity.RemoteVersion;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.utils.DownloadPicUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetLastVersionUseCase;
import com.lanvaro.common.util.SubscriberLog;

import io.reactivex.Flowable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import net.grandcentrix.tray.AppPreferences;

public class P50UpgradePresenter implements P50UpgradeContract.Presenter {
    P50UpgradeContract.View mView;
    @Inject
    AppPreferences preferences;
    @Inject
    GetLastVersionUseCase getVersionUseCase;
    @Inject
    Application application;
    @Inject
    DownloadPicUseCase downloadUseCase;

    /**
     * Set only by a successful loadFirmware. A non-200 response leaves the previous value in
     * place.
     */
    private RemoteVersion remoteVersion;

    @Inject
    public P50UpgradePresenter() {
    }

    @Override
    public void attach(P50UpgradeContract.View mvpView) {
        mView = mvpView;
    }

    @Override
    public void detach() {
        mView = null;
    }

    @Override
    public void loadFirmware() {
        getVersionUseCase.execute(Integer.valueOf(6),
                new SubscriberLog<RespStatus<RemoteVersion>>() {
                    @Override
                    public void onNext(RespStatus<RemoteVersion> versionRespStatus) {
                        // When the view is detached, the response is ignored and remoteVersion is
                        // not updated.
                        if (mView == null) return;
                        if (versionRespStatus.getStatus() == 200) {
                            // The record is stored before the view sees it, so a later download
                            // call can use its URL.
                            remoteVersion = versionRespStatus.getContent();
                            mView.onFirmwareLoad(remoteVersion);
                        } else {
                            mView.showToast(versionRespStatus.getMessage());
                        }
                    }
                });
    }

    @Override
    public void download() {
        // Does nothing until a version record has been loaded.
        if (remoteVersion == null) return;
        downloadUseCase.buildUseCaseObservable(remoteVersion.getDownloadUrl()).flatMap(
                body -> {
                    // The file name is always the same, and opening the stream truncates the file,
                    // so each download replaces the previous one.
                    File file = new File(application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "p50_upgrade.bin");
                    try {
                        InputStream is = body.byteStream();
                        long total = body.contentLength();
                        FileOutputStream fos = new FileOutputStream(file);
                        long sum = 0;
                        byte[] buf = new byte[1024];
                        int len;
                        // read returns -1 at the end of the stream, which ends the loop. Each
                        // chunk is written to the file before progress is computed.
                        while ((len = is.read(buf)) > 0) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Float math keeps the ratio from truncating to 0. Example: 512 of
                            // 2048 bytes gives 0.25 times 100, which is 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // Progress calls are skipped while detached, but the copy still runs
                            // to the end.
                            if (mView != null)
                                mView.downloadPercent(progress);
                        }
                        fos.flush();
                        is.close();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Turns the I/O failure into an error signal, so onNext and
                        // downloadComplete are never reached.
                        return Flowable.<String>error(e);
                    }
                    // The path is emitted only after both streams are flushed and closed.
                    return Flowable.just(file.getAbsolutePath());
                })
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new SubscriberLog<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // The path reaches the view only if the view is still attached.
                        if (mView != null)
                            mView.downloadComplete(s);
                    }
                });
    }
}
