/*
 * Drives the main screen: decides whether to show the first-run guide, reads locally saved configs
 * from the database, and pulls remote game configs page by page for two lists. Each remote load
 * starts at page 1 and appends every page to a list held in a field. Its callback then requests
 * the next page until the server reports no more pages. Only then are the configs grouped in the
 * order of a group-id array and sent to the view. Results go through mView, which attach sets and
 * detach clears, so a detached view halts any further paging.
 */
package com.lanvaro.p50.mvp;

import android.app.Application;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.greendao.LocalGameConfigDao;
import com.lanvaro.common.util.SubscriberLog;
import com.lanvaro.p50.R;
import com.lanvaro.p50.ui.bean.GameGroup;
import com.lanvaro.p50.ui.bean.RecommItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.grandcentrix.tray.AppPreferences;

public class P50MainPresenter implements P50MainContract.Presenter {
    private P50MainContract.View mView;

    //pid=0表示一级分组，非0表示二级分组，Id为以下标识
    private final int[] recommGroups = {5, 6, 7, 8, 9, 0};
    /**
     * Collects recommended configs across pages. It is cleared when page 1 arrives, so a reload
     * does not duplicate entries.
     */
    private final List<GameConfig> recommConfigs = new ArrayList<>();
    /**
     * Order of master group ids. This array order is the order in which groups are shown, and ids
     * with no matching config produce no group.
     */
    private final int[] masterGroups = {11, 10, 12, 14, 13, 0};
    /**
     * Collects master pages in the same way recommConfigs collects recommended pages.
     */
    private final List<GameConfig> masterConfigs = new ArrayList<>();

    /**
     * These fields are set by field injection and stay null until the injector fills them, so no
     * load method may run before injection.
     */
    @Inject
    AppPreferences preferences;
    @Inject
    GetGameConfigUseCase getGameConfigUseCase;
    @Inject
    Application application;

    /**
     * The constructor is empty and marked for injection; the injected fields are assigned after it
     * returns.
     */
    @Inject
    public P50MainPresenter() {
    }

    /**
     * Must be called before loading. While mView is null, every result is dropped.
     */
    @Override
    public void attach(P50MainContract.View mvpView) {
        mView = mvpView;
    }

    /**
     * Clearing mView makes pending callbacks return early, which also stops any paging chain in
     * progress.
     */
    @Override
    public void detach() {
        mView = null;
    }

    @Override
    public void checkGuide() {
        if (mView == null) return;
        // Defaults to true when the key was never stored, so the first call after a fresh install
        // reads true.
        boolean isFirstRun = preferences.getBoolean("com.lanvaro.p50.GUIDE_MAIN", true);
        if (isFirstRun) {
            // The flag is written as false before the guide is shown, so later calls read false
            // and pass false to showGuide.
            preferences.put("com.lanvaro.p50.GUIDE_MAIN", false);
            //show guide dialog
            mView.showGuide(true);
        } else {
            mView.showGuide(false);
        }
    }

    @Override
    public void loadCustom() {
        // Returns before querying when the view is detached. The query runs on the calling thread
        // and keeps every saved config whose device model is none of the four listed.
        if (mView == null) return;
        //query db
        List<LocalGameConfig> list = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().queryBuilder()
                .where(LocalGameConfigDao.Properties.DeviceModel.notIn(DeviceModel.MODEL_P30, DeviceModel.MODEL_P30_PRO, DeviceModel.MODEL_K30, DeviceModel.MODEL_K6))
                .list();
        mView.onCustomLoaded(list);
    }

    @Override
    public void loadRecomm() {
        // Always restarts at page 1, which clears recommConfigs when that page arrives.
        loadRecomm(1);
    }

