/*
 * Dagger factory for the time-zone string. Each call to get resolves the fragment anew and returns
 * the module's value, with no caching. create constructs the factory; proxyProvideTimeZone calls
 * the module directly.
 */
package com.ui.systemlog.ui.logs;

import javax.inject.Provider;

public final class LogsFragmentModule_ProvideTimeZoneFactory implements dagger.internal.Factory<String> {
  private final LogsFragmentModule module;
  private final Provider<LogsFragment> fragmentProvider;

  public LogsFragmentModule_ProvideTimeZoneFactory(
      LogsFragmentModule module, Provider<LogsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // No null check is made, so an absent argument comes back as null.
    return proxyProvideTimeZone(module, fragmentProvider.get());
  }

  public static LogsFragmentModule_ProvideTimeZoneFactory create(
      LogsFragmentModule module, Provider<LogsFragment> fragmentProvider) {
    return new LogsFragmentModule_ProvideTimeZoneFactory(module, fragmentProvider);
  }

  public static String proxyProvideTimeZone(LogsFragmentModule instance, LogsFragment fragment) {
    return instance.provideTimeZone(fragment);
  }
}
