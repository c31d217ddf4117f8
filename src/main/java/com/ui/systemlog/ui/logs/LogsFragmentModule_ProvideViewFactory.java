package com.ui.systemlog.ui.logs;

import n.a.a;

/**
 * Provides the fragment itself as its LogsView. Unlike the sibling factories, this one checks the
 * result for null.
 */
public final class LogsFragmentModule_ProvideViewFactory implements j.b.c<LogsView> {
  private final LogsFragmentModule module;
  private final a<LogsFragment> fragmentProvider;

  public LogsFragmentModule_ProvideViewFactory(
      LogsFragmentModule module, a<LogsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LogsView get() {
    return proxyProvideView(module, fragmentProvider.get());
  }

  public static LogsFragmentModule_ProvideViewFactory create(
      LogsFragmentModule module, a<LogsFragment> fragmentProvider) {
    return new LogsFragmentModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static LogsView proxyProvideView(LogsFragmentModule instance, LogsFragment fragment) {
    LogsView view = instance.provideView(fragment);
    // A null view fails here with that message, not later at first use.
    j.b.f_2.c(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
