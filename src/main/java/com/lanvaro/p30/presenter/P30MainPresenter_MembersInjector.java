/*
 * Writes the six @Inject fields of P30MainPresenter for Dagger. injectMembers takes one value from
 * each stored provider and assigns it to an existing instance. The static inject methods set a
 * single field from a value the caller already has, and P30MainPresenter_Factory calls those
 * methods directly, without creating this class. The fields are package-private, which lets this
 * class, in the same package, assign them directly.
 */
package com.lanvaro.p30.presenter;

import android.app.Application;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase;
import com.qiniu.android.storage.UploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class P30MainPresenter_MembersInjector
    implements MembersInjector<P30MainPresenter> {
  /**
   * Providers are stored without being called; each one is queried only when injectMembers runs.
   */
  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<GetQiNiuTokenUseCase> getQiNiuTokenUseCaseProvider;

  private final Provider<GetGameConfigUseCase> getUseCaseProvider;

  private final Provider<SaveGameConfigUseCase> saveUseCaseProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<Application> applicationProvider;

  public P30MainPresenter_MembersInjector(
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
   * Returns the injector through its interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<P30MainPresenter> create(
      Provider<Cache<String, Object>> extrasProvider,
      Provider<GetQiNiuTokenUseCase> getQiNiuTokenUseCaseProvider,
      Provider<GetGameConfigUseCase> getUseCaseProvider,
      Provider<SaveGameConfigUseCase> saveUseCaseProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<Application> applicationProvider) {
    return new P30MainPresenter_MembersInjector(extrasProvider, getQiNiuTokenUseCaseProvider, getUseCaseProvider, saveUseCaseProvider, uploadManagerProvider, applicationProvider);
  }

  /**
   * Calls each provider once per invocation, in the same order as P30MainPresenter_Factory.get, so
   * both paths fill the same fields the same way.
   */
  @Override
  public void injectMembers(P30MainPresenter instance) {
    injectExtras(instance, extrasProvider.get());
    injectGetQiNiuTokenUseCase(instance, getQiNiuTokenUseCaseProvider.get());
    injectGetUseCase(instance, getUseCaseProvider.get());
    injectSaveUseCase(instance, saveUseCaseProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Each static setter assigns its field directly, with no check, so a null value passes through
   * and is only found when the presenter uses that field.
   */
  public static void injectExtras(
      P30MainPresenter instance, Cache<String, Object> extras) {
    instance.extras = extras;
  }

  public static void injectGetQiNiuTokenUseCase(
      P30MainPresenter instance, GetQiNiuTokenUseCase getQiNiuTokenUseCase) {
    instance.getQiNiuTokenUseCase = getQiNiuTokenUseCase;
  }

  public static void injectGetUseCase(
      P30MainPresenter instance, GetGameConfigUseCase getUseCase) {
    instance.getUseCase = getUseCase;
  }

  public static void injectSaveUseCase(
      P30MainPresenter instance, SaveGameConfigUseCase saveUseCase) {
    instance.saveUseCase = saveUseCase;
  }

  /**
   * The upload manager set here is the one uploadConfig passes to every RxUploadFunction.
   */
  public static void injectUploadManager(P30MainPresenter instance, UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }

  /**
   * The application set here supplies the content resolver and the external files directory that
   * copyUriToExternalFilesDir uses.
   */
  public static void injectApplication(P30MainPresenter instance, Application application) {
    instance.application = application;
  }
}
