/*
 * Pairs a presenter that logs in and holds one view with a view that is told whether the login
 * succeeded.
 */
package com.lanvaro.p30.presenter;

public interface P30LaunchContract {

    interface Presenter {

        void login();

        void attach(View view);

        void detach();
    }


    interface View {

        void loginComplete(boolean status);

    }
}
