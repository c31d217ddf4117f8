/*
 * Hands a DoorLogsActivity its view-model factory by writing the activity's viewModelFactory field
 * directly.
 */
package com.ui.systemlog.ui.logs.door;

public final class DoorLogsActivityInjector {
  public static void injectCallback(DoorLogsActivity activity, DoorLogsViewModel.DoorLogsViewModelAssistedFactory factory) {
    activity.viewModelFactory = factory;
  }
}
