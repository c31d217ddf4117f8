package com.ui.systemlog.ui.logs;

import n.a.a;

/**
 * Provides the log type, boxed as Integer. A missing argument gives 0 through the module default.
 */
public final class LogsFragmentModule_ProvideLogTypeFactory implements j.b.c<Integer> {
  private final LogsFragmentModule module;
  private final a<LogsFragment> fragmentProvider;

  public LogsFragmentModule_ProvideLogTypeFactory(
      LogsFragmentModule module, a<LogsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    return proxyProvideLogType(module, fragmentProvider.get());
  }

  public static LogsFragmentModule_ProvideLogTypeFactory create(
      LogsFragmentModule module, a<LogsFragment> fragmentProvider) {
    return new LogsFragmentModule_ProvideLogTypeFactory(module, fragmentProvider);
  }

  /**
   * Returns a plain int, so the value is never null.
   */
  public static int proxyProvideLogType(LogsFragmentModule instance, LogsFragment fragment) {
    return instance.provideLogType(fragment);
  }
}
