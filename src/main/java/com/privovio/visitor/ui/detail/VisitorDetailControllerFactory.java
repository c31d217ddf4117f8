/*
 * Supplies a new VisitorDetailController for Dagger on every get() call, using the no-argument
 * constructor.
 */
package com.privovio.visitor.ui.detail;

import dagger.internal.Factory;

public final class VisitorDetailControllerFactory implements Factory<VisitorDetailController> {
  @Override
  public VisitorDetailController get() {
    return newInstance();
  }

  public static VisitorDetailController newInstance() {
    return new VisitorDetailController();
  }
}
