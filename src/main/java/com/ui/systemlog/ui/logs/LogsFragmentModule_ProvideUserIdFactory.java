/*
 * Dagger factory for the user id. Each get fetches the fragment from the provider and returns the
 * module's value, which is an empty string when the argument is missing. create constructs the
 * factory, and proxyProvideUserId exposes the module call statically.
 */
package com.ui.systemlog.ui.logs;

import javax.inject.Provider;

public final class LogsFragmentModule_ProvideUserIdFactory implements dagger.internal.Factory<String> {
  private final LogsFragmentModule module;
  private final Provider<LogsFragment> fragmentProvider;

  public LogsFragmentModule_ProvideUserIdFactory(
      LogsFragmentModule module, Provider<LogsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // No caching: a new fragment from the provider yields that fragment's user id.
    return proxyProvideUserId(module, fragmentProvider.get());
  }

  public static LogsFragmentModule_ProvideUserIdFactory create(
      LogsFragmentModule module, Provider<LogsFragment> fragmentProvider) {
    return new LogsFragmentModule_ProvideUserIdFactory(module, fragmentProvider);
  }

  public static String proxyProvideUserId(LogsFragmentModule instance, LogsFragment fragment) {
    return instance.provideUserId(fragment);
  }
}
