/*
 * Static setters that write dependencies directly into a LogsFragment's fields: timeFilter,
 * errorToaster, logType, logsController and timeZone. Each one only assigns, so these fields
 * cannot be private, and the fragment must exist before any of them is called.
 */
package com.ui.systemlog.ui.logs;

import com.ui.systemlog.ui.filter.SystemLogFilterManager;
import com.privovio.basebusiness.helpers.ErrorToaster;

public final class LogsFragment_MembersInjector {
  public static void injectFilterInfoManager(LogsFragment instance,
      SystemLogFilterManager filterInfoManager) {
    instance.timeFilter = filterInfoManager;
  }

  public static void injectBaseBusinessHelper(LogsFragment instance, ErrorToaster baseBusinessHelper) {
    instance.errorToaster = baseBusinessHelper;
  }

  public static void injectLogType(LogsFragment instance, int logType) {
    instance.logType = logType;
  }

  public static void injectController(LogsFragment instance, LogsController logsController) {
    instance.logsController = logsController;
  }

  public static void injectFilter(LogsFragment instance, String filter) {
    instance.timeZone = filter;
  }
}
