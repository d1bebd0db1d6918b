/*
 * Drives the main screen from three entry points. checkGuide shows the guide once, using a
 * preferences flag that is cleared the first time it reads true. loadRecomm pages through game
 * configs from the use case and gathers every page into one shared list before handing it to the
 * view. loadCustom queries the local database for P20-model configs and delivers them straight
 * away. attach sets the view, and callbacks that arrive after detach are dropped.
 */
package com.lanvaro.p20.presenter;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.di.scope.CommonScope;
import com.lanvaro.common.greendao.LocalGameConfigDao;
import com.lanvaro.common.util.SubscriberLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.grandcentrix.tray.AppPreferences;

@CommonScope
public class P20MainPresenter implements P20MainContract.Presenter {

    @Inject
    GetGameConfigUseCase getGameConfigUseCase;
    @Inject
    AppPreferences preferences;

    /**
     * Collects pages across chained loadData calls and is cleared when page 1 arrives. The view
     * receives this same list instance, not a copy.
     */
    private final List<GameConfig> configs = new ArrayList<>();
    private P20MainContract.View mView;

    @Inject
    public P20MainPresenter() {
    }

    @Override
    public void attach(P20MainContract.View view) {
        this.mView = view;
    }

    @Override
    public void detach() {
        this.mView = null;
    }

    @Override
    public void checkGuide() {
        // With no view attached the flag is left untouched, so the guide still shows on a later
        // call.
        if (this.mView == null) return;
        if (this.preferences.getBoolean("com.lanvaro.p20.GUIDE_MAIN", true)) {
            // The flag is cleared before showing, so every later call skips the guide.
            this.preferences.put("com.lanvaro.p20.GUIDE_MAIN", false);
            this.mView.showGuide();
        }
    }

    @Override
    public void loadRecomm() {
        // Always starts from page 1, which also resets the collected list.
        this.loadData(1);
    }

    @Override
    public void loadCustom() {
        if (this.mView == null) return;
        // Keeps only rows whose device model equals the P20 model constant and loads them all at
        // once, with no paging.
        List<LocalGameConfig> configs = GreenDaoHelper.instance
                .getDaoSession().getLocalGameConfigDao().queryBuilder()
                .where(LocalGameConfigDao.Properties.DeviceModel.eq(
                        DeviceModel.MODEL_P20
                )).list();
        this.mView.onCustomLoaded(configs);
    }

    // Loads pages one after another until the last, then hands the whole list to the view
    private void loadData(int pageNum) {
        // The arguments are page number, page size 50, and 11. With 120 configs, pages 1, 2 and 3
        // hold 50, 50 and 20, and onRecommLoaded fires only after page 3 reports no next page.
        this.getGameConfigUseCase.execute(
                GetGameConfigUseCase.Params.get(
                        pageNum,
                        50,
                        11
                ), new SubscriberLog<RespStatus<CommonList<GameConfig>>>() {

                    @Override
                    public void onNext(RespStatus<CommonList<GameConfig>> respStatus) {
                        super.onNext(respStatus);

                        // A detached view ends the chain here, so no further pages are requested.
                        if (mView == null) return;

                        if (respStatus.getStatus() == 200) {
                            // The page number in the reply, not the one requested, decides both
                            // the reset and which page to ask for next.
                            if (respStatus.getContent().getPageNum() == 1) {
                                configs.clear();
                            }
                            configs.addAll(respStatus.getContent().getList());
                            if (respStatus.getContent().isHasNextPage()) {
                                loadData(respStatus.getContent().getPageNum() + 1);
                            } else {
                                mView.onRecommLoaded(configs);
                            }
                        } else {
                            // A non-200 status on any page ends the chain and shows the message;
                            // pages already gathered stay in configs.
                            mView.showToast(respStatus.getMessage());
                        }
                    }
                }
        );
    }
}
