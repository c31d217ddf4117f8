/*
 * Static setters, each writing one dependency straight into a field of DoorPermissionPresenter.
 * DoorPermissionPresenter_Factory.get() calls all eight right after construction. Each is a plain
 * assignment with no null check, so a second call simply replaces the earlier value. The target
 * fields must be visible within this package for these writes to compile.
 */
package com.privovio.policy.ui.permission;

import android.content.Context;

import com.privovio.basebusiness.helpers.BaseContext;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.data.models.da.Door;
import com.privovio.policy.permission.PermissionRepository;

import app.core.common.config.ConfigStore;

public final class DoorPermissionPresenter_MembersInjector {
  public static void injectRequestHelper(DoorPermissionPresenter instance,
      SessionManager requestHelper) {
    instance.requestHelper = requestHelper;
  }

  public static void injectDoor(DoorPermissionPresenter instance, Door door) {
    instance.door = door;
  }

  public static void injectNetworkStatus(DoorPermissionPresenter instance, ConfigStore networkStatus) {
    instance.networkStatus = networkStatus;
  }

  public static void injectResourceHelper(DoorPermissionPresenter instance,
      BaseContext resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectPolicyApi(DoorPermissionPresenter instance,
      PermissionRepository policyApi) {
    instance.policyApi = policyApi;
  }

  public static void injectContext(DoorPermissionPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectFragment(DoorPermissionPresenter instance,
      DoorPermissionFragment fragment) {
    instance.fragment = fragment;
  }

  /**
   * Takes a primitive boolean, so the caller has already unboxed the value before it arrives here.
   */
  public static void injectLockOn(DoorPermissionPresenter instance, boolean lockOn) {
    instance.lockOn = lockOn;
  }
}
