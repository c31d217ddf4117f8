/*
 * Dagger factory that builds a new controller on every get(), using a constructor with no
 * arguments.
 */
package com.privovio.application.ui.assignapp;

public final class AssignAppController_Factory implements dagger.internal.Factory<AssignAppController> {
  @Override
  public AssignAppController get() {
    return newInstance();
  }

  public static AssignAppController newInstance() {
    return new AssignAppController();
  }
}
