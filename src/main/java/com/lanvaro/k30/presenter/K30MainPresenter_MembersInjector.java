/*
 * Dagger members injector that fills the six @Inject fields of an existing K30MainPresenter.
 * injectMembers takes one value from each provider and passes it to the matching static setter.
 * The factory calls the same setters right after constructing the presenter, so both paths assign
 * the fields in exactly the same way. The setters write package-private fields directly, which
 * ties this class to the presenter's package.
 */
package com.lanvaro.k30.presenter;

import android.app.Application;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase;
import com.qiniu.android.storage.UploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class K30MainPresenter_MembersInjector implements MembersInjector<K30MainPresenter> {
  /**
   * Providers are stored rather than values, so each injectMembers call uses whatever the provider
   * supplies at that moment.
   */
  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<GetQiNiuTokenUseCase> getQiNiuTokenUseCaseProvider;

  private final Provider<GetGameConfigUseCase> getUseCaseProvider;

  private final Provider<SaveGameConfigUseCase> saveUseCaseProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<Application> applicationProvider;

  public K30MainPresenter_MembersInjector(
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
   * Returns the MembersInjector interface type, so callers see only injectMembers.
   */
  public static MembersInjector<K30MainPresenter> create(
      Provider<Cache<String, Object>> extrasProvider,
      Provider<GetQiNiuTokenUseCase> getQiNiuTokenUseCaseProvider,
      Provider<GetGameConfigUseCase> getUseCaseProvider,
      Provider<SaveGameConfigUseCase> saveUseCaseProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Application> applicationProvider) {
    return new K30MainPresenter_MembersInjector(extrasProvider, getQiNiuTokenUseCaseProvider, getUseCaseProvider, saveUseCaseProvider, uploadManagerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(K30MainPresenter instance) {
    // The order of these calls does not change the result: each setter is independent, and the
    // presenter reads none of these fields until attach, a load, or an upload runs.
    injectExtras(instance, extrasProvider.get());
    injectGetQiNiuTokenUseCase(instance, getQiNiuTokenUseCaseProvider.get());
    injectGetUseCase(instance, getUseCaseProvider.get());
    injectSaveUseCase(instance, saveUseCaseProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Each static setter does one plain assignment with no null check, so a null from a provider
   * leaves the presenter field null.
   */
  public static void injectExtras(K30MainPresenter instance,
      Cache<String, Object> extras) {
    instance.extras = extras;
  }

  public static void injectGetQiNiuTokenUseCase(K30MainPresenter instance,
      GetQiNiuTokenUseCase getQiNiuTokenUseCase) {
    instance.getQiNiuTokenUseCase = getQiNiuTokenUseCase;
  }

  public static void injectGetUseCase(K30MainPresenter instance,
      GetGameConfigUseCase getUseCase) {
    instance.getUseCase = getUseCase;
  }

  public static void injectSaveUseCase(K30MainPresenter instance,
      SaveGameConfigUseCase saveUseCase) {
    instance.saveUseCase = saveUseCase;
  }

  public static void injectUploadManager(K30MainPresenter instance,
      UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }

  public static void injectApplication(K30MainPresenter instance, Application application) {
    instance.application = application;
  }
}
