/*
 * Supplies StaffGroupController to the dependency graph; get and newController both build a fresh
 * controller on every call, with nothing cached.
 */
package com.privovio.user.ui.staffgroup;

import dagger.internal.Factory;

public final class StaffGroupControllerFactory implements Factory<StaffGroupController> {
  @Override
  public StaffGroupController get() {
    return newController();
  }

  public static StaffGroupController newController() {
      return new StaffGroupController();
  }
}
