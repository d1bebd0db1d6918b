/*
 * Implements the base graph by wiring a chain of providers once, at construction, from the bound
 * Application. Every provider behind an exposed object is wrapped in DoubleCheck, so the first
 * accessor call builds that object and its dependencies, and later calls return the same object.
 * The only way in is builder(), then application(...), then build(). initialize must assign the
 * providers in dependency order.
 */
package com.lanvaro.common.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.lanvaro.bbs.data.api.ApiFactory;
import com.lanvaro.bbs.data.api.ApiFactory_Factory;
import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.data.repository.ConsoleRepositoryImpl;
import com.lanvaro.bbs.data.repository.ConsoleRepositoryImpl_Factory;
import com.lanvaro.bbs.data.repository.MobileRepositoryImpl;
import com.lanvaro.bbs.data.repository.MobileRepositoryImpl_Factory;
import com.lanvaro.bbs.data.repository.ThirdRepositoryImpl;
import com.lanvaro.bbs.data.repository.ThirdRepositoryImpl_Factory;
import com.lanvaro.bbs.domain.repository.ConsoleRepository;
import com.lanvaro.bbs.domain.repository.MobileRepository;
import com.lanvaro.bbs.domain.repository.ThirdRepository;
import com.lanvaro.common.di.module.BaseAppModule_ProvideConsoleRepositoryFactory;
import com.lanvaro.common.di.module.BaseAppModule_ProvideExtrasFactory;
import com.lanvaro.common.di.module.BaseAppModule_ProvideFormatPrinterFactory;
import com.lanvaro.common.di.module.BaseAppModule_ProvideGsonFactory;
import com.lanvaro.common.di.module.BaseAppModule_ProvideMobileRepositoryFactory;
import com.lanvaro.common.di.module.BaseAppModule_ProvideOkHttpClientFactory;
import com.lanvaro.common.di.module.BaseAppModule_ProvidePreferenceFactory;
import com.lanvaro.common.di.module.BaseAppModule_ProvideRetrofitFactory;
import com.lanvaro.common.di.module.BaseAppModule_ProvideThirdRepositoryFactory;
import com.lanvaro.common.di.module.BaseAppModule_ProvideUploadManagerFactory;
import com.lanvaro.common.util.http.FormatPrinter;
import com.lanvaro.common.util.http.LogInterceptor;
import com.lanvaro.common.util.http.LogInterceptor_Factory;
import com.qiniu.android.storage.UploadManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

// @formatter:off
public final class DaggerBaseAppComponent implements BaseAppComponent {
  /**
   * These fields are assigned once in initialize and never reassigned; each holds the recipe for
   * one binding, not the object itself.
   */
  private Provider<FormatPrinter> provideFormatPrinterProvider;

  private Provider<LogInterceptor> logInterceptorProvider;

  private Provider<Application> applicationProvider;

  private Provider<Cache<String, Object>> provideExtrasProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiFactory> apiFactoryProvider;

  private Provider<MobileRepositoryImpl> mobileRepositoryImplProvider;

  private Provider<MobileRepository> provideMobileRepositoryProvider;

  private Provider<ConsoleRepositoryImpl> consoleRepositoryImplProvider;

  private Provider<ConsoleRepository> provideConsoleRepositoryProvider;

  private Provider<ThirdRepositoryImpl> thirdRepositoryImplProvider;

  private Provider<ThirdRepository> provideThirdRepositoryProvider;

  private Provider<AppPreferences> providePreferenceProvider;

  private Provider<UploadManager> provideUploadManagerProvider;

  /**
   * Kept directly so application() can return it without going through a provider.
   */
  private final Application application;

  /**
   * Stores the Application before wiring, so both the field and applicationProvider refer to the
   * same object.
   */
  private DaggerBaseAppComponent(Application applicationParam) {
    this.application = applicationParam;
    initialize(applicationParam);
  }

