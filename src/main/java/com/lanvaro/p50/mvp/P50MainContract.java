/*
 * Defines the main screen's view callbacks and presenter requests. The presenter runs the guide
 * check and the custom, recommended and master loads, and answers each one through the matching
 * View method or through showToast.
 */
package com.lanvaro.p50.mvp;

import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.mvp.BasePresenter;
import com.lanvaro.p50.ui.bean.RecommItem;

import java.util.List;

public interface P50MainContract {
    interface View {

        void showToast(String msg);

        void showGuide(boolean show);

        void onCustomLoaded(List<LocalGameConfig> list);

        void onRecommLoaded(List<RecommItem> list);

        void onMasterLoaded(List<RecommItem> list);
    }

    interface Presenter extends BasePresenter<View> {

        void checkGuide();

        void loadCustom();

        void loadRecomm();

        void loadMaster();
    }
}
