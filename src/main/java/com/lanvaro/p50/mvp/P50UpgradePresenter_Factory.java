/*
 * Builds P50UpgradePresenter instances for dependency injection. The constructor and create() only
 * store four providers. get() makes a bare presenter through the no-argument constructor, then
 * fills its fields with the static setters of P50UpgradePresenter_MembersInjector, in this order:
 * application, preferences, version use case, download use case. Nothing is resolved from a
 * provider until get() runs.
 */
package com.lanvaro.p50.mvp;

import android.app.Application;

import com.lanvaro.bbs.domain.interactor.utils.DownloadPicUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetLastVersionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class P50UpgradePresenter_Factory implements Factory<P50UpgradePresenter> {

    /**
     * Each provider is kept unresolved so that a value is requested only when a presenter is
     * built.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<GetLastVersionUseCase> getVersionUseCaseProvider;

    private final Provider<DownloadPicUseCase> downloadUseCaseProvider;

    public P50UpgradePresenter_Factory(Provider<Application> applicationProvider,
                                       Provider<AppPreferences> preferencesProvider,
                                       Provider<GetLastVersionUseCase> getVersionUseCaseProvider,
                                       Provider<DownloadPicUseCase> downloadUseCaseProvider) {
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.getVersionUseCaseProvider = getVersionUseCaseProvider;
        this.downloadUseCaseProvider = downloadUseCaseProvider;
    }

    @Override
    public P50UpgradePresenter get() {
        // At this point all four injected fields of the presenter are still unset; callers that
        // use newInstance() alone get a presenter without its dependencies.
        P50UpgradePresenter instance = newInstance();
        // Each get() call asks every provider again, so whether presenters share these objects
        // depends on the provider's scope and not on this class.
        P50UpgradePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
        P50UpgradePresenter_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        P50UpgradePresenter_MembersInjector.injectGetVersionUseCase(instance, getVersionUseCaseProvider.get());
        P50UpgradePresenter_MembersInjector.injectDownloadUseCase(instance, downloadUseCaseProvider.get());
        return instance;
    }

    public static P50UpgradePresenter_Factory create(Provider<Application> applicationProvider,
                                                     Provider<AppPreferences> preferencesProvider,
                                                     Provider<GetLastVersionUseCase> getVersionUseCaseProvider,
                                                     Provider<DownloadPicUseCase> downloadUseCaseProvider) {
        // Same as calling the constructor; it exists so callers can build the factory through a
        // static method.
        return new P50UpgradePresenter_Factory(
                applicationProvider,
                preferencesProvider,
                getVersionUseCaseProvider,
                downloadUseCaseProvider);
    }

    /**
     * Plain construction only, with no injection; get() relies on this and then runs the
     * injector's setters.
     */
    public static P50UpgradePresenter newInstance() {
        return new P50UpgradePresenter();
    }
}
