/*
 * Loads and holds game configuration lists for the screen through LiveData: the recommended and
 * master lists, local custom configs, and like results. Each remote load is a chain. Game types
 * are fetched page by page, then configs page by page, and at the end the configs are grouped
 * under their types into RecommItem trees and posted. Paged results build up in the private lists,
 * which are cleared when page 1 arrives. setDeviceModel, setLocale and setDriveType must be called
 * before loading, because the queries and the display names read them. Every non-200 response
 * stops its chain and posts the server message to msgData.
 */
package com.lanvaro.p50.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.bbs.domain.entity.GameType;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetGameTypeUseCase;
import com.lanvaro.bbs.domain.interactor.device.LikeGameConfigUseCase;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.greendao.LocalGameConfigDao;
import com.lanvaro.common.util.SubscriberLog;
import com.lanvaro.p50.di.DaggerP50Component;
import com.lanvaro.p50.ui.bean.RecommItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.grandcentrix.tray.AppPreferences;

import timber.log.Timber;

public class MainViewModel extends ViewModel {

    @Inject
    GetGameTypeUseCase getGameTypeUseCase;
    @Inject
    GetGameConfigUseCase getGameConfigUseCase;
    @Inject
    LikeGameConfigUseCase likeGameConfigUseCase;
    @Inject
    AppPreferences preferences;

    /**
     * Carries either a server message or a fixed text for any failed request; the observer cannot
     * tell which call it came from.
     */
    public final MutableLiveData<String> msgData = new MutableLiveData<>();
    public final MutableLiveData<List<RecommItem>> recommData = new MutableLiveData<>();
    public final MutableLiveData<List<RecommItem>> masterData = new MutableLiveData<>();
    public final MutableLiveData<List<LocalGameConfig>> customData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> likeState = new MutableLiveData<>();
    /**
     * Accumulators shared across the paged callbacks; a response whose page number is 1 clears
     * them, so restarting a load discards earlier results.
     */
    private final List<GameType> recommTypes = new ArrayList<>();
    private final List<GameConfig> recommConfigs = new ArrayList<>();
    private final List<GameType> masterTypes = new ArrayList<>();
    private final List<GameConfig> masterConfigs = new ArrayList<>();

    /**
     * deviceModel filters local configs and picks the master query parameter; driveType goes only
     * into the recommended queries; locale only picks names for the recommended list.
     */
    private int deviceModel;
    private Locale locale;
    private int driveType;

