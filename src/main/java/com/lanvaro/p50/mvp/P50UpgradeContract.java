/*
 * Firmware upgrade contract: the presenter loads version information, then downloads the file,
 * reporting percent progress and finally the saved path to the view.
 */
package com.lanvaro.p50.mvp;

import com.lanvaro.bbs.domain.entity.RemoteVersion;
import com.lanvaro.common.mvp.BasePresenter;

public interface P50UpgradeContract {
    interface View {

        void checkResult(boolean result);

        void showToast(String msg);

        void onFirmwareLoad(RemoteVersion remoteVersion);

        void downloadPercent(int percent);

        void downloadComplete(String path);
    }

    interface Presenter extends BasePresenter<View> {

        void loadFirmware();

        void download();
    }
}
