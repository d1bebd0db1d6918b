/*
 * Defines the main screen's view and presenter pair. The presenter exposes two list loads and an
 * upload of a LocalGameConfig with an int saveTo, while the view methods are its only channel
 * back: two callbacks that each take a GameConfig list, a text message callback and saveSuccess
 * carrying a file path.
 */
package com.lanvaro.k30.presenter;

import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.mvp.BasePresenter;

import java.util.List;

public interface K30MainContract {
    interface View {
        /**
         * 显示提示消息（吐司）
         *
         * @param message
         */
        void showMessage(String message);

        /**
         * 将获取的游戏配置分享的数据显示到控件上<p>
         *
         * @param dataList 游戏配置分享列表数据
         */
        void showFreshData(List<GameConfig> dataList);

        /**
         * 将获取的游戏配置分享的数据显示到控件上<p>
         *
         * @param dataList 游戏配置分享列表数据
         */
        void showMoreData(List<GameConfig> dataList);

        /**
         * 通知保存成功<p>
         *
         * @param filePath
         */
        void saveSuccess(String filePath);
    }

    /**
     * Extends BasePresenter, so implementations also supply attach and detach for the view they
     * report to.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 刷新数据<p>
         */
        void loadFreshData();

        /**
         * 加载更多数据<p>
         */
        void loadMoreData();

        /**
         * 上传游戏配置<p>
         *
         * @param upload 游戏配置数据实体
         * @param saveTo
         */
        void uploadConfig(LocalGameConfig upload, int saveTo);
    }

}
