/*
 * Supplies the P20 Pro view models with their use cases. The Builder demands a BaseAppComponent;
 * the constructor stores it and initialize wraps its repository accessors in providers, which it
 * chains into use-case factories. Each inject method takes fresh use cases from those factories
 * and hands them to the model's members injector. The repositories are fetched from the base
 * component each time a factory builds a use case, so a null repository fails at that moment
 * rather than at build time.
 */
package com.lanvaro.p20pro.di;

import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.device.GetGameTypeUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetGameTypeUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.utils.DownloadPicUseCase;
import com.lanvaro.bbs.domain.interactor.utils.DownloadPicUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.utils.GetFirmwareVersionUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetFirmwareVersionUseCase_Factory;
import com.lanvaro.bbs.domain.repository.ConsoleRepository;
import com.lanvaro.bbs.domain.repository.MobileRepository;
import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.p20pro.ui.model.FirmwareModel;
import com.lanvaro.p20pro.ui.model.FirmwareModel_MembersInjector;
import com.lanvaro.p20pro.ui.model.LoginModel;
import com.lanvaro.p20pro.ui.model.LoginModel_MembersInjector;
import com.lanvaro.p20pro.ui.model.ProfileModel;
import com.lanvaro.p20pro.ui.model.ProfileModel_MembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for the P20 Pro view models. Nothing is scoped: every injection gets new use cases,
 * and the repositories and extras are read from the BaseAppComponent passed to the builder.
 */
public final class DaggerP20ProComponent implements P20ProComponent {
  /**
   * These provider fields are assigned once in initialize and never reassigned.
   */
  private Provider<MobileRepository> mobileRepositoryProvider;

  private Provider<ConsoleRepository> consoleRepositoryProvider;

  private Provider<GetFirmwareVersionUseCase> getFirmwareVersionUseCaseProvider;

  private Provider<DownloadPicUseCase> downloadPicUseCaseProvider;

  private Provider<PwdLoginUseCase> pwdLoginUseCaseProvider;

  private Provider<GetGameTypeUseCase> getGameTypeUseCaseProvider;

  private Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider;

  private Provider<SaveGameConfigUseCase> saveGameConfigUseCaseProvider;

  /**
   * Kept for extras, which injectLoginModel reads directly rather than through a provider.
   */
  private final BaseAppComponent baseAppComponent;

  private DaggerP20ProComponent(BaseAppComponent baseAppComponent) {
    this.baseAppComponent = baseAppComponent;
    // initialize runs inside the constructor, so every provider exists before any inject call can
    // reach it.
    initialize(baseAppComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A repository provider is assigned before each factory that takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BaseAppComponent baseAppComponent) {
    // Each provider calls the base component's accessor on every get; nothing is cached here.
    this.mobileRepositoryProvider = new MobileRepositoryProvider(baseAppComponent);
    this.consoleRepositoryProvider = new ConsoleRepositoryProvider(baseAppComponent);
    // All use cases here take the mobile repository except DownloadPicUseCase, which takes the
    // console repository.
    this.getFirmwareVersionUseCaseProvider = GetFirmwareVersionUseCase_Factory.create(mobileRepositoryProvider);
    this.downloadPicUseCaseProvider = DownloadPicUseCase_Factory.create(consoleRepositoryProvider);
    this.pwdLoginUseCaseProvider = PwdLoginUseCase_Factory.create(mobileRepositoryProvider);
    this.getGameTypeUseCaseProvider = GetGameTypeUseCase_Factory.create(mobileRepositoryProvider);
    this.getGameConfigUseCaseProvider = GetGameConfigUseCase_Factory.create(mobileRepositoryProvider);
    this.saveGameConfigUseCaseProvider = SaveGameConfigUseCase_Factory.create(mobileRepositoryProvider);
  }

  @Override
  public void inject(FirmwareModel model) {
    // The returned instance is not needed; the model is filled in place.
    injectFirmwareModel(model);
  }

  @Override
  public void inject(LoginModel model) {
    injectLoginModel(model);
  }

  @Override
  public void inject(ProfileModel model) {
    injectProfileModel(model);
  }

  private FirmwareModel injectFirmwareModel(FirmwareModel instance) {
    // The version use case is injected before the download use case; each get builds a new
    // instance.
    FirmwareModel_MembersInjector.injectVersionUseCase(instance, getFirmwareVersionUseCaseProvider.get());
    FirmwareModel_MembersInjector.injectDownloadUseCase(instance, downloadPicUseCaseProvider.get());
    return instance;
  }

  /**
   * Extras are read straight from the base component; a null result throws here, during
   * injection.
   */
  private LoginModel injectLoginModel(LoginModel instance) {
    LoginModel_MembersInjector.injectExtras(
        instance,
        Preconditions.checkNotNull(
            baseAppComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    // Extras are injected before the login use case.
    LoginModel_MembersInjector.injectLoginUseCase(instance, pwdLoginUseCaseProvider.get());
    return instance;
  }

  private ProfileModel injectProfileModel(ProfileModel instance) {
    ProfileModel_MembersInjector.injectGetGameTypeUseCase(instance, getGameTypeUseCaseProvider.get());
    ProfileModel_MembersInjector.injectGetGameConfigUseCase(instance, getGameConfigUseCaseProvider.get());
    ProfileModel_MembersInjector.injectSaveGameConfigUseCase(instance, saveGameConfigUseCaseProvider.get());
    return instance;
  }

  /**
   * Adapts the base component's mobileRepository accessor to the Provider interface the factories
   * expect.
   */
  private static class MobileRepositoryProvider implements Provider<MobileRepository> {
    private final BaseAppComponent baseAppComponent;

    MobileRepositoryProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public MobileRepository get() {
      // checkNotNull throws a NullPointerException with this message when the accessor returns
      // null.
      return Preconditions.checkNotNull(
          baseAppComponent.mobileRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter as MobileRepositoryProvider, for the console repository.
   */
  private static class ConsoleRepositoryProvider implements Provider<ConsoleRepository> {
    private final BaseAppComponent baseAppComponent;

    ConsoleRepositoryProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public ConsoleRepository get() {
      return Preconditions.checkNotNull(
          baseAppComponent.consoleRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only required input is the base component.
   */
  public static final class Builder {
    private BaseAppComponent baseAppComponent;

    private Builder() {}

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      // A null argument is rejected here, at the setter, rather than at build.
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public P20ProComponent build() {
      // Throws an IllegalStateException if baseAppComponent was never set.
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      // Each call returns a new component, all sharing the same base component.
      return new DaggerP20ProComponent(baseAppComponent);
    }
  }
}
