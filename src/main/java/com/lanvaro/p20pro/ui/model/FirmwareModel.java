/*
 * Fetches remote firmware version information and downloads a firmware file, and publishes each
 * result through LiveData for the UI to observe. The constructor builds a Dagger component from
 * the shared base component and injects both use cases, so the fields are filled before any public
 * method can run. loadVersion sends the content to versionData when the status is 200, and
 * otherwise sends the server message to msgData. download reads the whole response into one byte
 * array before handing it to fileData.
 */
package com.lanvaro.p20pro.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvaro.bbs.data.util.RxSchedulersHelper;
import com.lanvaro.bbs.domain.entity.RemoteVersion;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.utils.DownloadPicUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetFirmwareVersionUseCase;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.util.SubscriberLog;
import com.lanvaro.p20pro.di.DaggerP20ProComponent;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class FirmwareModel extends ViewModel {
    /**
     * postValue can be called from any thread. If several values are posted before the main thread
     * runs, observers see only the last one.
     */
    public final MutableLiveData<RemoteVersion> versionData = new MutableLiveData<>();
    public final MutableLiveData<byte[]> fileData = new MutableLiveData<>();
    public final MutableLiveData<String> msgData = new MutableLiveData<>();

    @Inject
    GetFirmwareVersionUseCase versionUseCase;
    @Inject
    DownloadPicUseCase downloadUseCase;

    public FirmwareModel() {
        DaggerP20ProComponent.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build().inject(this);
    }

    public void loadVersion() {
        // The argument 7 is passed to the use case unchanged. Responses with a status other than
        // 200 go to msgData, so observers of versionData only ever receive successful results.
        versionUseCase.execute(7, new SubscriberLog<RespStatus<RemoteVersion>>() {
            @Override
            public void onNext(RespStatus<RemoteVersion> status) {
                if (status.getStatus() == 200) {
                    versionData.postValue(status.getContent());
                } else {
                    msgData.postValue(status.getMessage());
                }
            }
        });
    }

    public void download(String url) {
        downloadUseCase.buildUseCaseObservable(url)
                .flatMap(responseBody -> Flowable.just(responseBody.bytes()))
                .compose(RxSchedulersHelper.<byte[]>io_main())
                .subscribe(new SubscriberLog<byte[]>() {
                    @Override
                    public void onNext(byte[] bytes) {
                        super.onNext(bytes);
                        fileData.postValue(bytes);
                    }
                });
    }
}
