/*
 * Dagger factory for the filter string. Each get pulls the fragment from its provider and asks the
 * module, so every call rereads the argument bundle. create and proxyProvideFilter give static
 * access to construction and to the module call.
 */
package com.ui.systemlog.ui.logs;

import javax.inject.Provider;

public final class LogsFragmentModule_ProvideFilterFactory implements dagger.internal.Factory<String> {
  private final LogsFragmentModule module;
  private final Provider<LogsFragment> fragmentProvider;

  public LogsFragmentModule_ProvideFilterFactory(
      LogsFragmentModule module, Provider<LogsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // May return null when the argument is absent, since no null check is made here.
    return proxyProvideFilter(module, fragmentProvider.get());
  }

  public static LogsFragmentModule_ProvideFilterFactory create(
      LogsFragmentModule module, Provider<LogsFragment> fragmentProvider) {
    return new LogsFragmentModule_ProvideFilterFactory(module, fragmentProvider);
  }

  public static String proxyProvideFilter(LogsFragmentModule instance, LogsFragment fragment) {
    return instance.provideFilter(fragment);
  }
}
