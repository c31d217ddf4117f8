/*
 * Dagger factory for the append-site flag. Each get asks the fragment provider for the current
 * fragment and reads the flag through the module, so no value is cached between calls. create
 * builds the factory, and proxyProvideAppendSite is the static path for callers that already hold
 * a module and fragment.
 */
package com.ui.systemlog.ui.logs;

import javax.inject.Provider;

public final class LogsFragmentModule_ProvideAppendSiteFactory implements dagger.internal.Factory<Boolean> {
  private final LogsFragmentModule module;
  private final Provider<LogsFragment> fragmentProvider;

  public LogsFragmentModule_ProvideAppendSiteFactory(
      LogsFragmentModule module, Provider<LogsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // The boolean from the module is boxed to Boolean to fit the Factory type.
    return proxyProvideAppendSite(module, fragmentProvider.get());
  }

  public static LogsFragmentModule_ProvideAppendSiteFactory create(
      LogsFragmentModule module, Provider<LogsFragment> fragmentProvider) {
    return new LogsFragmentModule_ProvideAppendSiteFactory(module, fragmentProvider);
  }

  public static boolean proxyProvideAppendSite(LogsFragmentModule instance, LogsFragment fragment) {
    return instance.provideAppendSite(fragment);
  }
}
