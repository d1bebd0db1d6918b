/*
 * Pairs a view that receives a single boolean login outcome with a presenter that attaches to it
 * through BasePresenter and exposes login to produce that outcome.
 */
package com.lanvaro.k30.presenter;

import com.lanvaro.common.mvp.BasePresenter;

/**
 * k30启动页契约接口
 */
public interface K30LaunchContract {
    interface View {
        /**
         * 登录完成回调<p>
         *
         * @param loginSuccess true-登录成功，false-登录失败
         */
        void loginComplete(boolean loginSuccess);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 登录<p>
         */
        void login();
    }
}
