/*
 * A Dagger Factory that yields the worker attribute list by passing the activity from its Provider
 * to ChooseRoleMemberModule.provideWorkerAttrs. It applies no non-null check, unlike the factory
 * for the selected attribute strings.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import com.privovio.data.models.role.WorkerAttrs;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WorkerAttrsProviderFactory implements Factory<ArrayList<WorkerAttrs>> {
  private final ChooseRoleMemberModule module;

  private final Provider<ChooseRoleMemberActivity> activity;

  public WorkerAttrsProviderFactory(ChooseRoleMemberModule module,
      Provider<ChooseRoleMemberActivity> activity) {
    this.module = module;
    this.activity = activity;
  }

  public static WorkerAttrsProviderFactory create(ChooseRoleMemberModule module,
      Provider<ChooseRoleMemberActivity> activity) {
    return new WorkerAttrsProviderFactory(module, activity);
  }

  /**
   * Returns null unchanged when the Intent is null or the list extra is absent, so consumers must
   * handle a null list.
   */
  public static ArrayList<WorkerAttrs> proxyProvideWorkerAttrs(ChooseRoleMemberModule instance,
      ChooseRoleMemberActivity activity) {
    return instance.provideWorkerAttrs(activity);
  }

  /**
   * Reads the Intent again on each call, so every call can return a separate list instance.
   */
  @Override
  public ArrayList<WorkerAttrs> get() {
    return proxyProvideWorkerAttrs(module, activity.get());
  }
}
