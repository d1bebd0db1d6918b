/*
 * Fills FirmwareModel's two @Inject fields from the providers it was created with. FirmwareModel
 * calls this through the component it builds in its constructor. The static inject methods write
 * the package-private fields directly, which only works because this class is in the same package.
 */
package com.lanvaro.p20pro.ui.model;

import com.lanvaro.bbs.domain.interactor.utils.DownloadPicUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetFirmwareVersionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareModel_MembersInjector implements MembersInjector<FirmwareModel> {
  private final Provider<GetFirmwareVersionUseCase> versionUseCaseProvider;

  private final Provider<DownloadPicUseCase> downloadUseCaseProvider;

  public FirmwareModel_MembersInjector(
      Provider<GetFirmwareVersionUseCase> versionUseCaseProvider,
      Provider<DownloadPicUseCase> downloadUseCaseProvider) {
    this.versionUseCaseProvider = versionUseCaseProvider;
    this.downloadUseCaseProvider = downloadUseCaseProvider;
  }

  /**
   * Factory that does the same as the constructor. Both providers are stored and are not read
   * until injectMembers runs.
   */
  public static MembersInjector<FirmwareModel> create(
      Provider<GetFirmwareVersionUseCase> versionUseCaseProvider,
      Provider<DownloadPicUseCase> downloadUseCaseProvider) {
    return new FirmwareModel_MembersInjector(versionUseCaseProvider, downloadUseCaseProvider);
  }

  @Override
  public void injectMembers(FirmwareModel instance) {
    // A value is taken from each provider every time injectMembers is called, so injecting the
    // same model twice fetches both use cases again.
    injectVersionUseCase(instance, versionUseCaseProvider.get());
    injectDownloadUseCase(instance, downloadUseCaseProvider.get());
  }

  public static void injectVersionUseCase(FirmwareModel instance,
      GetFirmwareVersionUseCase versionUseCase) {
    instance.versionUseCase = versionUseCase;
  }

  public static void injectDownloadUseCase(FirmwareModel instance,
      DownloadPicUseCase downloadUseCase) {
    instance.downloadUseCase = downloadUseCase;
  }
}
