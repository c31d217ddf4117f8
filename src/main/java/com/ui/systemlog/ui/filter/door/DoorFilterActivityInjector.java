/*
 * Static setters that give DoorFilterActivity its chooser dialog provider, list controller, door
 * data service and view model factory by writing its fields directly. Each one must run before the
 * activity first reads the field it fills.
 */
package com.ui.systemlog.ui.filter.door;

import app.user.chooser.UserChooserDialogProvider;
import app.door.presenter.DoorFeedbackApi;

public final class DoorFilterActivityInjector {
  public static void injectRepository(DoorFilterActivity doorFilterActivity, UserChooserDialogProvider userChooserDialogProvider) {
    doorFilterActivity.chooseUserService = userChooserDialogProvider;
  }

  public static void injectController(DoorFilterActivity doorFilterActivity, DoorFilterController doorFilterController) {
    doorFilterActivity.controller = doorFilterController;
  }

  /**
   * The DoorFeedbackApi is stored in the locationService field.
   */
  public static void injectDataSource(DoorFilterActivity doorFilterActivity, DoorFeedbackApi doorFeedbackApi) {
    doorFilterActivity.locationService = doorFeedbackApi;
  }

  public static void injectPresenterCreator(DoorFilterActivity doorFilterActivity, DoorFilterViewModel.Factory factory) {
    doorFilterActivity.viewModelFactory = factory;
  }
}
