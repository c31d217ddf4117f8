/*
 * Writes three dependencies directly into fields of a ScheduleDetailActivity. Each setter assigns
 * one field without a null check, so the setters must run before the activity reads those fields.
 */
package com.privovio.policy.ui.schedule.detail;

import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.basebusiness.permission3.SessionManager;

public final class ScheduleDetailInjector {
  /**
   * Injects members on {@code activity}.
   */
  public static void setRepository(ScheduleDetailActivity activity, SessionManager dialogHelper) {
    // setRepository stores its SessionManager in the field named dialogHelper.
    activity.dialogHelper = dialogHelper;
  }

  /**
   * Injects members on {@code activity}.
   */
  public static void setModel(ScheduleDetailActivity activity, PermissionChecker validator) {
    // setModel stores the PermissionChecker in mValidator.
    activity.mValidator = validator;
  }

  /**
   * Injects members on {@code activity}.
   */
  public static void setPresenterFactory(ScheduleDetailActivity activity,
      ScheduleDetailPresenter.ScheduleDetailViewModelFactory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }
}
