/*
 * Supplies the worker id by fetching the activity from its provider on each get() and reading the
 * id through ChooseLocationModule.provideWorkerId.
 */
package com.privovio.user.ui.chooselocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseLocationWorkerIdFactory implements Factory<String> {
  private final ChooseLocationModule module;

  private final Provider<ChooseLocationActivity> activityProvider;

  public ChooseLocationWorkerIdFactory(ChooseLocationModule module,
      Provider<ChooseLocationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return proxyProvideWorkerId(module, activityProvider.get());
  }

  public static ChooseLocationWorkerIdFactory create(ChooseLocationModule module,
      Provider<ChooseLocationActivity> activityProvider) {
    return new ChooseLocationWorkerIdFactory(module, activityProvider);
  }

  public static String proxyProvideWorkerId(ChooseLocationModule instance,
      ChooseLocationActivity activity) {
    // Unlike the view factory, there is no null check, so an absent extra is returned as null; the
    // presenter's updateLocation leaves worker_id out for null.
    return instance.provideWorkerId(activity);
  }
}
