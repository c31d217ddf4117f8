/*
 * Dagger factory that supplies a LogsFragment as its LogsView. get pulls the fragment from the
 * provider and passes it through the module. Unlike the other module factories, this path rejects
 * null, so a null view fails at injection time rather than later.
 */
package com.ui.systemlog.ui.logs;

import javax.inject.Provider;

public final class LogsFragmentModule_ProvideViewFactory implements dagger.internal.Factory<LogsView> {
  private final LogsFragmentModule module;
  private final Provider<LogsFragment> fragmentProvider;

  public LogsFragmentModule_ProvideViewFactory(
      LogsFragmentModule module, Provider<LogsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LogsView get() {
    return proxyProvideView(module, fragmentProvider.get());
  }

  public static LogsFragmentModule_ProvideViewFactory create(
      LogsFragmentModule module, Provider<LogsFragment> fragmentProvider) {
    return new LogsFragmentModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static LogsView proxyProvideView(LogsFragmentModule instance, LogsFragment fragment) {
    LogsView view = instance.provideView(fragment);
    // Throws NullPointerException with this message if the module returns null.
    dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from Provider non-@Nullable @Provides method");
    return view;
  }
}
