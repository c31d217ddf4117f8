/*
 * Assigns the given controller straight into the fragment's controller field.
 */
package com.privovio.visitor.ui.add;

public final class VisitorAddControllerInjector {
  public static void injectController(VisitorAddFragment visitorAddFragment,
      VisitorAddController controller) {
    visitorAddFragment.controller = controller;
  }
}
