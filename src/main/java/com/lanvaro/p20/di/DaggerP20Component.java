/*
 * Supplies the P20 screens and the post view model with objects from a parent BaseAppComponent.
 * The Builder takes that parent, and the constructor stores it and runs initialize, which builds a
 * chain of providers. Three adapters pull preferences, extras and the mobile repository from the
 * parent, use-case factories wrap the repository provider, and presenter factories wrap those,
 * with each presenter cached by DoubleCheck. Each inject method then hands a presenter or the
 * parent's objects to its target's members, while the use cases needed by PostViewModel are built
 * anew on every injection.
 */
package com.lanvaro.p20.di;

import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.discover.GetCircleUseCase;
import com.lanvaro.bbs.domain.interactor.discover.GetCircleUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.discover.GetCircleUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.discover.SaveMomentUseCase;
import com.lanvaro.bbs.domain.interactor.discover.SaveMomentUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.discover.SaveMomentUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.user.AddScoreUseCase;
import com.lanvaro.bbs.domain.interactor.user.AddScoreUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.user.AddScoreUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase_MembersInjector;
import com.lanvaro.bbs.domain.repository.MobileRepository;
import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.p20.presenter.P20LoginPresenter;
import com.lanvaro.p20.presenter.P20LoginPresenter_Factory;
import com.lanvaro.p20.presenter.P20MainPresenter;
import com.lanvaro.p20.presenter.P20MainPresenter_Factory;
import com.lanvaro.p20.presenter.P20ProfilePresenter;
import com.lanvaro.p20.presenter.P20ProfilePresenter_Factory;
import com.lanvaro.p20.ui.activity.P20MainActivity;
import com.lanvaro.p20.ui.activity.P20MainActivity_MembersInjector;
import com.lanvaro.p20.ui.activity.P20SearchActivity;
import com.lanvaro.p20.ui.activity.P20SearchActivity_MembersInjector;
import com.lanvaro.p20.ui.activity.P20SettingActivity;
import com.lanvaro.p20.ui.activity.P20SettingActivity_MembersInjector;
import com.lanvaro.p20.ui.activity.ProfileActivity;
import com.lanvaro.p20.ui.activity.ProfileActivity_MembersInjector;
import com.lanvaro.p20.ui.model.PostViewModel;
import com.lanvaro.p20.ui.model.PostViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class DaggerP20Component implements P20Component {
  /**
   * The providers below are assigned once in initialize and only read afterwards by the inject
   * methods.
   */
  private Provider<AppPreferences> preferenceProvider;

  private Provider<Cache<String, Object>> extrasProvider;

  private Provider<MobileRepository> mobileRepositoryProvider;

  private Provider<PwdLoginUseCase> pwdLoginUseCaseProvider;

  private Provider<P20LoginPresenter> p20LoginPresenterProvider;

  private Provider<GetGameConfigUseCase> getGameConfigUseCaseProvider;

  private Provider<P20MainPresenter> p20MainPresenterProvider;

  private Provider<SaveGameConfigUseCase> saveGameConfigUseCaseProvider;

  private Provider<P20ProfilePresenter> p20ProfilePresenterProvider;

  /**
   * Kept after initialize for the injectors that call the parent directly instead of going through
   * a provider, such as the setting screen and the use-case injectors.
   */
  private final BaseAppComponent baseAppComponent;

  /**
   * Private so that instances come only from Builder.build, which has already rejected a missing
   * parent; initialize must finish before any inject call, since the injectors read the providers
   * it assigns.
   */
  private DaggerP20Component(BaseAppComponent baseAppComponent) {
    this.baseAppComponent = baseAppComponent;
    initialize(baseAppComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a new GetCircleUseCase and sets its repository, so two PostViewModel
   * injections get two separate use cases; the three getters below work the same way.
   */
  private GetCircleUseCase getGetCircleUseCase() {
    return injectGetCircleUseCase(GetCircleUseCase_Factory.newInstance());
  }

  private GetQiNiuTokenUseCase getGetQiNiuTokenUseCase() {
    return injectGetQiNiuTokenUseCase(GetQiNiuTokenUseCase_Factory.newInstance());
  }

  private SaveMomentUseCase getSaveMomentUseCase() {
    return injectSaveMomentUseCase(SaveMomentUseCase_Factory.newInstance());
  }

  private AddScoreUseCase getAddScoreUseCase() {
    return injectAddScoreUseCase(AddScoreUseCase_Factory.newInstance());
  }

  /**
   * Order matters because each provider is built from ones assigned earlier: the parent adapters
   * come first, then the use-case providers, then the presenters. The use-case providers are
   * unscoped, while DoubleCheck makes each presenter provider return one instance per component,
   * so two P20MainActivity injections receive the same P20MainPresenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BaseAppComponent baseAppComponent) {
    this.preferenceProvider = new PreferenceProvider(baseAppComponent);
    this.extrasProvider = new ExtrasProvider(baseAppComponent);
    this.mobileRepositoryProvider = new MobileRepositoryProvider(baseAppComponent);
    this.pwdLoginUseCaseProvider = PwdLoginUseCase_Factory.create(mobileRepositoryProvider);
    // The login presenter built from preferences, extras and the login use case is the one handed
    // to P20SearchActivity in injectP20SearchActivity.
    this.p20LoginPresenterProvider =
        DoubleCheck.provider(
            P20LoginPresenter_Factory.create(
                preferenceProvider, extrasProvider, pwdLoginUseCaseProvider));
    this.getGameConfigUseCaseProvider = GetGameConfigUseCase_Factory.create(mobileRepositoryProvider);
    this.p20MainPresenterProvider =
        DoubleCheck.provider(
            P20MainPresenter_Factory.create(getGameConfigUseCaseProvider, preferenceProvider));
    this.saveGameConfigUseCaseProvider = SaveGameConfigUseCase_Factory.create(mobileRepositoryProvider);
    this.p20ProfilePresenterProvider =
        DoubleCheck.provider(P20ProfilePresenter_Factory.create(saveGameConfigUseCaseProvider));
  }

  /**
   * Each override forwards to a private injector whose return value is dropped, because the target
   * is filled in place.
   */
  @Override
  public void inject(P20SearchActivity activity) {
    injectP20SearchActivity(activity);
  }

  @Override
  public void inject(P20MainActivity activity) {
    injectP20MainActivity(activity);
  }

  @Override
  public void inject(ProfileActivity activity) {
    injectProfileActivity(activity);
  }

  @Override
  public void inject(P20SettingActivity activity) {
    injectP20SettingActivity(activity);
  }

  @Override
  public void inject(PostViewModel viewModel) {
    injectPostViewModel(viewModel);
  }

  /**
   * The first injection creates the cached login presenter through get, and later injections reuse
   * it.
   */
  private P20SearchActivity injectP20SearchActivity(P20SearchActivity instance) {
    P20SearchActivity_MembersInjector.injectPresenter(instance, p20LoginPresenterProvider.get());
    return instance;
  }

  private P20MainActivity injectP20MainActivity(P20MainActivity instance) {
    P20MainActivity_MembersInjector.injectPresenter(instance, p20MainPresenterProvider.get());
    return instance;
  }

  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ProfileActivity_MembersInjector.injectPresenter(instance, p20ProfilePresenterProvider.get());
    return instance;
  }

  /**
   * Reads preferences straight from the parent rather than through preferenceProvider; a null from
   * the parent throws a NullPointerException carrying the given message before anything is set.
   */
  private P20SettingActivity injectP20SettingActivity(P20SettingActivity instance) {
    P20SettingActivity_MembersInjector.injectPreferences(
        instance,
        Preconditions.checkNotNull(
            baseAppComponent.preference(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GetCircleUseCase injectGetCircleUseCase(GetCircleUseCase instance) {
    GetCircleUseCase_MembersInjector.injectMMobileRepository(
        instance,
        Preconditions.checkNotNull(
            baseAppComponent.mobileRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Unlike the other use cases, this one takes the parent's consoleRepository instead of
   * mobileRepository.
   */
  private GetQiNiuTokenUseCase injectGetQiNiuTokenUseCase(GetQiNiuTokenUseCase instance) {
    GetQiNiuTokenUseCase_MembersInjector.injectRepository(
        instance,
        Preconditions.checkNotNull(
            baseAppComponent.consoleRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SaveMomentUseCase injectSaveMomentUseCase(SaveMomentUseCase instance) {
    SaveMomentUseCase_MembersInjector.injectMMobileRepository(
        instance,
        Preconditions.checkNotNull(
            baseAppComponent.mobileRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AddScoreUseCase injectAddScoreUseCase(AddScoreUseCase instance) {
    AddScoreUseCase_MembersInjector.injectMMobileRepository(
        instance,
        Preconditions.checkNotNull(
            baseAppComponent.mobileRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets six members in order: circle use case, extras, image use case, upload manager, save use
   * case and score use case. Four are fresh use cases from the getters above, and two come from
   * the parent with null checks. If a parent method returns null, the members set before it stay
   * set and the rest are skipped.
   */
  private PostViewModel injectPostViewModel(PostViewModel instance) {
    PostViewModel_MembersInjector.injectCircleUseCase(instance, getGetCircleUseCase());
    PostViewModel_MembersInjector.injectExtras(
        instance,
        Preconditions.checkNotNull(
            baseAppComponent.extras(),
            "Cannot return null from a non-@Nullable component method"));
    PostViewModel_MembersInjector.injectImageUseCase(instance, getGetQiNiuTokenUseCase());
    PostViewModel_MembersInjector.injectUploadManager(
        instance,
        Preconditions.checkNotNull(
            baseAppComponent.uploadManager(),
            "Cannot return null from a non-@Nullable component method"));
    PostViewModel_MembersInjector.injectSaveUseCase(instance, getSaveMomentUseCase());
    PostViewModel_MembersInjector.injectAddScoreUseCase(instance, getAddScoreUseCase());
    return instance;
  }

  /**
   * This adapter and the two after it let the factories read parent objects lazily: each get calls
   * the parent again instead of keeping the result, and throws on null.
   */
  private static class PreferenceProvider implements Provider<AppPreferences> {
    private final BaseAppComponent baseAppComponent;

    PreferenceProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(
          baseAppComponent.preference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExtrasProvider implements Provider<Cache<String, Object>> {
    private final BaseAppComponent baseAppComponent;

    ExtrasProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public Cache<String, Object> get() {
      return Preconditions.checkNotNull(
          baseAppComponent.extras(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class MobileRepositoryProvider implements Provider<MobileRepository> {
    private final BaseAppComponent baseAppComponent;

    MobileRepositoryProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public MobileRepository get() {
      return Preconditions.checkNotNull(
          baseAppComponent.mobileRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Needs exactly one parent before build; calling baseAppComponent again replaces the parent, and
   * passing null throws at once.
   */
  public static final class Builder {
    private BaseAppComponent baseAppComponent;

    private Builder() {}

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if baseAppComponent was never called; each build makes a
     * separate component with its own cached presenters.
     */
    public P20Component build() {
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new DaggerP20Component(baseAppComponent);
    }
  }
}