    /**
     * Requests one page of 50 configs of the type read from resources. The callback either
     * recurses for the next page or, on the last page, builds the grouped list. Example: 120
     * configs might arrive as pages 1, 2 and 3 holding 50, 50 and 20, so after page 3
     * recommConfigs holds 120 entries.
     */
    private void loadRecomm(final int page) {
        getGameConfigUseCase.execute(GetGameConfigUseCase.Params.get(page, 50,
                        application.getResources().getInteger(R.integer.p50_recomm_type)),
                new SubscriberLog<RespStatus<CommonList<GameConfig>>>() {
                    @Override
                    public void onNext(RespStatus<CommonList<GameConfig>> respStatus) {
                        // Passes the value to SubscriberLog first, even if the view has been
                        // detached.
                        super.onNext(respStatus);
                        if (mView == null) return;
                        // Any status other than 200 stops paging and shows the server message.
                        // Entries from earlier pages stay in recommConfigs until the next page-1
                        // response.
                        if (respStatus.getStatus() == 200) {
                            // The page number comes from the response, not the request, so
                            // clearing depends on the page number the server sends back.
                            if (respStatus.getContent().getPageNum() == 1) {
                                //清空原有数据
                                recommConfigs.clear();
                            }
                            //累加数据
                            recommConfigs.addAll(respStatus.getContent().getList());

                            // Each next page is a new asynchronous request made from this
                            // callback, so pages are requested strictly one after another, each
                            // only after the previous one has arrived.
                            if (respStatus.getContent().isHasNextPage()) {
                                loadRecomm(respStatus.getContent().getPageNum() + 1);
                            } else {
                                //直到最后一页，开始构造Recomm数据
                                List<RecommItem> allList = new ArrayList<>();
                                // Groups follow recommGroups order: 5, 6, 7, 8, 9, then 0. A
                                // config goes into the group whose id equals its mapped local game
                                // id, and configs mapping to an id not in the array are dropped.
                                // Example: configs mapping to 6, 6 and 42 produce one group, 6,
                                // with two children.
                                for (int groupId : recommGroups) {
                                    List<RecommItem> itemList = new ArrayList<>();
                                    RecommItem item;
                                    //遍历列表
                                    for (GameConfig config : recommConfigs) {
                                        // All accumulated configs are scanned once per group id,
                                        // so the work is the number of groups times the number of
                                        // configs.
                                        if (GameGroup.getLocalGameId(config.getGameId()) == groupId) {
                                            item = new RecommItem();
                                            // Each child row carries the group id as its pid and
                                            // the config's keyboard name as its label.
                                            item.setPid(groupId);
                                            item.setBean(config);
                                            item.setName(config.getKeyboardName());
                                            itemList.add(item);
                                        }
                                    }
                                    //添加分组
                                    if (!itemList.isEmpty()) {
                                        // The header row uses the group id as its id and a
                                        // localized name from GameGroup. It is added only when at
                                        // least one child matched, so empty groups never appear.
                                        item = new RecommItem();
                                        item.setId(groupId);
                                        item.setName(application.getString(GameGroup.getString(groupId)));
                                        item.setChildren(itemList);
                                        allList.add(item);
                                    }
                                }
                                //加载完成
                                mView.onRecommLoaded(allList);
                            }
                        } else {
                            // On failure, only the toast is shown and onRecommLoaded is not
                            // called.
                            mView.showToast(respStatus.getMessage());
                        }
                    }
                });
    }

    @Override
    public void loadMaster() {
        // Restarts master paging at page 1.
        loadMaster(1);
    }

    private void loadMaster(final int page) {
        // Uses the same paging and grouping as the recommended load, but with a fixed type
        // argument of 13 instead of the resource value, the master fields, and masterGroups order
        // 11, 10, 12, 14, 13, 0.
        getGameConfigUseCase.execute(GetGameConfigUseCase.Params.get(page, 50, 13),
                new SubscriberLog<RespStatus<CommonList<GameConfig>>>() {
                    @Override
                    public void onNext(RespStatus<CommonList<GameConfig>> respStatus) {
                        super.onNext(respStatus);
                        if (mView == null) return;
                        if (respStatus.getStatus() == 200) {
                            // Page 1 resets masterConfigs, so repeated loads do not stack
                            // duplicates.
                            if (respStatus.getContent().getPageNum() == 1) {
                                //清空原有数据
                                masterConfigs.clear();
                            }
                            //累加数据
                            masterConfigs.addAll(respStatus.getContent().getList());

                            // Keeps requesting pages until the response says none remain.
                            if (respStatus.getContent().isHasNextPage()) {
                                loadMaster(respStatus.getContent().getPageNum() + 1);
                            } else {
                                //直到最后一页，开始构造Master数据
                                List<RecommItem> allList = new ArrayList<>();
                                for (int groupId : masterGroups) {
                                    List<RecommItem> itemList = new ArrayList<>();
                                    RecommItem item;
                                    //遍历列表
                                    for (GameConfig config : masterConfigs) {
                                        // A config joins this group only if its mapped id matches.
                                        // Configs matching no id in masterGroups never reach the
                                        // master list.
                                        if (GameGroup.getLocalGameId(config.getGameId()) == groupId) {
                                            item = new RecommItem();
                                            item.setPid(groupId);
                                            item.setBean(config);
                                            item.setName(config.getKeyboardName());
                                            itemList.add(item);
                                        }
                                    }
                                    //添加分组
                                    if (!itemList.isEmpty()) {
                                        item = new RecommItem();
                                        item.setId(groupId);
                                        item.setName(application.getString(GameGroup.getString(groupId)));
                                        item.setChildren(itemList);
                                        allList.add(item);
                                    }
                                }
                                //加载完成
                                mView.onMasterLoaded(allList);
                            }
                        } else {
                            // A non-200 response ends the chain with a toast, and onMasterLoaded
                            // is not called.
                            mView.showToast(respStatus.getMessage());
                        }
                    }
                });
    }
}
