/*
 * Pairs the launch screen's result callback with the presenter's attach, detach and login calls.
 */
package com.lanvaro.play.mvp;

public interface PlayLaunchContract {

    interface View{
        void loginComplete(boolean isSuccess);
    }

    interface Presenter{
        void attach(PlayLaunchContract.View view);
        void detach();
        void login();
    }
}
