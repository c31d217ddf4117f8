/*
 * Writes the injected DetailController into the activity's controller field, replacing any earlier
 * value.
 */
package com.ui.access.ui.device.detail;

public final class DetailActivityInjector {
  public static void injectController(DetailActivity instance, DetailController controller) {
    instance.controller = controller;
  }
}
