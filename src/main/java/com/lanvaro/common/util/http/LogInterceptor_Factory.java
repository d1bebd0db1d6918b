/*
 * Dagger factory for LogInterceptor: get() asks the stored provider for a FormatPrinter on every
 * call and builds a new interceptor from it, while create and newInstance build the factory or the
 * instance directly.
 */
package com.lanvaro.common.util.http;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogInterceptor_Factory implements Factory<LogInterceptor> {
  private final Provider<FormatPrinter> printerProvider;

  public LogInterceptor_Factory(Provider<FormatPrinter> printerProvider) {
    this.printerProvider = printerProvider;
  }

  @Override
  public LogInterceptor get() {
    return newInstance(printerProvider.get());
  }

  public static LogInterceptor_Factory create(Provider<FormatPrinter> printerProvider) {
    return new LogInterceptor_Factory(printerProvider);
  }

  public static LogInterceptor newInstance(FormatPrinter printer) {
    return new LogInterceptor(printer);
  }
}
