/*
 * Static setters for RoleGroupPresenter's package-visible fields, used by
 * RoleGroupPresenter_Factory.get() after construction. Each stores its argument unchecked. A null
 * type simply makes isDoorAccessType false, while a null repository or networkHelper fails only
 * when a fetch or its error path runs.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

public final class RoleGroupPresenter_MembersInjector {
  public static void injectToaster(RoleGroupPresenter instance, ErrorToaster toaster) {
    instance.toaster = toaster;
  }

  public static void injectContext(RoleGroupPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectNetworkHelper(RoleGroupPresenter instance, ConfigStore networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectRepository(RoleGroupPresenter instance, RoleRepository repository) {
    instance.repository = repository;
  }

  public static void injectType(RoleGroupPresenter instance, String type) {
    instance.type = type;
  }
}
