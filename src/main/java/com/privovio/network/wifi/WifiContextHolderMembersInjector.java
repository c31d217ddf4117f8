/*
 * Writes the given Context into the package-visible field of a WifiConnectorFactory.
 */
package com.privovio.network.wifi;

import android.content.Context;

public final class WifiContextHolderMembersInjector {
  public static void setContext(WifiConnectorFactory instance, Context context) {
    instance.context = context;
  }
}
