/*
 * Supplies the Department for injection. On every get call it fetches the fragment from the stored
 * provider, and StaffListModule reads the department from the fragment's arguments through the
 * static provideDepartment.
 */
package com.privovio.user.ui.list;

import com.privovio.data.models.user.Department;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideDepartmentFactory implements Factory<Department> {
  private final StaffListModule module;

  private final Provider<StaffListFragment> fragmentProvider;

  public ProvideDepartmentFactory(StaffListModule module,
      Provider<StaffListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override public Department get() {
    return provideDepartment(module, fragmentProvider.get());
  }

  public static ProvideDepartmentFactory create(StaffListModule module,
      Provider<StaffListFragment> fragmentProvider) {
    return new ProvideDepartmentFactory(module, fragmentProvider);
  }

  /**
   * No null check is made, so a fragment without arguments yields null here.
   */
  public static Department provideDepartment(StaffListModule instance,
      StaffListFragment fragment) {
    return instance.provideDepartment(fragment);
  }
}
