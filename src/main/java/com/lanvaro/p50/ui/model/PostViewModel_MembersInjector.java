/*
 * Fills the six injectable fields of a PostViewModel. Providers are stored at construction.
 * injectMembers asks each provider for one value and passes it to a static inject method that
 * assigns the view model's field directly. The static methods let a caller set any single field
 * without the others.
 */
package com.lanvaro.p50.ui.model;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.discover.GetCircleUseCase;
import com.lanvaro.bbs.domain.interactor.discover.SaveMomentUseCase;
import com.lanvaro.bbs.domain.interactor.user.AddScoreUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase;
import com.qiniu.android.storage.UploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostViewModel_MembersInjector implements MembersInjector<PostViewModel> {
  private final Provider<GetCircleUseCase> circleUseCaseProvider;

  /**
   * The provider type must match the field's Cache<String, Object> exactly. PostViewModel keeps
   * its upload token in this cache.
   */
  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<GetQiNiuTokenUseCase> imageUseCaseProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<SaveMomentUseCase> saveUseCaseProvider;

  private final Provider<AddScoreUseCase> addScoreUseCaseProvider;

  public PostViewModel_MembersInjector(Provider<GetCircleUseCase> circleUseCaseProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<GetQiNiuTokenUseCase> imageUseCaseProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<SaveMomentUseCase> saveUseCaseProvider,
      Provider<AddScoreUseCase> addScoreUseCaseProvider) {
    // Providers are only stored here. No value is requested until injectMembers is called.
    this.circleUseCaseProvider = circleUseCaseProvider;
    this.extrasProvider = extrasProvider;
    this.imageUseCaseProvider = imageUseCaseProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.saveUseCaseProvider = saveUseCaseProvider;
    this.addScoreUseCaseProvider = addScoreUseCaseProvider;
  }

  public static MembersInjector<PostViewModel> create(
      Provider<GetCircleUseCase> circleUseCaseProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<GetQiNiuTokenUseCase> imageUseCaseProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<SaveMomentUseCase> saveUseCaseProvider,
      Provider<AddScoreUseCase> addScoreUseCaseProvider) {
    // Static factory mirroring the constructor, returning the injector as the interface type.
    return new PostViewModel_MembersInjector(circleUseCaseProvider, extrasProvider, imageUseCaseProvider, uploadManagerProvider, saveUseCaseProvider, addScoreUseCaseProvider);
  }

  @Override
  public void injectMembers(PostViewModel instance) {
    // One get call per provider per injection, in declaration order. A provider that throws leaves
    // the later fields unchanged.
    injectCircleUseCase(instance, circleUseCaseProvider.get());
    injectExtras(instance, extrasProvider.get());
    injectImageUseCase(instance, imageUseCaseProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
    injectSaveUseCase(instance, saveUseCaseProvider.get());
    injectAddScoreUseCase(instance, addScoreUseCaseProvider.get());
  }

  public static void injectCircleUseCase(PostViewModel instance, GetCircleUseCase circleUseCase) {
    instance.circleUseCase = circleUseCase;
  }

  public static void injectExtras(PostViewModel instance, Cache<String, Object> extras) {
    // Replaces whatever cache the instance held, so PostViewModel's token lookups and stores then
    // go to this cache.
    instance.extras = extras;
  }

  public static void injectImageUseCase(PostViewModel instance,
      GetQiNiuTokenUseCase imageUseCase) {
    instance.imageUseCase = imageUseCase;
  }

  public static void injectUploadManager(PostViewModel instance, UploadManager uploadManager) {
    instance.uploadManager = uploadManager;
  }

  public static void injectSaveUseCase(PostViewModel instance, SaveMomentUseCase saveUseCase) {
    instance.saveUseCase = saveUseCase;
  }

  public static void injectAddScoreUseCase(PostViewModel instance,
      AddScoreUseCase addScoreUseCase) {
    instance.addScoreUseCase = addScoreUseCase;
  }
}
