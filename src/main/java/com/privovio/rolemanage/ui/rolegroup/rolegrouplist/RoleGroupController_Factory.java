/*
 * Dagger factory whose get() and newInstance() both return a RoleGroupController built with its
 * no-argument constructor and no fields set.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import dagger.internal.Factory;

public final class RoleGroupController_Factory implements Factory<RoleGroupController> {
  @Override
  public RoleGroupController get() {
    return newInstance();
  }

  public static RoleGroupController newInstance() {
    return new RoleGroupController();
  }
}
