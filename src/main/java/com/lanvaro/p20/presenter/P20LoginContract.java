/*
 * Pairs a login view, which is told when login is done, with a presenter that starts the login.
 */
package com.lanvaro.p20.presenter;

import com.lanvaro.common.mvp.BasePresenter;

public interface P20LoginContract {

    interface View {
        void onCompleted();
    }

    interface Presenter extends BasePresenter<View> {
        void login();
    }
}
