/*
 * Assigns the six @Inject fields of PostViewModel from Dagger providers. The constructor or create
 * stores one provider per field. injectMembers calls each provider's get once per injection and
 * passes the result to the matching static setter. The setters write the fields directly, which
 * works because those fields are package-private and this class is in the same package.
 */
package com.lanvaro.p20.ui.model;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.discover.GetCircleUseCase;
import com.lanvaro.bbs.domain.interactor.discover.SaveMomentUseCase;
import com.lanvaro.bbs.domain.interactor.user.AddScoreUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase;
import com.qiniu.android.storage.UploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostViewModel_MembersInjector implements MembersInjector<PostViewModel> {
  // One provider per injected field, held so that values are requested at injection time rather
  // than at construction.
  private final Provider<GetCircleUseCase> circleUseCaseProvider;

  private final Provider<Cache<String, Object>> extrasProvider;

  private final Provider<GetQiNiuTokenUseCase> imageUseCaseProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<SaveMomentUseCase> saveUseCaseProvider;

  private final Provider<AddScoreUseCase> addScoreUseCaseProvider;

  public PostViewModel_MembersInjector(Provider<GetCircleUseCase> circleUseCaseProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<GetQiNiuTokenUseCase> imageUseCaseProvider,
      Provider<UploadManager> uploadManagerProvider, Provider<SaveMomentUseCase> saveUseCaseProvider,
      Provider<AddScoreUseCase> addScoreUseCaseProvider) {
    this.circleUseCaseProvider = circleUseCaseProvider;
    this.extrasProvider = extrasProvider;
    this.imageUseCaseProvider = imageUseCaseProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.saveUseCaseProvider = saveUseCaseProvider;
    this.addScoreUseCaseProvider = addScoreUseCaseProvider;
  }

  // Static factory with the same effect as the constructor, typed as the MembersInjector
  // interface.
  public static MembersInjector<PostViewModel> create(
      Provider<GetCircleUseCase> circleUseCaseProvider,
      Provider<Cache<String, Object>> extrasProvider,
      Provider<GetQiNiuTokenUseCase> imageUseCaseProvider,
      Provider<UploadManager> uploadManagerProvider, Provider<SaveMomentUseCase> saveUseCaseProvider,
      Provider<AddScoreUseCase> addScoreUseCaseProvider) {
    return new PostViewModel_MembersInjector(circleUseCaseProvider, extrasProvider, imageUseCaseProvider, uploadManagerProvider, saveUseCaseProvider, addScoreUseCaseProvider);
  }

  @Override
  public void injectMembers(PostViewModel instance) {
    // Each result of get is assigned as is; whether a provider returns a new or a shared instance
    // depends on its binding.
    injectCircleUseCase(instance, circleUseCaseProvider.get());
    injectExtras(instance, extrasProvider.get());
    injectImageUseCase(instance, imageUseCaseProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
    injectSaveUseCase(instance, saveUseCaseProvider.get());
    injectAddScoreUseCase(instance, addScoreUseCaseProvider.get());
  }

  // Each static setter assigns one field and can be called on its own, without a provider.
  public static void injectCircleUseCase(PostViewModel instance, GetCircleUseCase circleUseCase) {
    instance.circleUseCase = circleUseCase;
  }

  public static void injectExtras(PostViewModel instance, Cache<String, Object> extras) {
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
