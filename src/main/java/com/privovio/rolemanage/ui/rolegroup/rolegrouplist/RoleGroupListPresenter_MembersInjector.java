/*
 * Static setters for RoleGroupListPresenter's package-visible fields, called in a fixed order by
 * RoleGroupListPresenter_Factory.get() after construction. Each stores its argument unchecked;
 * fetchRoles dereferences the repository and networkHelper, so a null there fails only once a
 * fetch or its error path runs.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

public final class RoleGroupListPresenter_MembersInjector {
  public static void injectPrivilegeChecker(RoleGroupListPresenter instance,
      SessionManager privilegeChecker) {
    instance.privilegeChecker = privilegeChecker;
  }

  public static void injectToaster(RoleGroupListPresenter instance, ErrorToaster toaster) {
    instance.toaster = toaster;
  }

  public static void injectContext(RoleGroupListPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectNetworkHelper(RoleGroupListPresenter instance,
      ConfigStore networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectRepository(RoleGroupListPresenter instance, RoleRepository repository) {
    instance.repository = repository;
  }
}
