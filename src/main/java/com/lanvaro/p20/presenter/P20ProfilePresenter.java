/*
 * Uploads a locally stored game config. upload copies the config's name and JSON into a new
 * GameConfig, fills the remaining fields with fixed values, and runs the save use case. The reply
 * is shown to the attached view as a toast and is dropped if no view is attached. attach and
 * detach only set and clear that view reference.
 */
package com.lanvaro.p20.presenter;

import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.di.scope.CommonScope;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

@CommonScope
public class P20ProfilePresenter implements P20ProfileContract.Presenter {

    @Inject
    SaveGameConfigUseCase saveUseCase;

    private P20ProfileContract.View mView;
    private int pageNum = 1;

    @Inject
    public P20ProfilePresenter() {
    }

    @Override
    public void attach(P20ProfileContract.View view) {
        this.mView = view;
    }

    @Override
    public void detach() {
        this.mView = null;
    }

    @Override
    public void upload(LocalGameConfig config) {
        // Only the name and the JSON come from the local config, so every upload differs only in
        // those two fields. The drive type 11 matches the third argument P20MainPresenter passes
        // when it fetches configs.
        GameConfig configUp = new GameConfig();
        configUp.setKeyboardName(config.getConfigName());
        configUp.setKeboardValue(config.getConfigJson());
        configUp.setWidth(1);
        configUp.setHeigh(1);
        configUp.setFilePath("Android/P20");
        configUp.setDriveType(11);
        configUp.setType(1);
        configUp.setGameId(1);
        this.saveUseCase.execute(configUp, new DisposableSubscriber<RespStatus<GameConfig>>() {
            @Override
            public void onNext(RespStatus<GameConfig> respStatus) {
                // Both outcomes need a view; with none attached, the response is discarded.
                if (mView != null) {
                    if (respStatus.getStatus() == 200) {
                        mView.showToast("上传成功！");
                    } else {
                        // Any non-200 status shows the message from the reply itself.
                        mView.showToast(respStatus.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
