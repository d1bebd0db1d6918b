/*
 * Supplies UploadManager through BaseAppModule.provideUploadManager, which reads
 * lanvaro.server.url at call time, so each get() builds a manager for the property's current
 * value.
 */
package com.lanvaro.common.di.module;

import com.qiniu.android.storage.UploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseAppModule_ProvideUploadManagerFactory implements Factory<UploadManager> {
  @Override
  public UploadManager get() {
    return provideUploadManager();
  }

  public static BaseAppModule_ProvideUploadManagerFactory create() {
    // Always the same instance, created once when the holder class is first used.
    return InstanceHolder.INSTANCE;
  }

  public static UploadManager provideUploadManager() {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        BaseAppModule.provideUploadManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final BaseAppModule_ProvideUploadManagerFactory INSTANCE = new BaseAppModule_ProvideUploadManagerFactory();
  }
}