  public static BaseAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives providers assigned on earlier lines. Moving a line above one of its
   * inputs would pass a still-null field into the factory, and the failure would only show when
   * the object is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    // DoubleCheck memoizes: the first get runs the factory under a lock, and later gets return the
    // cached result, giving one FormatPrinter per component.
    this.provideFormatPrinterProvider =
        DoubleCheck.provider(BaseAppModule_ProvideFormatPrinterFactory.create());
    this.logInterceptorProvider =
        DoubleCheck.provider(
            LogInterceptor_Factory.create(provideFormatPrinterProvider));
    // InstanceFactory always returns the given object, so it needs no DoubleCheck wrapper.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideExtrasProvider =
        DoubleCheck.provider(
            BaseAppModule_ProvideExtrasFactory.create(applicationProvider));
    // Example trace: the first mobileRepository() call builds the repository impl, then
    // ApiFactory, then Retrofit, which needs this client; the client in turn builds the log
    // interceptor with its FormatPrinter, and the extras cache from the Application.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            BaseAppModule_ProvideOkHttpClientFactory.create(
                logInterceptorProvider, provideExtrasProvider));
    this.provideGsonProvider =
        DoubleCheck.provider(BaseAppModule_ProvideGsonFactory.create());
    // Retrofit shares the same Gson instance that gson() returns, because both read the one
    // DoubleCheck provider.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            BaseAppModule_ProvideRetrofitFactory.create(
                provideOkHttpClientProvider, provideGsonProvider));
    this.apiFactoryProvider =
        DoubleCheck.provider(ApiFactory_Factory.create(provideRetrofitProvider));
    // The impl provider is not wrapped, so every get would build a new impl. The single shared
    // repository comes from the outer DoubleCheck, which calls it only once.
    this.mobileRepositoryImplProvider =
        MobileRepositoryImpl_Factory.create(apiFactoryProvider, provideGsonProvider);
    this.provideMobileRepositoryProvider =
        DoubleCheck.provider(
            BaseAppModule_ProvideMobileRepositoryFactory.create(
                mobileRepositoryImplProvider));
    // Same pattern as the mobile repository: an unwrapped impl factory behind a memoized module
    // provider. Both repositories reuse the one ApiFactory.
    this.consoleRepositoryImplProvider =
        ConsoleRepositoryImpl_Factory.create(apiFactoryProvider);
    this.provideConsoleRepositoryProvider =
        DoubleCheck.provider(
            BaseAppModule_ProvideConsoleRepositoryFactory.create(
                consoleRepositoryImplProvider));
    this.thirdRepositoryImplProvider =
        ThirdRepositoryImpl_Factory.create(apiFactoryProvider);
    this.provideThirdRepositoryProvider =
        DoubleCheck.provider(
            BaseAppModule_ProvideThirdRepositoryFactory.create(
                thirdRepositoryImplProvider));
    // Preferences are built from the Application, like the extras cache, and are created only when
    // preference() is first called.
    this.providePreferenceProvider =
        DoubleCheck.provider(BaseAppModule_ProvidePreferenceFactory.create(applicationProvider));
    // Needs no inputs. Like the others it is built on first request, not at construction.
    this.provideUploadManagerProvider =
        DoubleCheck.provider(BaseAppModule_ProvideUploadManagerFactory.create());
  }

  @Override
  public Application application() {
    return application;
  }

  @Override
  public MobileRepository mobileRepository() {
    // The first call here can trigger the whole network chain; later calls return the cached
    // repository.
    return provideMobileRepositoryProvider.get();
  }

  @Override
  public ConsoleRepository consoleRepository() {
    return provideConsoleRepositoryProvider.get();
  }

  @Override
  public ThirdRepository thirdRepository() {
    return provideThirdRepositoryProvider.get();
  }

  @Override
  public Cache<String, Object> extras() {
    return provideExtrasProvider.get();
  }

  @Override
  public AppPreferences preference() {
    return providePreferenceProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public UploadManager uploadManager() {
    return provideUploadManagerProvider.get();
  }

  /**
   * Collects the Application and rejects misuse early.
   */
  private static final class Builder implements BaseAppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null argument fails here immediately, instead of at build time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public BaseAppComponent build() {
      // Throws IllegalStateException if application(...) was never called, so a component can
      // never exist without its Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerBaseAppComponent(application);
    }
  }
}
