/*
 * Supplies the staff list for injection. On every get call the fragment is fetched from the stored
 * provider, and StaffListModule reads the parcelable list from its arguments through the static
 * provideStaffList.
 */
package com.privovio.user.ui.list;

import com.privovio.data.models.user.StaffInfo;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ProvideStaffListFactory implements Factory<ArrayList<StaffInfo>> {
  private final StaffListModule module;

  private final Provider<StaffListFragment> fragmentProvider;

  public ProvideStaffListFactory(StaffListModule module,
      Provider<StaffListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override public ArrayList<StaffInfo> get() {
    return provideStaffList(module, fragmentProvider.get());
  }

  public static ProvideStaffListFactory create(StaffListModule module,
      Provider<StaffListFragment> fragmentProvider) {
    return new ProvideStaffListFactory(module, fragmentProvider);
  }

  /**
   * Returns the module's list unchanged, null included; StaffListPresenter shows its empty state
   * for a null or empty list.
   */
  public static ArrayList<StaffInfo> provideStaffList(StaffListModule instance,
      StaffListFragment fragment) {
    return instance.provideStaffList(fragment);
  }
}
