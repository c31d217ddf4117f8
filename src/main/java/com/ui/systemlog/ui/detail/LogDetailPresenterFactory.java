/*
 * Builds a new LogDetailPresenter on each get, passing it the LogDetailView taken from
 * routerProvider. The construction itself lives in the static providePresenter, so it can also be
 * called without a factory instance.
 */
package com.ui.systemlog.ui.detail;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogDetailPresenterFactory implements Factory<LogDetailPresenter> {
  private final Provider<LogDetailView> routerProvider;

  public LogDetailPresenterFactory(Provider<LogDetailView> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public LogDetailPresenter get() {
    return providePresenter(routerProvider.get());
  }

  public static LogDetailPresenterFactory create(Provider<LogDetailView> routerProvider) {
    return new LogDetailPresenterFactory(routerProvider);
  }

  public static LogDetailPresenter providePresenter(LogDetailView view) {
    return new LogDetailPresenter(view);
  }
}
