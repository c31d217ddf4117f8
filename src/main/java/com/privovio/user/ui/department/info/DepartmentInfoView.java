package com.privovio.user.ui.department.info;

import com.privovio.data.models.user.Department;

import app.resources.LifecycleMarker;

/**
 * The team screen as DepartmentInfoPresenter drives it.
 */
public interface DepartmentInfoView extends LifecycleMarker {
  void showDepartment(Department department);

  /**
   * pause delays the list rebuild by a second (after an edit, so the change is seen to happen).
   */
  void updateDepartmentView(Department department, boolean pause);

  void showLoading();

  void hideLoading();

  /** An edit was saved: the focused input is cleared. */
  void finishSaving();

  /** The team was deleted: the screen closes. */
  void onDeleted();
}
