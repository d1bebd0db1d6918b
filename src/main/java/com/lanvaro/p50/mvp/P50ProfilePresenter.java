/*
 * Uploads one locally saved config to the server as a GameConfig and shows the outcome as a toast.
 * upload copies the name and JSON, fills the other fields with fixed values, then hands the object
 * to the save use case. The callback reports through mView, which attach sets and detach clears.
 */
package com.lanvaro.p50.mvp;

import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.activity.P50ProfileActivity;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

public class P50ProfilePresenter implements P50ProfileContract.Presenter {
    private P50ProfileContract.View mView;
    @Inject
    SaveGameConfigUseCase saveUseCase;

    @Inject
    public P50ProfilePresenter() {
    }

    @Override
    public void attach(P50ProfileContract.View mvpView) {
        mView = mvpView;
    }

    @Override
    public void detach() {
        mView = null;
    }

    @Override
    public void upload(LocalGameConfig item) {
        // A new object is built on each call. Width and height are fixed at 1, and the file path
        // is a constant.
        GameConfig config = new GameConfig();
        config.setKeyboardName(item.getConfigName());
        config.setKeboardValue(item.getConfigJson());
        config.setWidth(1);
        config.setHeigh(1);
        config.setFilePath("Android/P50");
        //drive type from resources when attached to the activity
        if (mView instanceof P50ProfileActivity) {
            // Read from resources only when the view is the activity. A detached view is null,
            // fails the instanceof test, and gets the fixed value 12.
            config.setDriveType(((P50ProfileActivity) mView).getResources().getInteger(R.integer.p50_recomm_type));
        } else {
            config.setDriveType(12);
        }
        config.setType(1);
        config.setGameId(1);
        saveUseCase.execute(config,
                new DisposableSubscriber<RespStatus<GameConfig>>() {
                    @Override
                    public void onNext(RespStatus<GameConfig> config) {
                        // The result is dropped if the view detached while the request was in
                        // flight.
                        if (mView == null) return;
                        // Status 200 shows a fixed success text; any other status shows the
                        // server's message.
                        if (config.getStatus() == 200) {
                            mView.showToast("上传成功！");
                        } else {
                            mView.showToast(config.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }
}
