/*
 * A Dagger factory that supplies the chooser's view. get fetches the activity from its provider
 * and returns it through the module, unchanged, typed as GarmeBexChooseView.
 */
package com.privovio.garmebex.ui.choose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls GarmeBexChooseModule.provideView with the activity being injected.
 */
public final class ProvideViewFactory implements Factory<GarmeBexChooseView> {
  private final GarmeBexChooseModule module;

  private final Provider<GarmeBexChooseActivity> activityProvider;

  public ProvideViewFactory(GarmeBexChooseModule module,
      Provider<GarmeBexChooseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public GarmeBexChooseView get() {
    return provideView(module, activityProvider.get());
  }

  public static ProvideViewFactory create(GarmeBexChooseModule module,
      Provider<GarmeBexChooseActivity> activityProvider) {
    return new ProvideViewFactory(module, activityProvider);
  }

  public static GarmeBexChooseView provideView(GarmeBexChooseModule instance,
      GarmeBexChooseActivity activity) {
    // The module returns the activity itself, so the view and the activity are one object, and the
    // check fails only if the activity provider gave null.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
