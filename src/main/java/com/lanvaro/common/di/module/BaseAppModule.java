/*
 * Builds the app-wide objects for networking, caching, preferences and uploads. The cache from
 * provideExtras feeds provideOkHttpClient, and that client plus the Gson from provideGson feed
 * provideRetrofit, so a token placed in the cache reaches every later Retrofit call.
 * provideRetrofit and provideUploadManager both read the system property lanvaro.server.url, so
 * one setting points API calls and uploads at the same host. The three repository methods expose
 * each concrete implementation under its domain interface.
 */
package com.lanvaro.common.di.module;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvaro.bbs.data.cache.Cache;
import com.lanvaro.bbs.data.cache.IntelligentCache;
import com.lanvaro.bbs.data.repository.ConsoleRepositoryImpl;
import com.lanvaro.bbs.data.repository.MobileRepositoryImpl;
import com.lanvaro.bbs.data.repository.ThirdRepositoryImpl;
import com.lanvaro.bbs.domain.repository.ConsoleRepository;
import com.lanvaro.bbs.domain.repository.MobileRepository;
import com.lanvaro.bbs.domain.repository.ThirdRepository;
import com.lanvaro.common.util.http.FormatPrinter;
import com.lanvaro.common.util.http.FormatPrinterImpl;
import com.lanvaro.common.util.http.LogInterceptor;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import net.grandcentrix.tray.AppPreferences;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public abstract class BaseAppModule {

    /**
     * Seconds, applied to both the connect and the read timeout of the shared client.
     */
    private static final int TIME_OUT = 10;

    /**
     * Share of the memory class, scaled by 1024, that sets how many entries the extras cache
     * holds; MAX_SIZE caps the result.
     */
    private static final float MAX_SIZE_MULTIPLIER = 0.005f;

    private static final int MAX_SIZE = 500;

    /**
     * Injecting a plain Interceptor yields the LogInterceptor; provideOkHttpClient asks for
     * LogInterceptor directly and does not use this binding.
     */
    @Binds
    abstract Interceptor bindInterceptor(LogInterceptor interceptor);

    @Provides
    @Singleton
    static Gson provideGson() {
        return new GsonBuilder()
                .create();
    }

    @Provides
    @Singleton
    static FormatPrinter provideFormatPrinter() {
        return new FormatPrinterImpl();
    }

    /**
     * OkHttp runs application interceptors before network interceptors, so the LogInterceptor sees
     * each request after the token header is set. Without a cached token the request passes
     * through unchanged.
     */
    @Provides
    @Singleton
    static OkHttpClient provideOkHttpClient(LogInterceptor interceptor, Cache<String, Object> extras) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(interceptor)
                .addInterceptor(chain -> {

                    // Attach the cached token, if any, as the Authorization header
                    if (extras.containsKey(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"))) {
                        String token = (String) extras.get(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"));
                        // header() replaces any Authorization value already on the request rather
                        // than adding a second one.
                        Request request = chain.request().newBuilder().header("Authorization", token).build();
                        return chain.proceed(request);
                    } else {
                        return chain.proceed(chain.request());
                    }
                });

        return builder.build();
    }

    @Provides
    @Singleton
    static Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {

        // Without the property the default host is used; Retrofit rejects a base URL whose path
        // lacks a trailing slash, so an override must keep it.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("lanvaro.server.url", "https://api.service.example/"))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    static Cache<String, Object> provideExtras(Application application) {

        ActivityManager activityManager
                = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);

        // Cache size scales with the app's memory class, capped at MAX_SIZE
        int memoryClass = activityManager.getMemoryClass();
        // For a memory class of 64: 0.005 × 64 × 1024 ≈ 327.68, truncated to 327 entries; 128
        // gives 655, which the check below lowers to 500.
        int size = (int) (MAX_SIZE_MULTIPLIER * memoryClass * 1024);

        if (size >= MAX_SIZE) {
            size = MAX_SIZE;
        }

        return new IntelligentCache<>(size);
    }

    @Provides
    @Singleton
    static AppPreferences providePreference(Application application) {
        return new AppPreferences(application);
    }

    @Provides
    @Singleton
    static UploadManager provideUploadManager() {
        // With lanvaro.server.url set (the server stand-in in stubs/server), uploads go to that host too
        String server = System.getProperty("lanvaro.server.url");
        if (server == null) {
            return new UploadManager();
        }
        URI uri = URI.create(server);
        return new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{uri.getAuthority()}))
                .useHttps("https".equals(uri.getScheme()))
                .build());
    }

    @Provides
    @Singleton
    static ConsoleRepository provideConsoleRepository(ConsoleRepositoryImpl repository) {
        return repository;
    }

    @Provides
    @Singleton
    static MobileRepository provideMobileRepository(MobileRepositoryImpl repository) {
        return repository;
    }

    @Provides
    @Singleton
    static ThirdRepository provideThirdRepository(ThirdRepositoryImpl repository) {
        return repository;
    }
}
