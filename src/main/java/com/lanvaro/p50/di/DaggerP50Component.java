/*
 * Builds the object graph for the P50 screens and view models. It takes shared services
 * (repositories, preferences, extras, application, upload manager) from a parent BaseAppComponent
 * and sets them into target objects through the MembersInjector helpers. A caller first gets an
 * instance via builder(), supplies the parent component, then calls one of the public inject
 * overloads. Each overload passes the target to a private inject method that sets fields on the
 * existing object. Use cases and the upgrade presenter are built on demand by the private get
 * methods, so every injection receives new instances of them rather than shared ones.
 */
package com.lanvaro.p50.di;

import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.device.GetGameConfigUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.device.GetGameTypeUseCase;
import com.lanvaro.bbs.domain.interactor.device.GetGameTypeUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.device.GetGameTypeUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.device.LikeGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.LikeGameConfigUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.device.LikeGameConfigUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.device.SaveGameConfigUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.discover.GetCircleUseCase;
import com.lanvaro.bbs.domain.interactor.discover.GetCircleUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.discover.GetCircleUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.discover.SaveMomentUseCase;
import com.lanvaro.bbs.domain.interactor.discover.SaveMomentUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.discover.SaveMomentUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.login.PwdLoginUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.user.AddScoreUseCase;
import com.lanvaro.bbs.domain.interactor.user.AddScoreUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.user.AddScoreUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.utils.DownloadPicUseCase;
import com.lanvaro.bbs.domain.interactor.utils.DownloadPicUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.utils.DownloadPicUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.utils.GetLastVersionUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetLastVersionUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.utils.GetLastVersionUseCase_MembersInjector;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase_MembersInjector;
import com.lanvaro.common.di.component.BaseAppComponent;
import com.lanvaro.p50.mvp.P50UpgradePresenter;
import com.lanvaro.p50.mvp.P50UpgradePresenter_Factory;
import com.lanvaro.p50.mvp.P50UpgradePresenter_MembersInjector;
import com.lanvaro.p50.ui.activity.P50MainActivity;
import com.lanvaro.p50.ui.activity.P50SearchActivity;
import com.lanvaro.p50.ui.activity.P50SearchActivity_MembersInjector;
import com.lanvaro.p50.ui.activity.P50SettingActivity;
import com.lanvaro.p50.ui.activity.P50SettingActivity_MembersInjector;
import com.lanvaro.p50.ui.activity.P50UpgradeActivity;
import com.lanvaro.p50.ui.activity.P50UpgradeActivity_MembersInjector;
import com.lanvaro.p50.ui.activity.P50sSettingActivity;
import com.lanvaro.p50.ui.activity.P50sSettingActivity_MembersInjector;
import com.lanvaro.p50.ui.fragment.StickFragment;
import com.lanvaro.p50.ui.fragment.StickFragment_MembersInjector;
import com.lanvaro.p50.ui.model.MainViewModel;
import com.lanvaro.p50.ui.model.MainViewModel_MembersInjector;
import com.lanvaro.p50.ui.model.PostViewModel;
import com.lanvaro.p50.ui.model.PostViewModel_MembersInjector;
import com.lanvaro.p50.ui.model.ProfileViewModel;
import com.lanvaro.p50.ui.model.ProfileViewModel_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds no state besides the parent component; all per-target objects are created during each
 * inject call, so nothing built here outlives that call except through the target's own fields.
 */
public final class DaggerP50Component implements P50Component {
  /**
   * Sole source of the shared services. Every value read from it is null-checked, and a null
   * result throws NullPointerException with the "Cannot return null" message, stopping that
   * injection partway through.
   */
  private final BaseAppComponent baseAppComponent;

