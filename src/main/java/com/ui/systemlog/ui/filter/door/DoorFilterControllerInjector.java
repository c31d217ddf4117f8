/*
 * Gives a DoorFilterController its Context by writing the context field directly.
 */
package com.ui.systemlog.ui.filter.door;

import android.content.Context;

public final class DoorFilterControllerInjector {
  public static void injectContext(DoorFilterController doorFilterController, Context context) {
    doorFilterController.context = context;
  }
}
