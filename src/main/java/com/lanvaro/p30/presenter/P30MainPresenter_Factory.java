/*
 * Builds P30MainPresenter instances for Dagger. It creates the presenter with its empty
 * constructor and then fills the six @Inject fields, one by one, through the static setters of
 * P30MainPresenter_MembersInjector. The providers are stored once and queried again on every get
 * call, so each presenter receives whatever its providers yield at that moment.
 */
package com.lanvaro.p30.presenter;

import android.app.Application;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase;
import com.qiniu.android.storage.UploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class P30MainPresenter_Factory implements Factory<P30MainPresenter> {
  /**
   * One provider per injected field, in the same order as the constructor parameters and the
   * injection calls in get.
   */
  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<GetQiNiuTokenUseCase> getQiNiuTokenUseCaseProvider;

  private final Provider<GetGameConfigUseCase> getUseCaseProvider;

  private final Provider<SaveGameConfigUseCase> saveUseCaseProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<Application> applicationProvider;

  public P30MainPresenter_Factory(
      Provider<Cache<String, Object>> extrasProvider,
      Provider<GetQiNiuTokenUseCase> getQiNiuTokenUseCaseProvider,
      Provider<GetGameConfigUseCase> getUseCaseProvider,
      Provider<SaveGameConfigUseCase> saveUseCaseProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Application> applicationProvider) {
    this.extrasProvider = extrasProvider;
    this.getQiNiuTokenUseCaseProvider = getQiNiuTokenUseCaseProvider;
    this.getUseCaseProvider = getUseCaseProvider;
    this.saveUseCaseProvider = saveUseCaseProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The fields stay null between newInstance and the last inject call, so the instance is usable
   * only after get returns it.
   */
  @Override
  public P30MainPresenter get() {
    P30MainPresenter instance = newInstance();
    P30MainPresenter_MembersInjector.injectExtras(instance, extrasProvider.get());
    P30MainPresenter_MembersInjector.injectGetQiNiuTokenUseCase(
        instance, getQiNiuTokenUseCaseProvider.get());
    P30MainPresenter_MembersInjector.injectGetUseCase(instance, getUseCaseProvider.get());
    P30MainPresenter_MembersInjector.injectSaveUseCase(instance, saveUseCaseProvider.get());
    P30MainPresenter_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    P30MainPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * A static entry point that only wraps the constructor, so callers keep the same provider order.
   */
  public static P30MainPresenter_Factory create(
      Provider<Cache<String, Object>> extrasProvider,
      Provider<GetQiNiuTokenUseCase> getQiNiuTokenUseCaseProvider,
      Provider<GetGameConfigUseCase> getUseCaseProvider,
      Provider<SaveGameConfigUseCase> saveUseCaseProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Application> applicationProvider) {
    return new P30MainPresenter_Factory(extrasProvider, getQiNiuTokenUseCaseProvider, getUseCaseProvider, saveUseCaseProvider, uploadManagerProvider, applicationProvider);
  }

  /**
   * Returns a presenter with no fields set; get fills them in afterwards.
   */
  public static P30MainPresenter newInstance() {
    return new P30MainPresenter();
  }
}
