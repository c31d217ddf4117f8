/*
 * Dagger factory whose get and static newInstance both build a new VisitorAddController on every
 * call, with no dependencies.
 */
package com.privovio.visitor.ui.add;

import dagger.internal.Factory;

public final class VisitorAddController_Factory implements Factory<VisitorAddController> {
  @Override
  public VisitorAddController get() {
    return newInstance();
  }

  public static VisitorAddController newInstance() {
    return new VisitorAddController();
  }
}
