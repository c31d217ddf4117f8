package com.privovio.user.ui.detail.dialog;

import android.content.Context;

import com.privovio.basebusiness.permission3.SessionManager;

import dagger.internal.Factory;

public final class ZalbeNexChooseControllerFactory implements Factory<ZalbeNexChooseController> {
  /**
   * Creates the controller with a context and a session manager only.
   */
  public static ZalbeNexChooseController newInstance(Context context, SessionManager privilegeValidator) {
    return new ZalbeNexChooseController(context, privilegeValidator);
  }
}
