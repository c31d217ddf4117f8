/*
 * Has no dependencies; each get call builds a new LogDetailController through newInstance.
 */
package com.ui.systemlog.ui.detail;

import dagger.internal.Factory;

public final class LogDetailControllerFactory implements Factory<LogDetailController> {
  @Override
  public LogDetailController get() {
    return newInstance();
  }

  public static LogDetailController newInstance() {
    return new LogDetailController();
  }
}
