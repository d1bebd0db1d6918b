/*
 * Supplies FormatPrinter through BaseAppModule.provideFormatPrinter; having no dependencies, the
 * factory is stateless and one instance is shared.
 */
package com.lanvaro.common.di.module;

import com.lanvaro.common.util.http.FormatPrinter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseAppModule_ProvideFormatPrinterFactory implements Factory<FormatPrinter> {
  @Override
  public FormatPrinter get() {
    return provideFormatPrinter();
  }

  /**
   * Every call returns the same holder instance.
   */
  public static BaseAppModule_ProvideFormatPrinterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormatPrinter provideFormatPrinter() {
    return Preconditions.checkNotNull(
        BaseAppModule.provideFormatPrinter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this holder once, on first use by create(), even under concurrent calls,
   * so no locking is needed.
   */
  private static final class InstanceHolder {
    private static final BaseAppModule_ProvideFormatPrinterFactory INSTANCE = new BaseAppModule_ProvideFormatPrinterFactory();
  }
}
