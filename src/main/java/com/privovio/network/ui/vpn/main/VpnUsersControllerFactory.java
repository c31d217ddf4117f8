package com.privovio.network.ui.vpn.main;

import android.content.Context;

import dagger.internal.Factory;

/**
 * get() passes a null Context, so the controller must work without one.
 */
public final class VpnUsersControllerFactory implements Factory<VpnUsersController> {

  public static VpnUsersController newInstance(Context context) {
    return new VpnUsersController(context);
  }

  @Override
  public VpnUsersController get() {
    return newInstance(null);
  }
}
