/*
 * Dagger factory that makes a new AddUserController on each get call, while create always returns
 * one shared factory.
 */
package com.privovio.application.ui.adduser;

import dagger.internal.Factory;

public final class AddUserControllerFactory implements Factory<AddUserController> {
  @Override
  public AddUserController get() {
    return newInstance();
  }

  public static AddUserControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddUserController newInstance() {
    return new AddUserController();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on the first use of create, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final AddUserControllerFactory INSTANCE = new AddUserControllerFactory();
  }
}
