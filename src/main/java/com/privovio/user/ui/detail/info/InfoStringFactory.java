/*
 * Supplies a String binding, the staff id that the StaffInfoFragmentHelper module reads from a
 * StaffInfoFragment. The fragment comes from the provider on each get(), so the id is looked up
 * again every time rather than cached.
 */
package com.privovio.user.ui.detail.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InfoStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideInfoString(module, presenterProvider.get());
  }

  private final StaffInfoFragmentHelper module;

  private final Provider<StaffInfoFragment> presenterProvider;

  public InfoStringFactory(StaffInfoFragmentHelper module,
      Provider<StaffInfoFragment> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static InfoStringFactory create(StaffInfoFragmentHelper module,
      Provider<StaffInfoFragment> presenterProvider) {
    return new InfoStringFactory(module, presenterProvider);
  }

  public static String provideInfoString(StaffInfoFragmentHelper instance,
      StaffInfoFragment presenter) {
    // A null id from getStaffId is rejected here with a NullPointerException carrying this
    // message, so consumers of this binding never receive null.
    return Preconditions.checkNotNull(instance.getStaffId(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
