/*
 * Static setters that assign the filter manager and context fields of an already built
 * LogsController. They only assign, so the controller must exist before they are called, and these
 * fields cannot be private.
 */
package com.ui.systemlog.ui.logs;

import android.content.Context;

import com.ui.systemlog.ui.filter.SystemLogFilterManager;

public final class LogsController_MembersInjector {
  public static void injectFilterInfoManager(LogsController instance,
      SystemLogFilterManager filterInfoManager) {
    instance.mFilterInfoManager = filterInfoManager;
  }

  public static void injectContext(LogsController instance, Context context) {
    instance.mContext = context;
  }
}
