/*
 * Writes the ErrorToaster and the DaUnconfiguredController into the activity's fields;
 * injectSession fills the field named helper.
 */
package com.ui.access.ui.devices.unconfigured;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class DaUnconfiguredActivityInjector {
  public static void injectSession(DaUnconfiguredActivity instance, ErrorToaster session) {
    instance.helper = session;
  }

  public static void injectController(DaUnconfiguredActivity instance,
      DaUnconfiguredController controller) {
    instance.controller = controller;
  }
}
