/*
 * Factory that returns a new ApplicationListController from every get(), since the controller
 * takes no dependencies. The factory itself is one shared instance, held by InstanceHolder and
 * created by that class's static initializer on the first getInstance() call.
 */
package com.privovio.application.ui.list;

import dagger.internal.Factory;

public final class ApplicationListControllerFactory implements Factory<ApplicationListController> {
  @Override
  public ApplicationListController get() {
    return createController();
  }

  public static ApplicationListControllerFactory getInstance() {
    return ApplicationListControllerFactory.InstanceHolder.INSTANCE;
  }

  public static ApplicationListController createController() {
    return new ApplicationListController();
  }

  private static final class InstanceHolder {
    private static final ApplicationListControllerFactory INSTANCE = new ApplicationListControllerFactory();
  }
}
