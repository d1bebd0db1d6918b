/*
 * Builds the object graph for the three K30 activities on top of a BaseAppComponent. The Builder
 * demands a BaseAppComponent, the constructor wires every provider in initialize, and each inject
 * overload writes a presenter and/or Gson into the activity's fields. Providers for preferences,
 * the extras cache, both repositories, the upload manager and the application call through to the
 * BaseAppComponent on every get and reject null results. The two presenter providers are wrapped
 * in DoubleCheck, so one component instance hands out a single launch presenter and a single main
 * presenter however many times activities are injected.
 */
package com.lanvaro.k30.di;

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
import com.lanvaro.k30.presenter.K30LaunchPresenter;
import com.lanvaro.k30.presenter.K30LaunchPresenter_Factory;
import com.lanvaro.k30.presenter.K30MainPresenter;
import com.lanvaro.k30.presenter.K30MainPresenter_Factory;
import com.lanvaro.k30.ui.activity.K30LaunchActivity;
import com.lanvaro.k30.ui.activity.K30LaunchActivity_MembersInjector;
import com.lanvaro.k30.ui.activity.K30MainActivity;
import com.lanvaro.k30.ui.activity.K30MainActivity_MembersInjector;
import com.lanvaro.k30.ui.activity.K30TouchMapActivity;
import com.lanvaro.k30.ui.activity.K30TouchMapActivity_MembersInjector;
import com.qiniu.android.storage.UploadManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerK30Component implements K30Component {
  // Kept so injection can read gson() directly; every other base dependency reaches the graph
  // through the adapter providers built in initialize.
  private final BaseAppComponent baseAppComponent;

  private Provider<AppPreferences> preferenceProvider;

  private Provider<Cache<String, Object>> extrasProvider;

  private Provider<MobileRepository> mobileRepositoryProvider;

  private Provider<PwdLoginUseCase> pwdLoginUseCaseProvider;

  private Provider<K30LaunchPresenter> k30LaunchPresenterProvider;

  private Provider<ConsoleRepository> consoleRepositoryProvider;

  private Provider<GetQiNiuTokenUseCase> getQiNiuTokenUseCaseProvider;

  private Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider;

  private Provider<SaveGameConfigUseCase> saveGameConfigUseCaseProvider;

  private Provider<UploadManager> uploadManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<K30MainPresenter> k30MainPresenterProvider;

  // Private so that only Builder.build creates instances, after it has confirmed the base
  // component is set; initialize must finish here because every inject call reads the provider
  // fields it assigns.
  private DaggerK30Component(BaseAppComponent baseAppComponentParam) {
    this.baseAppComponent = baseAppComponentParam;
    initialize(baseAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Assignment order matters: each provider is assigned before it is passed to a factory, e.g.
  // mobileRepositoryProvider exists before the three use-case factories that take it, and those
  // exist before K30MainPresenter_Factory. Moving a line below its first use would hand a null
  // provider to the factory.
  @SuppressWarnings("unchecked")
  private void initialize(final BaseAppComponent baseAppComponentParam) {
    this.preferenceProvider = new com_lanvaro_common_di_component_BaseAppComponent_preference(baseAppComponentParam);
    this.extrasProvider = new com_lanvaro_common_di_component_BaseAppComponent_extras(baseAppComponentParam);
    this.mobileRepositoryProvider = new com_lanvaro_common_di_component_BaseAppComponent_mobileRepository(baseAppComponentParam);
    // The use-case providers are not wrapped in DoubleCheck, but because the presenters that
    // consume them are, they are only asked for a value when a presenter is first built.
    this.pwdLoginUseCaseProvider = PwdLoginUseCase_Factory.create(mobileRepositoryProvider);
    // DoubleCheck.provider builds the presenter on the first get and returns that same instance on
    // every later get, with locking for concurrent first calls, so re-injecting a recreated launch
    // activity reuses the existing presenter.
    this.k30LaunchPresenterProvider = DoubleCheck.provider(K30LaunchPresenter_Factory.create(preferenceProvider, extrasProvider, pwdLoginUseCaseProvider));
    this.consoleRepositoryProvider = new com_lanvaro_common_di_component_BaseAppComponent_consoleRepository(baseAppComponentParam);
    this.getQiNiuTokenUseCaseProvider = GetQiNiuTokenUseCase_Factory.create(consoleRepositoryProvider);
    this.getGameConfigUseCaseProvider = GetGameConfigUseCase_Factory.create(mobileRepositoryProvider);
    this.saveGameConfigUseCaseProvider = SaveGameConfigUseCase_Factory.create(mobileRepositoryProvider);
    this.uploadManagerProvider = new com_lanvaro_common_di_component_BaseAppComponent_uploadManager(baseAppComponentParam);
    this.applicationProvider = new com_lanvaro_common_di_component_BaseAppComponent_application(baseAppComponentParam);
    // Same caching for the main presenter; its six dependencies are each resolved once, when the
    // first K30MainActivity is injected.
    this.k30MainPresenterProvider = DoubleCheck.provider(K30MainPresenter_Factory.create(extrasProvider, getQiNiuTokenUseCaseProvider, getGameConfigUseCaseProvider, saveGameConfigUseCaseProvider, uploadManagerProvider, applicationProvider));
  }

  // Each public inject overload delegates to a private helper that sets the fields and returns the
  // same instance.
  @Override
  public void inject(K30LaunchActivity launchActivity) {
    injectK30LaunchActivity(launchActivity);
  }

  @Override
  public void inject(K30MainActivity mainActivity) {
    injectK30MainActivity(mainActivity);
  }

  @Override
  public void inject(K30TouchMapActivity touchMapActivity) {
    injectK30TouchMapActivity(touchMapActivity);
  }

  private K30LaunchActivity injectK30LaunchActivity(K30LaunchActivity instance) {
    // The first call here triggers the one-time construction of the launch presenter, which in
    // turn reads preferences, extras and a PwdLoginUseCase from the base component.
    K30LaunchActivity_MembersInjector.injectPresenter(instance, k30LaunchPresenterProvider.get());
    return instance;
  }

  private K30MainActivity injectK30MainActivity(K30MainActivity instance) {
    K30MainActivity_MembersInjector.injectPresenter(instance, k30MainPresenterProvider.get());
    // Gson is not held in a provider field; it is requested from the base component on each
    // injection, and a null return throws NullPointerException with the given message before the
    // field is written.
    K30MainActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(baseAppComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private K30TouchMapActivity injectK30TouchMapActivity(K30TouchMapActivity instance) {
    // The touch-map activity receives only Gson; no presenter is involved, so injecting it never
    // builds either presenter.
    K30TouchMapActivity_MembersInjector.injectGson(instance, Preconditions.checkNotNull(baseAppComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Collects the one required dependency; calling build without it fails rather than producing a
  // half-wired component.
  public static final class Builder {
    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      // A null argument is rejected immediately with NullPointerException, so the field is either
      // unset or non-null.
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public K30Component build() {
      // Throws IllegalStateException naming BaseAppComponent if baseAppComponent was never
      // supplied, so construction never sees a null base.
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new DaggerK30Component(baseAppComponent);
    }
  }

  // Adapts one BaseAppComponent accessor to the Provider interface; like the five sibling adapters
  // below, it stores no value and calls the accessor on every get, turning a null result into a
  // NullPointerException.
  private static class com_lanvaro_common_di_component_BaseAppComponent_preference implements Provider<AppPreferences> {
    private final BaseAppComponent baseAppComponent;

    com_lanvaro_common_di_component_BaseAppComponent_preference(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(baseAppComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lanvaro_common_di_component_BaseAppComponent_extras implements Provider<Cache<String, Object>> {
    private final BaseAppComponent baseAppComponent;

    com_lanvaro_common_di_component_BaseAppComponent_extras(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public Cache<String, Object> get() {
      return Preconditions.checkNotNull(baseAppComponent.extras(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Shared by three factories in initialize: the password login, get-config and save-config use
  // cases all draw their repository from this adapter.
  private static class com_lanvaro_common_di_component_BaseAppComponent_mobileRepository implements Provider<MobileRepository> {
    private final BaseAppComponent baseAppComponent;

    com_lanvaro_common_di_component_BaseAppComponent_mobileRepository(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public MobileRepository get() {
      return Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds only GetQiNiuTokenUseCase_Factory; the launch presenter path never touches it.
  private static class com_lanvaro_common_di_component_BaseAppComponent_consoleRepository implements Provider<ConsoleRepository> {
    private final BaseAppComponent baseAppComponent;

    com_lanvaro_common_di_component_BaseAppComponent_consoleRepository(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public ConsoleRepository get() {
      return Preconditions.checkNotNull(baseAppComponent.consoleRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_lanvaro_common_di_component_BaseAppComponent_uploadManager implements Provider<UploadManager> {
    private final BaseAppComponent baseAppComponent;

    com_lanvaro_common_di_component_BaseAppComponent_uploadManager(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public UploadManager get() {
      return Preconditions.checkNotNull(baseAppComponent.uploadManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the Application instance to K30MainPresenter_Factory, the only consumer in this
  // component.
  private static class com_lanvaro_common_di_component_BaseAppComponent_application implements Provider<Application> {
    private final BaseAppComponent baseAppComponent;

    com_lanvaro_common_di_component_BaseAppComponent_application(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(baseAppComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
