package com.privovio.user.ui.detail.assign;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;

import dagger.internal.Factory;

/**
 * Builds the controller directly from a context and a session manager; nothing else is set at
 * construction.
 */
public final class UserAssignControllerFactory implements Factory<UserAssignController> {
  public static UserAssignController newInstance(Context context, SessionManager validator) {
    return new UserAssignController(context, validator);
  }
}
