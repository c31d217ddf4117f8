/*
 * Dagger factory that supplies the ChooseTypeView for this screen. It passes the
 * ChooseTypeActivity from its provider to the module's provideView and then returns that same
 * activity cast to the view type. The provider is asked again on each get() call.
 */
package com.ui.location.ui.door.settings.choosetype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChooseTypeHostFactory implements Factory<ChooseTypeView> {
  private final ChooseTypeModule module;

  private final Provider<ChooseTypeActivity> activityProvider;

  public ChooseTypeHostFactory(ChooseTypeModule module,
      Provider<ChooseTypeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChooseTypeView get() {
    return provideHost(module, activityProvider.get());
  }

  public static ChooseTypeHostFactory create(ChooseTypeModule module,
      Provider<ChooseTypeActivity> activityProvider) {
    return new ChooseTypeHostFactory(module, activityProvider);
  }

  public static ChooseTypeView provideHost(ChooseTypeModule instance, ChooseTypeActivity activity) {
    instance.provideView(activity);
    // Throws NullPointerException with this message if the provider gave a null activity, so the
    // cast below never sees null.
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    // The cast throws ClassCastException if the activity does not implement ChooseTypeView.
    return (ChooseTypeView) activity;
  }
}
