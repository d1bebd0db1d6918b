/*
 * Dagger factory that builds a K30MainPresenter through its no-argument constructor and then fills
 * its six injected fields from the providers. Each get call asks every provider for a value and
 * passes it to the members injector's static setters in a fixed order. The static create and
 * newInstance helpers give components a way to build the factory or a bare presenter.
 */
package com.lanvaro.k30.presenter;

import android.app.Application;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase;
import com.qiniu.android.storage.UploadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class K30MainPresenter_Factory implements Factory<K30MainPresenter> {
  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<GetQiNiuTokenUseCase> getQiNiuTokenUseCaseProvider;

  private final Provider<GetGameConfigUseCase> getUseCaseProvider;

  private final Provider<SaveGameConfigUseCase> saveUseCaseProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<Application> applicationProvider;

  public K30MainPresenter_Factory(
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

  @Override
  public K30MainPresenter get() {
    // Construction has to happen first because the presenter takes no constructor parameters; its
    // fields are filled afterwards.
    K30MainPresenter instance = newInstance();
    // These setters assign package-private fields directly, so the presenter and this factory must
    // stay in the same package.
    K30MainPresenter_MembersInjector.injectExtras(instance, extrasProvider.get());
    K30MainPresenter_MembersInjector.injectGetQiNiuTokenUseCase(instance, getQiNiuTokenUseCaseProvider.get());
    K30MainPresenter_MembersInjector.injectGetUseCase(instance, getUseCaseProvider.get());
    K30MainPresenter_MembersInjector.injectSaveUseCase(instance, saveUseCaseProvider.get());
    K30MainPresenter_MembersInjector.injectUploadManager(instance, uploadManagerProvider.get());
    K30MainPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Takes the arguments in the same order as the constructor and simply forwards them.
   */
  public static K30MainPresenter_Factory create(
      Provider<Cache<String, Object>> extrasProvider,
      Provider<GetQiNiuTokenUseCase> getQiNiuTokenUseCaseProvider,
      Provider<GetGameConfigUseCase> getUseCaseProvider,
      Provider<SaveGameConfigUseCase> saveUseCaseProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Application> applicationProvider) {
    return new K30MainPresenter_Factory(extrasProvider, getQiNiuTokenUseCaseProvider, getUseCaseProvider, saveUseCaseProvider, uploadManagerProvider, applicationProvider);
  }

  /**
   * The returned presenter still has every injected field null; it must be injected before attach
   * or any load or upload call.
   */
  public static K30MainPresenter newInstance() {
    return new K30MainPresenter();
  }
}
