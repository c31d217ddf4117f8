package com.ui.systemlog.ui.logs;

import n.a.a;

/**
 * Gives the append-site flag from the fragment's arguments, boxed as Boolean and read again on
 * every get.
 */
public final class LogsFragmentModule_ProvideAppendSiteFactory implements j.b.c<Boolean> {
  private final LogsFragmentModule module;
  private final a<LogsFragment> fragmentProvider;

  public LogsFragmentModule_ProvideAppendSiteFactory(
      LogsFragmentModule module, a<LogsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    return proxyProvideAppendSite(module, fragmentProvider.get());
  }

  public static LogsFragmentModule_ProvideAppendSiteFactory create(
      LogsFragmentModule module, a<LogsFragment> fragmentProvider) {
    return new LogsFragmentModule_ProvideAppendSiteFactory(module, fragmentProvider);
  }

  /**
   * Static path for callers that already hold the module and fragment, with no provider.
   */
  public static boolean proxyProvideAppendSite(LogsFragmentModule instance, LogsFragment fragment) {
    return instance.provideAppendSite(fragment);
  }
}
