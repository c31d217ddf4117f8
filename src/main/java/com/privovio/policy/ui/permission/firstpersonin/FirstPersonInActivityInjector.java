/*
 * Writes the FirstPersonInController into the activity's controller field by plain assignment.
 */
package com.privovio.policy.ui.permission.firstpersonin;

public final class FirstPersonInActivityInjector {
  public static void injectController(FirstPersonInActivity instance,
      FirstPersonInController controller) {
    instance.controller = controller;
  }
}
