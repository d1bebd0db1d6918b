/*
 * Defines a view that shows toast messages and a presenter that uploads a local game config,
 * attached to and detached from that view.
 */
package com.lanvaro.p20.presenter;

import com.lanvaro.common.db.LocalGameConfig;

public interface P20ProfileContract {
    interface View {
        void showToast(String msg);
    }

    interface Presenter {
        void upload(LocalGameConfig config);

        void attach(P20ProfileContract.View view);

        void detach();
    }
}
