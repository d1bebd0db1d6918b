/*
 * Defines the main screen's view and presenter. The presenter decides whether to show the guide
 * and loads two lists of game configs, GameConfig and LocalGameConfig, which it hands back through
 * the view callbacks.
 */
package com.lanvaro.p20.presenter;

import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.mvp.BasePresenter;

import java.util.List;

public interface P20MainContract {

    interface View {
        void showToast(String msg);

        void showGuide();

        void onRecommLoaded(List<GameConfig> configs);

        void onCustomLoaded(List<LocalGameConfig> configs);
    }

    interface Presenter extends BasePresenter<View> {
        void checkGuide();

        void loadRecomm();

        void loadCustom();
    }
}
