/*
 * Supplies the StaffListView for injection by asking StaffListModule to turn the fragment from the
 * stored provider into the view. The fragment is fetched anew on every get call.
 */
package com.privovio.user.ui.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStaffListViewFactory implements Factory<StaffListView> {
  private final StaffListModule module;

  private final Provider<StaffListFragment> fragmentProvider;

  public ProvideStaffListViewFactory(StaffListModule module,
      Provider<StaffListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override public StaffListView get() {
    return provideStaffListView(module, fragmentProvider.get());
  }

  public static ProvideStaffListViewFactory create(StaffListModule module,
      Provider<StaffListFragment> fragmentProvider) {
    return new ProvideStaffListViewFactory(module, fragmentProvider);
  }

  public static StaffListView provideStaffListView(StaffListModule instance,
      StaffListFragment fragment) {
    // checkNotNull throws a NullPointerException with this message if the module returns null. The
    // module returns the fragment itself, so this happens only for a null fragment.
    return Preconditions.checkNotNull(instance.provideStaffListView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
