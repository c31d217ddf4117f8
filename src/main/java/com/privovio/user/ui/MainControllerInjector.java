/*
 * Static helpers that write injected values into UserMainFragment fields. The method names differ
 * from their targets: setIsForm writes pageType, setAccountManager writes tracker and
 * setDataBinder writes navigator.
 */
package com.privovio.user.ui;

import app.door.presenter.DoorPresenterView;
import com.privovio.basebusiness.permission3.SessionManager;

public final class MainControllerInjector {
  public static void setController(UserMainFragment component, UserController controller) {
    component.userController = controller;
  }

  public static void setIsForm(UserMainFragment component, int isForm) {
    component.pageType = isForm;
  }

  public static void setAccountManager(UserMainFragment component,
      SessionManager accountManager) {
    component.tracker = accountManager;
  }

  public static void setDataBinder(UserMainFragment component, DoorPresenterView dataBinder) {
    component.navigator = dataBinder;
  }
}
