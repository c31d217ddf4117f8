/*
 * Creates a new VisitorEditController on every get call with no inputs; its members are set
 * afterwards by VisitorEditControllerInjector.
 */
package com.privovio.visitor.ui.edit;

import dagger.internal.Factory;

public final class VisitorEditControllerFactory implements Factory<VisitorEditController> {
  @Override
  public VisitorEditController get() {
    return newInstance();
  }

  public static VisitorEditController newInstance() {
    return new VisitorEditController();
  }
}
