/*
 * Writes the context straight into the controller's field after construction.
 */
package com.ui.location.ui.site.add;

import android.content.Context;

public final class SiteAddControllerInjector {
  public static void injectContext(SiteAddController instance, Context context) {
    instance.context = context;
  }
}
