/*
 * Supplies the UserInfoView binding by taking the StaffInfoFragment from its provider, passing it
 * to the StaffInfoFragmentHelper module's asCallbacks, and returning that same object cast to
 * UserInfoView. The module is held directly, while the fragment is fetched again on every get().
 */
package com.privovio.user.ui.detail.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InfoProvidesFactory implements Factory<UserInfoView> {
  @Override
  public UserInfoView get() {
    return provideInfoItem(module, presenterProvider.get());
  }

  private final StaffInfoFragmentHelper module;

  private final Provider<StaffInfoFragment> presenterProvider;

  public InfoProvidesFactory(StaffInfoFragmentHelper module,
      Provider<StaffInfoFragment> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static InfoProvidesFactory create(StaffInfoFragmentHelper module,
      Provider<StaffInfoFragment> presenterProvider) {
    return new InfoProvidesFactory(module, presenterProvider);
  }

  public static UserInfoView provideInfoItem(StaffInfoFragmentHelper instance,
      StaffInfoFragment presenter) {
    instance.asCallbacks(presenter);
    // The returned view is the fragment object itself, not a wrapper; a null fragment makes
    // checkNotNull throw NullPointerException with this message, and a fragment that does not
    // implement UserInfoView fails the cast with ClassCastException.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (UserInfoView) presenter;
  }
}
