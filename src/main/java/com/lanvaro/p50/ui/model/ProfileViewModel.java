/*
 * Saves a game configuration locally and uploads it to the server, reporting the upload result
 * through the message LiveData. save writes straight to the local database on the calling thread.
 * upload runs through the injected use case, which onCleared disposes.
 */
package com.lanvaro.p50.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvaro.bbs.domain.entity.GameConfig;
import com.lanvaro.bbs.domain.entity.RespStatus;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.common.db.GreenDaoHelper;
import com.lanvaro.common.db.LocalGameConfig;
import com.lanvaro.common.di.ComponentHolder;
import com.lanvaro.common.util.SubscriberLog;
import com.lanvaro.p50.di.DaggerP50Component;

import javax.inject.Inject;

public class ProfileViewModel extends ViewModel {

  public final MutableLiveData<String> message = new MutableLiveData<>();
  @Inject SaveGameConfigUseCase saveUseCase;

  public ProfileViewModel() {
    DaggerP50Component.builder().baseAppComponent(ComponentHolder.instance.getBaseComponent()).build().inject(this);
  }

  public void save(LocalGameConfig config) {
    // insertOrReplace overwrites an existing row with the same key, so saving the same config
    // twice keeps one record.
    GreenDaoHelper.instance.getDaoSession().getLocalGameConfigDao().insertOrReplace(config);
  }

  public void upload(LocalGameConfig config, int driveType) {
    GameConfig entity = new GameConfig();
    entity.setKeyboardName(config.getConfigName());
    entity.setKeboardValue(config.getConfigJson());
    entity.setWidth(1);
    entity.setHeigh(1);
    entity.setFilePath("");
    entity.setDriveType(driveType);
    entity.setType(1);
    entity.setGameId(1);
    // Non-200 responses show the server's message, while success posts a fixed text.
    saveUseCase.execute(entity, new SubscriberLog<RespStatus<GameConfig>>() {
      @Override public void onNext(RespStatus<GameConfig> respStatus) {
        super.onNext(respStatus);
        if (respStatus.getStatus() == 200) {
          message.postValue("上传成功");
        } else {
          message.postValue(respStatus.getMessage());
        }
      }
    });
  }

  @Override protected void onCleared() {
    super.onCleared();
    // Disposing here ties the upload's lifetime to the view model's lifetime.
    saveUseCase.dispose();
  }
}
