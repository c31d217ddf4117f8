/*
 * Supplies the selected StaffInfo for injection. On every get call it fetches the fragment from
 * the stored provider, and StaffListModule reads the parcelable from the fragment's arguments
 * through the static provideStaffInfo.
 */
package com.privovio.user.ui.list;

import com.privovio.data.models.user.StaffInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideStaffInfoFactory implements Factory<StaffInfo> {
  private final StaffListModule module;

  private final Provider<StaffListFragment> fragmentProvider;

  public ProvideStaffInfoFactory(StaffListModule module,
      Provider<StaffListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override public StaffInfo get() {
    return provideStaffInfo(module, fragmentProvider.get());
  }

  public static ProvideStaffInfoFactory create(StaffListModule module,
      Provider<StaffListFragment> fragmentProvider) {
    return new ProvideStaffInfoFactory(module, fragmentProvider);
  }

  /**
   * Passes null through unchecked when the fragment has no arguments or the key is absent.
   */
  public static StaffInfo provideStaffInfo(StaffListModule instance,
      StaffListFragment fragment) {
    return instance.provideStaffInfo(fragment);
  }
}
