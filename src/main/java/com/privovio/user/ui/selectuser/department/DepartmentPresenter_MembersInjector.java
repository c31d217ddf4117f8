/*
 * Sets the DepartmentUserViewModel factory on a SelectUserMainFragment's viewModelFactory field.
 */
package com.privovio.user.ui.selectuser.department;

public final class DepartmentPresenter_MembersInjector {
  public static void injectFactory(SelectUserMainFragment instance,
                                   DepartmentUserViewModel.ViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
