/*
 * Pairs a presenter that loads fresh and further config lists and uploads a local config with a
 * view that shows those lists, messages, and the URL returned by a save.
 */
package com.lanvaro.p30.presenter;

import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.common.db.LocalGameConfig;

import java.util.List;

public interface P30MainContract {

    interface Presenter {

        void attach(View view);

        void detach();

        void loadFreshData();

        void loadMoreData();

        void uploadConfig(LocalGameConfig data, int type);
    }


    interface View {

        void showFreshData(List<GameConfig> content);

        void showMoreData(List<GameConfig> content);

        void showMessage(String msg);

        void saveSuccess(String url);

    }
}
