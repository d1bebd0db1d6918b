/*
 * Builds the object graph for three activities from one parent BaseAppComponent. The builder
 * insists on a non-null parent. The constructor stores it and calls initialize, which wires the
 * provider fields. Providers for objects owned by the parent ask the parent on every get and
 * reject null results. Use cases are factories built over those providers. Both presenter
 * providers are wrapped in DoubleCheck, so each component instance builds at most one presenter of
 * each kind, on first use, and hands that same object to every activity it injects. The inject
 * methods then pull from these providers and write into the activity fields.
 */
package com.lanvaro.p30.di;

import android.app.Application;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase_Factory;
import com.lanvaro.bbs.domain.repository.ConsoleRepository;
import com.lanvaro.bbs.domain.repository.MobileRepository;
import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.p30.presenter.P30LaunchPresenter;
import com.lanvaro.p30.presenter.P30LaunchPresenter_Factory;
import com.lanvaro.p30.presenter.P30MainPresenter;
import com.lanvaro.p30.presenter.P30MainPresenter_Factory;
import com.lanvaro.p30.ui.activity.P30LaunchActivity;
import com.lanvaro.p30.ui.activity.P30LaunchActivity_MembersInjector;
import com.lanvaro.p30.ui.activity.P30MainActivity;
import com.lanvaro.p30.ui.activity.P30MainActivity_MembersInjector;
import com.lanvaro.p30.ui.activity.P30TouchMapActivity;
import com.lanvaro.p30.ui.activity.P30TouchMapActivity_MembersInjector;
import com.qiniu.android.storage.UploadManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

/**
 * Only the builder can create an instance, and each instance keeps its own pair of cached
 * presenters.
 */
public final class DaggerP30Component implements P30Component {
  private Provider<P30LaunchPresenter> p30LaunchPresenterProvider;

  private Provider<P30MainPresenter> p30MainPresenterProvider;

  /**
   * This field is kept for the gson lookups done at injection time, which go straight to the
   * parent and are not routed through a provider.
   */
  private final BaseAppComponent baseAppComponent;

  private Provider<MobileRepository> mobileRepositoryProvider;

  private Provider<PwdLoginUseCase> pwdLoginUseCaseProvider;

  private Provider<AppPreferences> preferenceProvider;

  private Provider<ConsoleRepository> consoleRepositoryProvider;

  private Provider<Cache<String, Object>> extrasProvider;

  private Provider<GetQiNiuTokenUseCase> getQiNiuTokenUseCaseProvider;

  private Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider;

  private Provider<SaveGameConfigUseCase> saveGameConfigUseCaseProvider;

  private Provider<UploadManager> uploadManagerProvider;

  private Provider<Application> applicationProvider;

