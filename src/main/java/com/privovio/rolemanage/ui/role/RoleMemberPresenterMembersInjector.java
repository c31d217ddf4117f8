/*
 * Static setters that write straight into the presenter's package-private fields, one per
 * dependency, without any checks. RoleMemberPresenterFactory calls them right after construction,
 * and they must run before the presenter's onCreate uses role, entryType or searchMode.
 */
package com.privovio.rolemanage.ui.role;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

public final class RoleMemberPresenterMembersInjector {
  public static void injectEntryType(RoleMemberPresenter instance, String entryType) {
    instance.entryType = entryType;
  }

  /**
   * Receives a primitive, so a Boolean argument is unboxed at the call site.
   */
  public static void injectSearchMode(RoleMemberPresenter instance, boolean searchMode) {
    instance.searchMode = searchMode;
  }

  public static void injectMessageHelper(RoleMemberPresenter instance,
      ErrorToaster messageHelper) {
    instance.messageHelper = messageHelper;
  }

  public static void injectContext(RoleMemberPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectNetworkMonitor(RoleMemberPresenter instance,
      ConfigStore networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectRole(RoleMemberPresenter instance, Role role) {
    instance.role = role;
  }

  public static void injectRoleService(RoleMemberPresenter instance, RoleRepository roleService) {
    instance.roleService = roleService;
  }
}
