/*
 * Writes the given controller straight into the activity's applicationListController field, with
 * no check.
 */
package com.privovio.application.ui.list;

public final class ApplicationListActivityInjector {
  public static void injectController(ApplicationListActivity instance,
      ApplicationListController controller) {
    instance.applicationListController = controller;
  }
}
