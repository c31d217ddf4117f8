/*
 * Dagger factory that builds a new LogsController with the no-argument constructor on every get
 * call; its fields are set afterwards by separate injection.
 */
package com.ui.systemlog.ui.logs;

public final class LogsController_Factory implements dagger.internal.Factory<LogsController> {
  @Override
  public LogsController get() {
    LogsController instance = newInstance();
    return instance;
  }

  public static LogsController newInstance() {
    return new LogsController();
  }
}
