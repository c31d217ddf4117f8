/*
 * Assigns a search controller and a SearchDepartmentMarker presenter to a
 * DepartmentSearchFragment's fields, one method per field.
 */
package com.privovio.user.ui.selectuser.department.search;

public final class SearchDepartmentFragment_MembersInjector {

  public static void injectController(DepartmentSearchFragment instance,
                                      SearchSelectUserController controller) {
    instance.controller = controller;
  }

  public static void injectPresenter(DepartmentSearchFragment instance,
                                     SearchDepartmentMarker presenter) {
    instance.presenter = presenter;
  }
}