    /**
     * Fields are injected at construction, so the use cases and preferences are ready for every
     * method.
     */
    public MainViewModel() {
        DaggerP50Component.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build()
                .inject(this);
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setDriveType(int driveType) {
        this.driveType = driveType;
    }

    /**
     * One-shot flag that is true when unset. The first call returns true and stores false, so
     * every later call returns false.
     */
    public boolean needGuide() {
        boolean guide = preferences.getBoolean("com.lanvaro.p50.GUIDE_MAIN", true);
        if (guide) {
            preferences.put("com.lanvaro.p50.GUIDE_MAIN", false);
            return true;
        }
        return false;
    }

    /**
     * Runs the query on the calling thread and posts the result, so it can be called off the main
     * thread. Only rows whose DeviceModel equals deviceModel are returned, and that value is 0 if
     * setDeviceModel was never called.
     */
    public void loadCustom() {
        customData.postValue(GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao()
                .queryBuilder()
                .where(LocalGameConfigDao.Properties.DeviceModel.eq(deviceModel))
                .list());
    }

    public void saveCustom(LocalGameConfig config) {
        // insertOrReplace overwrites an existing row with the same key instead of adding a
        // duplicate.
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insertOrReplace(config);
    }

    public void deleteCustom(LocalGameConfig config) {
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().delete(config);
    }

    public void loadRecomm() {
        loadRecommGroup(1);
    }

    /**
     * Requests 50 types per page with driveType. Each successful page is appended, and while
     * hasNextPage holds, the next page is requested using the server-reported page number plus 1.
     * After the last page, config loading starts at page 1.
     */
    public void loadRecommGroup(int pageNum) {
        getGameTypeUseCase.execute(GetGameTypeUseCase.Params.get(pageNum, 50, driveType),
                new SubscriberLog<RespStatus<CommonList<GameType>>>() {
            @Override
            public void onNext(RespStatus<CommonList<GameType>> respStatus) {
                super.onNext(respStatus);
                if (respStatus.getStatus() != 200) {
                    msgData.postValue(respStatus.getMessage());
                    return;
                }
                CommonList<GameType> commonList = respStatus.getContent();
                // The check uses the page number returned by the server, not the one requested.
                if (commonList.getPageNum() == 1) {
                    recommTypes.clear();
                }
                recommTypes.addAll(commonList.getList());
                if (commonList.isHasNextPage()) {
                    loadRecommGroup(commonList.getPageNum() + 1);
                } else {
                    // “其他”分组
                    if (!recommTypes.isEmpty()) {
                        GameType other = new GameType();
                        other.setGameTypeId(0);
                        other.setName("其他");
                        other.setEnName("Other");
                        other.setJpName("Other");
                        recommTypes.add(other);
                    }
                    loadRecommConfigs(1);
                }
            }
        });
    }

    /**
     * Pages through configs the same way as loadRecommGroup, then builds the tree from recommTypes
     * and recommConfigs once the last page arrives.
     */
    private void loadRecommConfigs(int pageNum) {
        getGameConfigUseCase.execute(GetGameConfigUseCase.Params.get(pageNum, 50, driveType),
                new SubscriberLog<RespStatus<CommonList<GameConfig>>>() {
            @Override
            public void onNext(RespStatus<CommonList<GameConfig>> respStatus) {
                super.onNext(respStatus);
                if (respStatus.getStatus() == 200) {
                    CommonList<GameConfig> commonList = respStatus.getContent();
                    if (commonList.getPageNum() == 1) {
                        recommConfigs.clear();
                    }
                    recommConfigs.addAll(commonList.getList());
                    if (commonList.isHasNextPage()) {
                        loadRecommConfigs(commonList.getPageNum() + 1);
                    } else {
                        // 分组数据
                        List<RecommItem> items = new ArrayList<>();
                        if (recommTypes.isEmpty()) {
                            // 无分组时直接平铺所有配置
                            for (GameConfig config : recommConfigs) {
                                RecommItem childNode = new RecommItem();
                                childNode.setBean(config);
                                childNode.setName(config.getKeyboardName());
                                items.add(childNode);
                            }
                        } else {
                            // Parents follow the type order, and each parent's children are the
                            // configs whose gameId equals its type id. For example, types 5 and 0
                            // with configs whose gameIds are 5, 5 and 7 give one parent with two
                            // children. The config with gameId 7 is dropped, and type 0 is left
                            // out because it has no children.
                            for (GameType type : recommTypes) {
                                final int typeId = type.getGameTypeId();
                                List<RecommItem> children = new ArrayList<>();
                                for (GameConfig config : recommConfigs) {
                                    if (config.getGameId() == typeId) {
                                        RecommItem childNode = new RecommItem();
                                        childNode.setPid(typeId);
                                        childNode.setBean(config);
                                        childNode.setName(config.getKeyboardName());
                                        // An English or Japanese locale replaces the default name;
                                        // any other language, or a null locale, keeps
                                        // getKeyboardName.
                                        if (locale != null) {
                                            if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                                                childNode.setName(config.getEnglishKeyboardName());
                                            }
                                            if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
                                                childNode.setName(config.getJapaneseKeyboardName());
                                            }
                                        }
                                        children.add(childNode);
                                    }
                                }
                                if (!children.isEmpty()) {
                                    RecommItem parentNode = new RecommItem();
                                    parentNode.setId(typeId);
                                    parentNode.setName(type.getName());
                                    if (locale != null) {
                                        if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
                                            parentNode.setName(type.getEnName());
                                        }
                                        if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
                                            parentNode.setName(type.getJpName());
                                        }
                                    }
                                    parentNode.setChildren(children);
                                    items.add(parentNode);
                                }
                            }
                        }
                        // postValue is used because this callback is not assumed to run on the
                        // main thread; the logs record the built tree and the language used.
                        recommData.postValue(items);
                        Timber.d("推荐配置：%s", new Gson().toJson(items));
                        Timber.d("当前语言：%s", locale != null ? locale.getLanguage() : null);
                    }
                } else {
                    msgData.postValue(respStatus.getMessage());
                }
            }
        });
    }

    public void loadMaster() {
        loadMasterGroups(1);
    }

    private void loadMasterGroups(int pageNum) {
        // Same chain as the recommended load, but the third query parameter is 26 when deviceModel
        // is MODEL_P50S and 13 otherwise, instead of driveType.
        getGameTypeUseCase.execute(GetGameTypeUseCase.Params.get(pageNum, 50, deviceModel == DeviceModel.MODEL_P50S ? 26 : 13),
                new SubscriberLog<RespStatus<CommonList<GameType>>>() {
            @Override
            public void onNext(RespStatus<CommonList<GameType>> respStatus) {
                super.onNext(respStatus);
                if (respStatus.getStatus() != 200) {
                    msgData.postValue(respStatus.getMessage());
                    return;
                }
                CommonList<GameType> commonList = respStatus.getContent();
                if (commonList.getPageNum() == 1) {
                    masterTypes.clear();
                }
                masterTypes.addAll(commonList.getList());
                if (commonList.isHasNextPage()) {
                    loadMasterGroups(commonList.getPageNum() + 1);
                } else {
                    // “其他”分组
                    if (!masterTypes.isEmpty()) {
                        GameType other = new GameType();
                        other.setGameTypeId(0);
                        other.setName("其他");
                        other.setEnName("Other");
                        other.setJpName("Other");
                        masterTypes.add(other);
                    }
                    loadMasterConfigs(1);
                }
            }
        });
    }

    private void loadMasterConfigs(int pageNum) {
        // Uses the same parameter choice as loadMasterGroups, so types and configs are queried
        // with the same value.
        getGameConfigUseCase.execute(GetGameConfigUseCase.Params.get(pageNum, 50, deviceModel == DeviceModel.MODEL_P50S ? 26 : 13),
                new SubscriberLog<RespStatus<CommonList<GameConfig>>>() {
            @Override
            public void onNext(RespStatus<CommonList<GameConfig>> respStatus) {
                super.onNext(respStatus);
                if (respStatus.getStatus() == 200) {
                    CommonList<GameConfig> commonList = respStatus.getContent();
                    if (commonList.getPageNum() == 1) {
                        masterConfigs.clear();
                    }
                    masterConfigs.addAll(commonList.getList());
                    if (commonList.isHasNextPage()) {
                        loadMasterConfigs(commonList.getPageNum() + 1);
                    } else {
                        // 分组数据
                        List<RecommItem> items = new ArrayList<>();
                        if (masterTypes.isEmpty()) {
                            // 无分组时直接平铺所有配置
                            for (GameConfig config : masterConfigs) {
                                RecommItem childNode = new RecommItem();
                                childNode.setBean(config);
                                childNode.setName(config.getKeyboardName());
                                items.add(childNode);
                            }
                        } else {
                            // Grouping follows the same rules as the recommended list, except that
                            // no locale is applied: children always use getKeyboardName and
                            // parents use getName.
                            for (GameType type : masterTypes) {
                                final int typeId = type.getGameTypeId();
                                List<RecommItem> children = new ArrayList<>();
                                for (GameConfig config : masterConfigs) {
                                    if (config.getGameId() == typeId) {
                                        RecommItem childNode = new RecommItem();
                                        childNode.setPid(typeId);
                                        childNode.setBean(config);
                                        childNode.setName(config.getKeyboardName());
                                        children.add(childNode);
                                    }
                                }
                                if (!children.isEmpty()) {
                                    RecommItem parentNode = new RecommItem();
                                    parentNode.setId(typeId);
                                    parentNode.setName(type.getName());
                                    parentNode.setChildren(children);
                                    items.add(parentNode);
                                }
                            }
                        }
                        masterData.postValue(items);
                    }
                } else {
                    msgData.postValue(respStatus.getMessage());
                }
            }
        });
    }

    /**
     * A 200 status posts true to likeState; 401 posts a fixed login-required message; any other
     * status posts the server message. likeState is never set to false here.
     */
    public void like(String id) {
        likeGameConfigUseCase.execute(id, new SubscriberLog<RespStatus<Object>>() {
            @Override
            public void onNext(RespStatus<Object> respStatus) {
                super.onNext(respStatus);
                int status = respStatus.getStatus();
                switch (status) {
                    case 200:
                        likeState.postValue(true);
                        break;
                    case 401:
                        msgData.postValue("该操作需要登录");
                        break;
                    default:
                        msgData.postValue(respStatus.getMessage());
                        break;
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
