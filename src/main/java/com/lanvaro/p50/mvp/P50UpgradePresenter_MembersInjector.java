/*
 * Assigns the four dependencies of an already constructed P50UpgradePresenter. injectMembers
 * resolves each stored provider once and hands the value to a static setter that writes straight
 * into the matching presenter field. The factory calls the same static setters, so both paths fill
 * the fields the same way. Because the setters assign the fields directly from another class,
 * those fields must not be private and the presenter must stay in package com.lanvaro.p50.mvp.
 */
package com.lanvaro.p50.mvp;

import android.app.Application;

import com.lanvaro.bbs.domain.interactor.utils.DownloadPicUseCase;
import com.lanvaro.bbs.domain.interactor.utils.GetLastVersionUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.grandcentrix.tray.AppPreferences;

public final class P50UpgradePresenter_MembersInjector implements MembersInjector<P50UpgradePresenter> {

    /**
     * The providers are held unresolved and are queried again on every injectMembers call.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<GetLastVersionUseCase> getVersionUseCaseProvider;

    private final Provider<DownloadPicUseCase> downloadUseCaseProvider;

    public P50UpgradePresenter_MembersInjector(Provider<Application> applicationProvider,
                                               Provider<AppPreferences> preferencesProvider,
                                               Provider<GetLastVersionUseCase> getVersionUseCaseProvider,
                                               Provider<DownloadPicUseCase> downloadUseCaseProvider) {
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.getVersionUseCaseProvider = getVersionUseCaseProvider;
        this.downloadUseCaseProvider = downloadUseCaseProvider;
    }

    /**
     * Returns the interface type, so callers depend only on MembersInjector and not on this class.
     */
    public static MembersInjector<P50UpgradePresenter> create(
            Provider<Application> applicationProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<GetLastVersionUseCase> getVersionUseCaseProvider,
            Provider<DownloadPicUseCase> downloadUseCaseProvider) {
        return new P50UpgradePresenter_MembersInjector(
                applicationProvider,
                preferencesProvider,
                getVersionUseCaseProvider,
                downloadUseCaseProvider);
    }

    /**
     * The fields are set one after another. If a provider throws, the fields set before it keep
     * their values and the later ones stay unset.
     */
    @Override
    public void injectMembers(P50UpgradePresenter instance) {
        // Order: application, preferences, version use case, download use case. This matches the
        // order the factory uses.
        injectApplication(instance, applicationProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectGetVersionUseCase(instance, getVersionUseCaseProvider.get());
        injectDownloadUseCase(instance, downloadUseCaseProvider.get());
    }

    /**
     * There is no null check, so a null from a provider is stored as it is.
     */
    public static void injectApplication(P50UpgradePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectPreferences(P50UpgradePresenter instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    /**
     * Each setter is static, so a caller can inject one field without building an injector.
     */
    public static void injectGetVersionUseCase(
            P50UpgradePresenter instance, GetLastVersionUseCase getVersionUseCase) {
        instance.getVersionUseCase = getVersionUseCase;
    }

    public static void injectDownloadUseCase(
            P50UpgradePresenter instance, DownloadPicUseCase downloadUseCase) {
        instance.downloadUseCase = downloadUseCase;
    }
}
