/*
 * Static setters that hand ActivityFilterActivity its chooser dialog provider, list controller,
 * filter manager and view model factory by writing its fields directly. Each one must run before
 * the activity first reads the field it fills.
 */
package com.ui.systemlog.ui.filter.activity;

import app.user.chooser.UserChooserDialogProvider;
import com.ui.systemlog.ui.filter.FilterManager;

public final class ActivityFilterActivityInjector {
  public static void injectRepository(ActivityFilterActivity activityFilterActivity, UserChooserDialogProvider userChooserDialogProvider) {
    activityFilterActivity.chooseUserService = userChooserDialogProvider;
  }

  public static void injectController(ActivityFilterActivity activityFilterActivity, ActivityFilterController activityFilterController) {
    activityFilterActivity.controller = activityFilterController;
  }

  public static void injectPresenter(ActivityFilterActivity activityFilterActivity, FilterManager filterManager) {
    activityFilterActivity.manager = filterManager;
  }

  /**
   * Stores the factory the activity uses to build its view model.
   */
  public static void injectPresenterCreator(ActivityFilterActivity activityFilterActivity, ActivityFilterViewModel.Factory factory) {
    activityFilterActivity.viewModelFactory = factory;
  }
}
