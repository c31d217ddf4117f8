/*
 * Fills the appToast, controller and viewModelFactory fields of an existing CeoDashboardFragment
 * by direct assignment, with one static method per field. Each method has to be called on the
 * fragment before the fragment relies on that field.
 */
package com.ui.android.ui.dashboard.ceo;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class CeoInsightFragmentInjector {
  public static void setAppToast(CeoDashboardFragment targetParameter, ErrorToaster appToast) {
    targetParameter.appToast = appToast;
  }
  public static void setController(CeoDashboardFragment targetParameter, CeoInsightController controller) {
    targetParameter.controller = controller;
  }
  /**
   * This method writes the fragment field named viewModelFactory.
   */
  public static void setPresenterFactory(CeoDashboardFragment targetParameter, CeoDashboardViewModel.CeoDashboardViewModelFactory viewModelFactory) {
    targetParameter.viewModelFactory = viewModelFactory;
  }
}
