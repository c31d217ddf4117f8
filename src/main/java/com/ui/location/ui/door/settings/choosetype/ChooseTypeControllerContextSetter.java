/*
 * Static helper that injects an Android Context into a ChooseTypeController by assigning its
 * mContext field directly.
 */
package com.ui.location.ui.door.settings.choosetype;

import android.content.Context;

public final class ChooseTypeControllerContextSetter {
  public static void setContext(ChooseTypeController instance, Context context) {
    instance.mContext = context;
  }
}