  /**
   * The constructor is private, so build() is the only way in, and build() has already checked
   * that the parent is non-null.
   */
  private DaggerP30Component(BaseAppComponent baseAppComponentParam) {
    this.baseAppComponent = baseAppComponentParam;
    initialize(baseAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create call captures the current value of the provider
   * fields it is given, so a field must be assigned before any factory that uses it. If two lines
   * were swapped, for example the pwdLoginUseCaseProvider line after the launch presenter line,
   * the factory would hold null and fail on first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BaseAppComponent baseAppComponentParam) {
    this.preferenceProvider = new PreferenceProvider(baseAppComponentParam);
    this.extrasProvider = new ExtrasProvider(baseAppComponentParam);
    this.mobileRepositoryProvider = new MobileRepositoryProvider(baseAppComponentParam);
    this.pwdLoginUseCaseProvider = PwdLoginUseCase_Factory.create(mobileRepositoryProvider);
    // DoubleCheck delays building the presenter until the first get, which happens at the first
    // inject of P30LaunchActivity. Every later get returns that same instance.
    this.p30LaunchPresenterProvider = DoubleCheck.provider(P30LaunchPresenter_Factory.create(preferenceProvider, extrasProvider, pwdLoginUseCaseProvider));
    this.consoleRepositoryProvider = new ConsoleRepositoryProvider(baseAppComponentParam);
    this.getQiNiuTokenUseCaseProvider = GetQiNiuTokenUseCase_Factory.create(consoleRepositoryProvider);
    // The login, get-config and save-config use cases all share one MobileRepositoryProvider. That
    // provider does not cache, so each new use case asks the parent again.
    this.getGameConfigUseCaseProvider = GetGameConfigUseCase_Factory.create(mobileRepositoryProvider);
    this.saveGameConfigUseCaseProvider = SaveGameConfigUseCase_Factory.create(mobileRepositoryProvider);
    this.uploadManagerProvider = new UploadManagerProvider(baseAppComponentParam);
    this.applicationProvider = new ApplicationProvider(baseAppComponentParam);
    // The main presenter is cached in the same way. Every P30MainActivity injected by this
    // component receives one shared presenter together with its attached view state.
    this.p30MainPresenterProvider = DoubleCheck.provider(P30MainPresenter_Factory.create(extrasProvider, getQiNiuTokenUseCaseProvider, getGameConfigUseCaseProvider, saveGameConfigUseCaseProvider, uploadManagerProvider, applicationProvider));
  }

  @Override
  public void inject(P30LaunchActivity p30LaunchActivity) {
    injectP30LaunchActivity(p30LaunchActivity);
  }

  @Override
  public void inject(P30MainActivity p30MainActivity) {
    injectP30MainActivity(p30MainActivity);
  }

  @Override
  public void inject(P30TouchMapActivity p30TouchMapActivity) {
    injectP30TouchMapActivity(p30TouchMapActivity);
  }

  /**
   * After the first call, every call gets the same cached presenter.
   */
  private P30LaunchActivity injectP30LaunchActivity(P30LaunchActivity instance) {
    P30LaunchActivity_MembersInjector.injectPresenter(instance, p30LaunchPresenterProvider.get());
    return instance;
  }

  private P30MainActivity injectP30MainActivity(P30MainActivity instance) {
    P30MainActivity_MembersInjector.injectPresenter(instance, p30MainPresenterProvider.get());
    // If the parent returns a null Gson, checkNotNull throws a NullPointerException with the given
    // message. The activity is then left with the presenter set but no gson.
    P30MainActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(baseAppComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This activity receives only a Gson instance and no presenter, so it has nothing in common with
   * the cached presenters.
   */
  private P30TouchMapActivity injectP30TouchMapActivity(P30TouchMapActivity instance) {
    P30TouchMapActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(baseAppComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Forwards each get to the parent and keeps nothing. The five provider classes below follow the
   * same pattern, each for a different parent method.
   */
  private static class MobileRepositoryProvider implements Provider<MobileRepository> {
    private final BaseAppComponent baseAppComponent;

    MobileRepositoryProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public MobileRepository get() {
      return Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceProvider implements Provider<AppPreferences> {
    private final BaseAppComponent baseAppComponent;

    PreferenceProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(baseAppComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExtrasProvider implements Provider<Cache<String, Object>> {
    private final BaseAppComponent baseAppComponent;

    ExtrasProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public Cache<String, Object> get() {
      return Preconditions.checkNotNull(baseAppComponent.extras(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConsoleRepositoryProvider implements Provider<ConsoleRepository> {
    private final BaseAppComponent baseAppComponent;

    ConsoleRepositoryProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public ConsoleRepository get() {
      return Preconditions.checkNotNull(baseAppComponent.consoleRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UploadManagerProvider implements Provider<UploadManager> {
    private final BaseAppComponent baseAppComponent;

    UploadManagerProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public UploadManager get() {
      return Preconditions.checkNotNull(baseAppComponent.uploadManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final BaseAppComponent baseAppComponent;

    ApplicationProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(baseAppComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the single required dependency before a component can be created.
   */
  public static final class Builder {
    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      // A null argument is rejected here at once, so the component is never built with a null
      // parent.
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public P30Component build() {
      // Throws IllegalStateException if baseAppComponent(...) was never called.
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new DaggerP30Component(baseAppComponent);
    }
  }
}
