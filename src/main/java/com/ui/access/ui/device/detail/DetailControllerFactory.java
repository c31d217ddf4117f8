package com.ui.access.ui.device.detail;

import android.content.Context;

import com.privovio.basebusiness.preferences.AppPreferences;

/**
 * Builds a DetailController from the context and preferences supplied by the dependency graph.
 */
public final class DetailControllerFactory implements dagger.internal.Factory<DetailController> {
  public static DetailController newInstance(Context context, AppPreferences appPreferences) {
    return new DetailController(context, appPreferences);
  }
}
