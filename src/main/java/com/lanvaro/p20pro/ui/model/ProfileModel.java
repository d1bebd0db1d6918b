/*
 * Manages game key configurations from two sources: custom ones kept in the local GreenDAO
 * database for the P20 Pro model, and recommended ones downloaded page by page. loadRecommGroup
 * fetches game types until no next page is left, adds a catch-all type with id 0, and then starts
 * loadRecommChild at page 1. loadRecommChild gathers every page of configs and groups them under
 * their types into recommData. gameTypes and gameConfigs are shared across these callbacks, so
 * loadRecommChild depends on the type chain having run first. uploadGameConfig sends one new
 * config and reports success through uploadState.
 */
package com.lanvaro.p20pro.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvaro.bbs.domain.entity.CommonList;
import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.bbs.domain.entity.GameType;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetGameTypeUseCase;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.greendao.LocalGameConfigDao;
import com.lanvaro.common.util.SubscriberLog;
import com.lanvaro.p20pro.di.DaggerP20ProComponent;
import com.lanvaro.p20pro.ui.bean.RecommItem;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileModel extends ViewModel {
    public final MutableLiveData<List<LocalGameConfig>> customData = new MutableLiveData<>();
    public final MutableLiveData<List<RecommItem>> recommData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> uploadState = new MutableLiveData<>();

    @Inject
    GetGameTypeUseCase getGameTypeUseCase;
    @Inject
    GetGameConfigUseCase getGameConfigUseCase;
    @Inject
    SaveGameConfigUseCase saveGameConfigUseCase;

    /**
     * Each list collects results across pages. It is created and cleared only when a page numbered
     * 1 arrives, so every chain has to start at page 1 or addAll meets a null list.
     */
    private List<GameType> gameTypes;
    private List<GameConfig> gameConfigs;

    public ProfileModel() {
        DaggerP20ProComponent.builder()
                .baseAppComponent(ComponentHolder.instance.getBaseComponent())
                .build().inject(this);
    }

    public void loadCustom() {
        // The query runs on the calling thread. postValue lets it be called off the main thread.
        List<LocalGameConfig> localGameConfigList = GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().queryBuilder()
                .where(LocalGameConfigDao.Properties.DeviceModel.eq(DeviceModel.MODEL_P20_PRO)).list();
        customData.postValue(localGameConfigList);
    }

    public void saveCustom(LocalGameConfig config) {
        // insertOrReplace overwrites any stored row that has the same key instead of adding a
        // duplicate.
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insertOrReplace(config);
    }

    public void removeCustom(LocalGameConfig config) {
        GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().delete(config);
    }

    public void loadRecommGroup(int page) {
        getGameTypeUseCase.execute(GetGameTypeUseCase.Params.get(page, 10, 27),
                new SubscriberLog<RespStatus<CommonList<GameType>>>() {
                    @Override
                    public void onNext(RespStatus<CommonList<GameType>> status) {
                        if (status.getStatus() == 200) {
                            CommonList<GameType> content = status.getContent();
                            // Clearing on page 1 keeps a reload from appending to the types of an
                            // earlier run.
                            if (content.getPageNum() == 1) {
                                if (gameTypes == null) {
                                    gameTypes = new ArrayList<>();
                                }
                                gameTypes.clear();
                            }
                            gameTypes.addAll(content.getList());
                            if (content.isHasNextPage()) {
                                // Each page asks for the next one. For example, with three pages,
                                // pages 2 and 3 are requested in turn, and only page 3 reaches the
                                // else branch.
                                loadRecommGroup(content.getPageNum() + 1);
                            } else {
                                // This type has id 0 and collects configs whose game id is 0. It
                                // is added after all fetched types, so it comes last.
                                GameType gameType = new GameType();
                                gameType.setGameTypeId(0);
                                gameType.setName("其他");
                                gameType.setEnName("Other");
                                gameType.setJpName("Other");
                                gameTypes.add(gameType);
                                // The configs are requested only now, so gameTypes is complete
                                // when the grouping below runs.
                                loadRecommChild(1);
                            }
                        }
                    }
                });
    }

    public void loadRecommChild(int page) {
        getGameConfigUseCase.execute(GetGameConfigUseCase.Params.get(page, 10, 27),
                new SubscriberLog<RespStatus<CommonList<GameConfig>>>() {
                    @Override
                    public void onNext(RespStatus<CommonList<GameConfig>> status) {
                        // A status other than 200 on any page ends the chain, and recommData is
                        // not posted.
                        if (status.getStatus() == 200) {
                            CommonList<GameConfig> content = status.getContent();
                            if (content.getPageNum() == 1) {
                                if (gameConfigs == null) {
                                    gameConfigs = new ArrayList<>();
                                }
                                gameConfigs.clear();
                            }
                            gameConfigs.addAll(content.getList());
                            if (content.isHasNextPage()) {
                                loadRecommChild(content.getPageNum() + 1);
                            } else {
                                // Groups follow the order of gameTypes, and children follow the
                                // order of gameConfigs. Types with no matching config are left
                                // out. Example: types {3, 0} and configs with game ids {3, 5, 0}
                                // give two groups, each with one child, and the config with id 5
                                // appears nowhere.
                                List<RecommItem> recommGroupList = new ArrayList<>();
                                for (GameType gameType : gameTypes) {
                                    int gameTypeId = gameType.getGameTypeId();
                                    List<RecommItem> recommChildList = new ArrayList<>();
                                    for (GameConfig gameConfig : gameConfigs) {
                                        if (gameConfig.getGameId() == gameTypeId) {
                                            RecommItem recommChild = new RecommItem();
                                            recommChild.setPid(gameTypeId);
                                            recommChild.setBean(gameConfig);
                                            recommChild.setName(gameConfig.getKeyboardName());
                                            recommChildList.add(recommChild);
                                        }
                                    }
                                    if (!recommChildList.isEmpty()) {
                                        RecommItem recommGroup = new RecommItem();
                                        recommGroup.setId(gameTypeId);
                                        recommGroup.setName(gameType.getName());
                                        recommGroup.setChildren(recommChildList);
                                        recommGroupList.add(recommGroup);
                                    }
                                }
                                recommData.postValue(recommGroupList);
                            }
                        }
                    }
                });
    }

    public void uploadGameConfig(String name, String content) {
        // Every upload uses fixed size, path, drive type and type values. Only the name and the
        // key content come from the caller.
        GameConfig gameConfig = new GameConfig();
        gameConfig.setKeyboardName(name);
        gameConfig.setKeboardValue(content);
        gameConfig.setWidth(1);
        gameConfig.setHeigh(1);
        gameConfig.setFilePath("Android/P20Pro");
        gameConfig.setDriveType(27);
        gameConfig.setType(1);
        // uploadState only ever receives true. Errors and statuses other than 200 post nothing, so
        // observers cannot tell a failed upload from one that is still running.
        saveGameConfigUseCase.execute(gameConfig, new DisposableSubscriber<RespStatus<GameConfig>>() {
            @Override
            public void onNext(RespStatus<GameConfig> status) {
                if (status.getStatus() == 200) {
                    uploadState.postValue(true);
                }
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
