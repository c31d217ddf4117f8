/*
 * Supplies the ChangePassView by returning the ChangePassActivity from the provider, cast to that
 * interface, after a non-null check.
 */
package com.privovio.login.ui.pass.change;

public final class ChangePassModule_ProvideActivityFactory implements dagger.internal.Factory<ChangePassView> {
  private final ChangePassModule module;

  private final javax.inject.Provider<ChangePassActivity> activityProvider;

  public ChangePassModule_ProvideActivityFactory(ChangePassModule module,
      javax.inject.Provider<ChangePassActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ChangePassModule_ProvideActivityFactory create(ChangePassModule module,
      javax.inject.Provider<ChangePassActivity> activityProvider) {
    return new ChangePassModule_ProvideActivityFactory(module, activityProvider);
  }

  public static ChangePassView provideActivity(ChangePassModule instance,
      ChangePassActivity activity) {
    // The return value of provideView is ignored, so only any side effect of the call counts; the
    // activity must implement ChangePassView or the cast throws ClassCastException.
    instance.provideView(activity);
    // the activity itself is handed out as the view
    dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return (ChangePassView) activity;
  }

  @Override
  public ChangePassView get() {
    // The activity is resolved anew on every call.
    return provideActivity(module, activityProvider.get());
  }
}
