/*
 * Static setters put the list controller and the Visitor being edited into a VisitorEditFragment's
 * fields after the fragment exists.
 */
package com.privovio.visitor.ui.edit;

import com.privovio.data.models.visitor.Visitor;

public final class VisitorEditFieldInjector {
  public static void injectController(VisitorEditFragment instance, VisitorEditController controller) {
    instance.controller = controller;
  }

  public static void injectVisitor(VisitorEditFragment instance, Visitor visitor) {
    instance.visitor = visitor;
  }
}