  /**
   * Private so instances come only from Builder.build(), which has already rejected a missing
   * parent.
   */
  private DaggerP50Component(BaseAppComponent baseAppComponentParam) {
    this.baseAppComponent = baseAppComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each get method creates a new use case through its factory and then fills its repository field
   * before returning. Nothing is cached, so calling getPwdLoginUseCase twice yields two distinct
   * objects that share only whatever the parent returns from mobileRepository().
   */
  private PwdLoginUseCase getPwdLoginUseCase() {
    return injectPwdLoginUseCase(PwdLoginUseCase_Factory.newInstance());
  }

  private GetLastVersionUseCase getGetLastVersionUseCase() {
    return injectGetLastVersionUseCase(GetLastVersionUseCase_Factory.newInstance());
  }

  private DownloadPicUseCase getDownloadPicUseCase() {
    return injectDownloadPicUseCase(DownloadPicUseCase_Factory.newInstance());
  }

  /**
   * The presenter depends on two other get methods, so one call here also builds a new
   * GetLastVersionUseCase and a new DownloadPicUseCase.
   */
  private P50UpgradePresenter getP50UpgradePresenter() {
    return injectP50UpgradePresenter(P50UpgradePresenter_Factory.newInstance());
  }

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

  private GetGameTypeUseCase getGetGameTypeUseCase() {
    return injectGetGameTypeUseCase(GetGameTypeUseCase_Factory.newInstance());
  }

  private GetGameConfigUseCase getGetGameConfigUseCase() {
    return injectGetGameConfigUseCase(GetGameConfigUseCase_Factory.newInstance());
  }

  private LikeGameConfigUseCase getLikeGameConfigUseCase() {
    return injectLikeGameConfigUseCase(LikeGameConfigUseCase_Factory.newInstance());
  }

  private SaveGameConfigUseCase getSaveGameConfigUseCase() {
    return injectSaveGameConfigUseCase(SaveGameConfigUseCase_Factory.newInstance());
  }

  @Override
  public void inject(P50MainActivity activity) {

  }

  /**
   * The public overloads return void and discard the instance returned by the private inject
   * method; the target is changed in place, so callers keep using their own reference.
   */
  @Override
  public void inject(P50SearchActivity activity) {
    injectP50SearchActivity(activity);
  }

  @Override
  public void inject(P50SettingActivity activity) {
    injectP50SettingActivity(activity);
  }

  @Override
  public void inject(P50sSettingActivity activity) {
    injectP50sSettingActivity(activity);
  }

  @Override
  public void inject(P50UpgradeActivity activity) {
    injectP50UpgradeActivity(activity);
  }

  @Override
  public void inject(StickFragment fragment) {
    injectStickFragment(fragment);
  }

  @Override
  public void inject(PostViewModel post) {
    injectPostViewModel(post);
  }

  @Override
  public void inject(MainViewModel main) {
    injectMainViewModel(main);
  }

  @Override
  public void inject(ProfileViewModel profile) {
    injectProfileViewModel(profile);
  }

  /**
   * The instance must already be constructed; it is returned only so the get method can chain
   * creation and injection in one expression.
   */
  private PwdLoginUseCase injectPwdLoginUseCase(PwdLoginUseCase instance) {
    PwdLoginUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Extras are set before the login use case, and both are in place before this returns, so the
   * activity must call inject before reading either field.
   */
  private P50SearchActivity injectP50SearchActivity(P50SearchActivity instance) {
    P50SearchActivity_MembersInjector.injectExtras(instance, Preconditions.checkNotNull(baseAppComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    P50SearchActivity_MembersInjector.injectLoginUseCase(instance, getPwdLoginUseCase());
    return instance;
  }

  private P50SettingActivity injectP50SettingActivity(P50SettingActivity instance) {
    P50SettingActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(baseAppComponent.preference(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private P50sSettingActivity injectP50sSettingActivity(P50sSettingActivity instance) {
    P50sSettingActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(baseAppComponent.preference(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * GetLastVersionUseCase reads mobileRepository(), while DownloadPicUseCase and
   * GetQiNiuTokenUseCase read consoleRepository(), so changing either parent binding affects only
   * its own group of use cases.
   */
  private GetLastVersionUseCase injectGetLastVersionUseCase(GetLastVersionUseCase instance) {
    GetLastVersionUseCase_MembersInjector.injectRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private DownloadPicUseCase injectDownloadPicUseCase(DownloadPicUseCase instance) {
    DownloadPicUseCase_MembersInjector.injectRepository(instance, Preconditions.checkNotNull(baseAppComponent.consoleRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * For one P50UpgradeActivity injection, application() and preference() are read once each. Then
   * getGetLastVersionUseCase reads mobileRepository() and getDownloadPicUseCase reads
   * consoleRepository(). That makes four parent calls and three new objects: the presenter plus
   * two use cases. If any parent call returns null, the presenter is abandoned and the activity
   * never receives it.
   */
  private P50UpgradePresenter injectP50UpgradePresenter(P50UpgradePresenter instance) {
    P50UpgradePresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNull(baseAppComponent.application(), "Cannot return null from a non-@Nullable component method"));
    P50UpgradePresenter_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(baseAppComponent.preference(), "Cannot return null from a non-@Nullable component method"));
    P50UpgradePresenter_MembersInjector.injectGetVersionUseCase(instance, getGetLastVersionUseCase());
    P50UpgradePresenter_MembersInjector.injectDownloadUseCase(instance, getDownloadPicUseCase());
    return instance;
  }

  /**
   * The activity gets only the presenter; everything the upgrade screen needs from the parent
   * reaches it through that presenter.
   */
  private P50UpgradeActivity injectP50UpgradeActivity(P50UpgradeActivity instance) {
    P50UpgradeActivity_MembersInjector.injectPresenter(instance, getP50UpgradePresenter());
    return instance;
  }

  /**
   * StickFragment, P50SettingActivity and P50sSettingActivity each need only preference(), which
   * is read from the parent again on every inject call.
   */
  private StickFragment injectStickFragment(StickFragment instance) {
    StickFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(baseAppComponent.preference(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GetCircleUseCase injectGetCircleUseCase(GetCircleUseCase instance) {
    GetCircleUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GetQiNiuTokenUseCase injectGetQiNiuTokenUseCase(GetQiNiuTokenUseCase instance) {
    GetQiNiuTokenUseCase_MembersInjector.injectRepository(instance, Preconditions.checkNotNull(baseAppComponent.consoleRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SaveMomentUseCase injectSaveMomentUseCase(SaveMomentUseCase instance) {
    SaveMomentUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AddScoreUseCase injectAddScoreUseCase(AddScoreUseCase instance) {
    AddScoreUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets six members in the listed order. Four are newly built use cases (circle, token, save
   * moment, add score) and two come from the parent (extras and uploadManager). Injecting two
   * PostViewModel instances therefore creates eight use cases, none shared between them.
   */
  private PostViewModel injectPostViewModel(PostViewModel instance) {
    PostViewModel_MembersInjector.injectCircleUseCase(instance, getGetCircleUseCase());
    PostViewModel_MembersInjector.injectExtras(instance, Preconditions.checkNotNull(baseAppComponent.extras(), "Cannot return null from a non-@Nullable component method"));
    PostViewModel_MembersInjector.injectImageUseCase(instance, getGetQiNiuTokenUseCase());
    PostViewModel_MembersInjector.injectUploadManager(instance, Preconditions.checkNotNull(baseAppComponent.uploadManager(), "Cannot return null from a non-@Nullable component method"));
    PostViewModel_MembersInjector.injectSaveUseCase(instance, getSaveMomentUseCase());
    PostViewModel_MembersInjector.injectAddScoreUseCase(instance, getAddScoreUseCase());
    return instance;
  }

  private GetGameTypeUseCase injectGetGameTypeUseCase(GetGameTypeUseCase instance) {
    GetGameTypeUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GetGameConfigUseCase injectGetGameConfigUseCase(GetGameConfigUseCase instance) {
    GetGameConfigUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LikeGameConfigUseCase injectLikeGameConfigUseCase(LikeGameConfigUseCase instance) {
    LikeGameConfigUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The three game use cases are each built new and each backed by mobileRepository(), so one
   * injection reads mobileRepository() three times and preference() once.
   */
  private MainViewModel injectMainViewModel(MainViewModel instance) {
    MainViewModel_MembersInjector.injectGetGameTypeUseCase(instance, getGetGameTypeUseCase());
    MainViewModel_MembersInjector.injectGetGameConfigUseCase(instance, getGetGameConfigUseCase());
    MainViewModel_MembersInjector.injectLikeGameConfigUseCase(instance, getLikeGameConfigUseCase());
    MainViewModel_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(baseAppComponent.preference(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SaveGameConfigUseCase injectSaveGameConfigUseCase(SaveGameConfigUseCase instance) {
    SaveGameConfigUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the save use case is set, and SaveGameConfigUseCase is built for no other target in this
   * component.
   */
  private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
    ProfileViewModel_MembersInjector.injectSaveUseCase(instance, getSaveGameConfigUseCase());
    return instance;
  }

  /**
   * Collects the single required dependency; setting it twice keeps the last value.
   */
  public static final class Builder {
    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException rather than waiting for build().
     */
    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming BaseAppComponent when baseAppComponent(...) was never
     * called. Each call returns a new component that uses the same parent.
     */
    public P50Component build() {
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new DaggerP50Component(baseAppComponent);
    }
  }
}
