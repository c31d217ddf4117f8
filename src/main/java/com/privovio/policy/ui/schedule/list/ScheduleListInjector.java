package com.privovio.policy.ui.schedule.list;

import com.privovio.basebusiness.helpers.ErrorToaster;

/**
 * Assigns ScheduleListFragment fields directly with no null check. setRepository fills appToast.
 */
public final class ScheduleListInjector {
  /**
   * Injects members on {@code fragment}.
   */
  public static void setRepository(ScheduleListFragment fragment, ErrorToaster appToast) {
    fragment.appToast = appToast;
  }

  /**
   * Injects members on {@code fragment}.
   */
  public static void setController(ScheduleListFragment fragment,
      ScheduleListController controller) {
    fragment.controller = controller;
  }

  /**
   * Injects members on {@code fragment}.
   */
  public static void setPresenterFactory(ScheduleListFragment fragment,
      ScheduleListViewModel.ViewModelAssistedFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
