/*
 * Creates a new UserController for the given Context on each call.
 */
package com.privovio.user.ui;

import android.content.Context;

public final class UserControllerFactory {
  public static UserController newController(Context context) {
    return new UserController(context);
  }
}
