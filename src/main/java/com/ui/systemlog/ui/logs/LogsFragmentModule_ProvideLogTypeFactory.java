/*
 * Dagger factory for the log type. Each get fetches the fragment from the provider and reads the
 * integer through the module, without caching. create constructs the factory, and
 * proxyProvideLogType exposes the module call statically.
 */
package com.ui.systemlog.ui.logs;

import javax.inject.Provider;

public final class LogsFragmentModule_ProvideLogTypeFactory implements dagger.internal.Factory<Integer> {
  private final LogsFragmentModule module;
  private final Provider<LogsFragment> fragmentProvider;

  public LogsFragmentModule_ProvideLogTypeFactory(
      LogsFragmentModule module, Provider<LogsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    // The int from the module is boxed to Integer; a missing argument gives 0.
    return proxyProvideLogType(module, fragmentProvider.get());
  }

  public static LogsFragmentModule_ProvideLogTypeFactory create(
      LogsFragmentModule module, Provider<LogsFragment> fragmentProvider) {
    return new LogsFragmentModule_ProvideLogTypeFactory(module, fragmentProvider);
  }

  public static int proxyProvideLogType(LogsFragmentModule instance, LogsFragment fragment) {
    return instance.provideLogType(fragment);
  }
}
