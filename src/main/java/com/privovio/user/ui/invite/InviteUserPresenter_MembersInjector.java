/*
 * Static setters that write each collaborator straight into a package-visible field of
 * InviteUserPresenter; InviteUserPresenter_Factory calls them right after construction.
 */
package com.privovio.user.ui.invite;

import android.content.Context;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.SessionManager;
import com.privovio.user.api.UserRepository;
import com.privovio.user.factory.business.PrivilegeValidator;

public final class InviteUserPresenter_MembersInjector {
  public static void injectRepository(InviteUserPresenter instance, UserRepository repository) {
    instance.repository = repository;
  }

  public static void injectToaster(InviteUserPresenter instance, ErrorToaster toaster) {
    instance.toaster = toaster;
  }

  /**
   * injectHelper writes the field named permissionHelper, not a field named after the method.
   */
  public static void injectHelper(InviteUserPresenter instance, SessionManager permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectContext(InviteUserPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * Sets the field that submitInvite reads to decide whether a department is required.
   */
  public static void injectPermissionChecker(InviteUserPresenter instance, PrivilegeValidator permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }
}
