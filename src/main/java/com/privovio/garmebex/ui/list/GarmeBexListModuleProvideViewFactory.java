/*
 * Wraps GarmeBexListModule.provideView for Dagger: each get takes the fragment from its provider
 * and returns it as the list view.
 */
package com.privovio.garmebex.ui.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GarmeBexListModuleProvideViewFactory implements Factory<GarmeBexListView> {
  private final GarmeBexListModule module;

  private final Provider<GarmeBexListFragment> fragmentProvider;

  public GarmeBexListModuleProvideViewFactory(GarmeBexListModule module,
      Provider<GarmeBexListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GarmeBexListView get() {
    // The fragment provider is asked anew on every get; nothing is cached here.
    return provideView(module, fragmentProvider.get());
  }

  public static GarmeBexListModuleProvideViewFactory create(GarmeBexListModule module,
      Provider<GarmeBexListFragment> fragmentProvider) {
    return new GarmeBexListModuleProvideViewFactory(module, fragmentProvider);
  }

  public static GarmeBexListView provideView(GarmeBexListModule instance,
      GarmeBexListFragment fragment) {
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
