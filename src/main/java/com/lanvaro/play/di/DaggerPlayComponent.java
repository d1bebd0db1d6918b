/*
 * Wires the play module's launch activity and two view models to objects that a BaseAppComponent
 * exposes. The Builder requires that parent component and passes it to the private constructor,
 * which runs initialize once to build the provider chains. Adapters read preference, extras and
 * mobileRepository from the parent, a PwdLoginUseCase factory sits on the repository adapter, and
 * the presenter factory is wrapped in DoubleCheck. Each inject method hands its target to a
 * private helper that sets fields through the members injectors. The FAQ use cases are built anew
 * on every injection instead of being cached.
 */
package com.lanvaro.play.di;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.device.GetQuestionCategoryUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetQuestionCategoryUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.device.GetQuestionCategoryUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.device.GetQuestionUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetQuestionUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.device.GetQuestionUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase_Factory;
import com.lanvaro.bbs.domain.repository.MobileRepository;
import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.play.mvp.PlayLaunchPresenter;
import com.lanvaro.play.mvp.PlayLaunchPresenter_Factory;
import com.lanvaro.play.ui.activity.LaunchActivity;
import com.lanvaro.play.ui.activity.LaunchActivity_MembersInjector;
import com.lanvaro.play.ui.model.DeviceViewModel;
import com.lanvaro.play.ui.model.DeviceViewModel_MembersInjector;
import com.lanvaro.play.ui.model.FaqViewModel;
import com.lanvaro.play.ui.model.FaqViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class DaggerPlayComponent implements PlayComponent {
  /**
   * The provider fields are assigned only in initialize, so they stay null until the constructor
   * has run it.
   */
  private Provider<AppPreferences> preferenceProvider;

  private Provider<Cache<String, Object>> extrasProvider;

  private Provider<MobileRepository> mobileRepositoryProvider;

  private Provider<PwdLoginUseCase> pwdLoginUseCaseProvider;

  private Provider<PlayLaunchPresenter> playLaunchPresenterProvider;

  /**
   * Kept for the direct lookups in the inject helpers, which call the parent on each injection
   * instead of going through the providers.
   */
  private final BaseAppComponent baseAppComponent;

  private DaggerPlayComponent(BaseAppComponent baseAppComponentParam) {
    this.baseAppComponent = baseAppComponentParam;
    // initialize must finish before any inject call, because injectLaunchActivity reads
    // playLaunchPresenterProvider.
    initialize(baseAppComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new use case on each call and fills in its repository, so each FaqViewModel
   * injection gets its own instance.
   */
  private GetQuestionCategoryUseCase getGetQuestionCategoryUseCase() {
    return injectGetQuestionCategoryUseCase(GetQuestionCategoryUseCase_Factory.newInstance());
  }

  private GetQuestionUseCase getGetQuestionUseCase() {
    return injectGetQuestionUseCase(GetQuestionUseCase_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BaseAppComponent baseAppComponentParam) {
    // These adapters do not read the parent here; each get() call asks the parent again.
    this.preferenceProvider = new com_lanvaro_common_di_component_BaseAppComponent_preference(baseAppComponentParam);
    this.extrasProvider = new com_lanvaro_common_di_component_BaseAppComponent_extras(baseAppComponentParam);
    this.mobileRepositoryProvider = new com_lanvaro_common_di_component_BaseAppComponent_mobileRepository(baseAppComponentParam);
    // Unscoped, so each get() builds a new PwdLoginUseCase over the repository adapter.
    this.pwdLoginUseCaseProvider = PwdLoginUseCase_Factory.create(mobileRepositoryProvider);
    // DoubleCheck keeps the result of the first get(), so one presenter and its login use case are
    // shared by every LaunchActivity injected through this component.
    this.playLaunchPresenterProvider = DoubleCheck.provider(PlayLaunchPresenter_Factory.create(preferenceProvider, extrasProvider, pwdLoginUseCaseProvider));
  }

  @Override
  public void inject(LaunchActivity mainActivity) {
    injectLaunchActivity(mainActivity);
  }

  @Override
  public void inject(DeviceViewModel mViewModel) {
    injectDeviceViewModel(mViewModel);
  }

  @Override
  public void inject(FaqViewModel mViewModel) {
    injectFaqViewModel(mViewModel);
  }

  private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
    // The first call here constructs and field-injects the shared presenter, and later calls
    // return the same object.
    LaunchActivity_MembersInjector.injectPresenter(instance, playLaunchPresenterProvider.get());
    return instance;
  }

  private DeviceViewModel injectDeviceViewModel(DeviceViewModel instance) {
    // Reads the preference straight from the parent, and a null return throws NullPointerException
    // with the given message.
    DeviceViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(baseAppComponent.preference(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GetQuestionCategoryUseCase injectGetQuestionCategoryUseCase(
      GetQuestionCategoryUseCase instance) {
    // The repository comes from the parent on each call, not through mobileRepositoryProvider.
    GetQuestionCategoryUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GetQuestionUseCase injectGetQuestionUseCase(GetQuestionUseCase instance) {
    GetQuestionUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FaqViewModel injectFaqViewModel(FaqViewModel instance) {
    // The category use case is injected before the question use case, and each is a new instance
    // from its getter.
    FaqViewModel_MembersInjector.injectCategoryUseCase(instance, getGetQuestionCategoryUseCase());
    FaqViewModel_MembersInjector.injectQuestionUseCase(instance, getGetQuestionUseCase());
    return instance;
  }

  public static final class Builder {
    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      // A null argument is rejected here, at the time it is passed in.
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public PlayComponent build() {
      // Throws IllegalStateException if baseAppComponent was never set.
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new DaggerPlayComponent(baseAppComponent);
    }
  }

  /**
   * Adapts the parent's extras() to a Provider; the lookup happens on each get(), and a null
   * result throws.
   */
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

  /**
   * Same adapter pattern for the repository, which the PwdLoginUseCase factory uses.
   */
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

  /**
   * Same adapter pattern for AppPreferences, which the presenter factory uses.
   */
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
}
