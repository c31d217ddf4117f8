/*
 * Writes the Android Context straight into the controller's mContext field, with no null check.
 */
package com.ui.access.ui.devices.unconfigured;

import android.content.Context;

public final class ControllerContextInjector {
  public static void injectContext(DaUnconfiguredController instance, Context context) {
    instance.mContext = context;
  }
}
