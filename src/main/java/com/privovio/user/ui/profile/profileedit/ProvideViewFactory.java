/*
 * Supplies the edit screen's view by passing the activity from its provider to
 * ProfileEditModule.provideView, which returns the activity itself.
 */
package com.privovio.user.ui.profile.profileedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideViewFactory implements Factory<ProfileEditView> {
  private final ProfileEditModule module;

  private final Provider<ProfileEditActivity> activityProvider;

  public ProvideViewFactory(ProfileEditModule module,
      Provider<ProfileEditActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProfileEditView get() {
    return provideView(module, activityProvider.get());
  }

  public static ProvideViewFactory create(ProfileEditModule module,
      Provider<ProfileEditActivity> activityProvider) {
    return new ProvideViewFactory(module, activityProvider);
  }

  public static ProfileEditView provideView(ProfileEditModule instance,
      ProfileEditActivity activity) {
    // checkNotNull throws with this message when the module returns null, so this method never
    // hands out a null view.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
