/*
 * Profile screen contract: the presenter uploads one saved config and reports back only through
 * showToast.
 */
package com.lanvaro.p50.mvp;

import com.lanvaro.common.db.LocalGameConfig;

public interface P50ProfileContract {
    interface View {
        void showToast(String msg);
    }

    interface Presenter {

        void attach(P50ProfileContract.View mView);

        void detach();

        void upload(LocalGameConfig item);
    }
}
