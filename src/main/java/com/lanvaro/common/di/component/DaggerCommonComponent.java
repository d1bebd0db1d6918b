/*
 * Builds use cases on demand for CommonComponent. Each accessor creates a fresh object through its
 * no-argument factory, then field-injects a repository fetched from the base component. Nothing is
 * cached here, so two calls give two distinct use cases, yet they share one repository because the
 * base component memoizes it. An instance exists only through builder(), with baseAppComponent set
 * before build().
 */
package com.lanvaro.common.di.component;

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
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase_Factory;
import com.lanvaro.bbs.domain.interactor.utils.GetQiNiuTokenUseCase_MembersInjector;

import dagger.internal.Preconditions;

// @formatter:off
public final class DaggerCommonComponent implements CommonComponent {
  /**
   * The sole source of the repositories injected into every use case; it is fixed at construction.
   */
  private final BaseAppComponent baseAppComponent;

  /**
   * Private, so an instance can only come from Builder.build after its requirement check.
   */
  private DaggerCommonComponent(BaseAppComponent baseAppComponentParam) {
    this.baseAppComponent = baseAppComponentParam;
  }

  /**
   * Typical call chain: builder(), then
   * baseAppComponent(ComponentHolder.instance.getBaseComponent()), then build(). If
   * ComponentHolder.init has not run, getBaseComponent is null and baseAppComponent throws at
   * once.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public GetGameConfigUseCase getGameConfigUseCase() {
    // Creates and injects on every call. For example, two calls return two GetGameConfigUseCase
    // objects holding the same MobileRepository.
    return injectGetGameConfigUseCase(GetGameConfigUseCase_Factory.newInstance());
  }

  @Override
  public SaveGameConfigUseCase saveGameConfigUseCase() {
    return injectSaveGameConfigUseCase(SaveGameConfigUseCase_Factory.newInstance());
  }

  @Override
  public LikeGameConfigUseCase likeGameConfigUseCase() {
    return injectLikeGameConfigUseCase(LikeGameConfigUseCase_Factory.newInstance());
  }

  @Override
  public GetQiNiuTokenUseCase getQiNiuTokenUseCase() {
    // Unlike most accessors, this use case is filled from the console repository, not the mobile
    // one.
    return injectGetQiNiuTokenUseCase(GetQiNiuTokenUseCase_Factory.newInstance());
  }

  @Override
  public PwdLoginUseCase pwdLoginUseCase() {
    return injectPwdLoginUseCase(PwdLoginUseCase_Factory.newInstance());
  }

  @Override
  public GetCircleUseCase getCircleUseCase() {
    return injectGetCircleUseCase(GetCircleUseCase_Factory.newInstance());
  }

  @Override
  public SaveMomentUseCase saveMomentUseCase() {
    return injectSaveMomentUseCase(SaveMomentUseCase_Factory.newInstance());
  }

  @Override
  public AddScoreUseCase addScoreUseCase() {
    return injectAddScoreUseCase(AddScoreUseCase_Factory.newInstance());
  }

  @Override
  public DownloadPicUseCase downloadUseCase() {
    // Also takes the console repository. The accessor name downloadUseCase differs from the type
    // name, and CommonComponent declares it that way.
    return injectDownloadPicUseCase(DownloadPicUseCase_Factory.newInstance());
  }

  @Override
  public GetGameTypeUseCase getGameTypeUseCase() {
    return injectGetGameTypeUseCase(GetGameTypeUseCase_Factory.newInstance());
  }

  /**
   * The repository is requested from the base component on each injection. checkNotNull throws
   * with the given message if that accessor ever returns null, so a use case is never handed out
   * without its repository.
   */
  private GetGameConfigUseCase injectGetGameConfigUseCase(GetGameConfigUseCase instance) {
    GetGameConfigUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SaveGameConfigUseCase injectSaveGameConfigUseCase(SaveGameConfigUseCase instance) {
    SaveGameConfigUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LikeGameConfigUseCase injectLikeGameConfigUseCase(LikeGameConfigUseCase instance) {
    LikeGameConfigUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The field set here is named repository rather than mMobileRepository, and it receives the
   * console repository.
   */
  private GetQiNiuTokenUseCase injectGetQiNiuTokenUseCase(GetQiNiuTokenUseCase instance) {
    GetQiNiuTokenUseCase_MembersInjector.injectRepository(instance, Preconditions.checkNotNull(baseAppComponent.consoleRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PwdLoginUseCase injectPwdLoginUseCase(PwdLoginUseCase instance) {
    PwdLoginUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GetCircleUseCase injectGetCircleUseCase(GetCircleUseCase instance) {
    GetCircleUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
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
   * Injects the console repository, the same pattern as the token use case.
   */
  private DownloadPicUseCase injectDownloadPicUseCase(DownloadPicUseCase instance) {
    DownloadPicUseCase_MembersInjector.injectRepository(instance, Preconditions.checkNotNull(baseAppComponent.consoleRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects the mobile repository, like the other device use cases.
   */
  private GetGameTypeUseCase injectGetGameTypeUseCase(GetGameTypeUseCase instance) {
    GetGameTypeUseCase_MembersInjector.injectMMobileRepository(instance, Preconditions.checkNotNull(baseAppComponent.mobileRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Public builder that collects the single required dependency.
   */
  public static final class Builder {
    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public CommonComponent build() {
      // Throws IllegalStateException if baseAppComponent(...) was never called.
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new DaggerCommonComponent(baseAppComponent);
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      // Rejects null immediately; calling it again simply replaces the stored component.
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }
  }
}
