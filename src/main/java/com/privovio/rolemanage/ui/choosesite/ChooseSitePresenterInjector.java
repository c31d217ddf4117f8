/*
 * Static setters that each write one dependency straight into a package-visible field of a
 * ChooseSitePresenter, with no null checks. The method and parameter names do not match the fields
 * they fill, so go by the assignments: an ErrorToaster goes into messenger, a ConfigStore into
 * connectionChecker, and a PermissionChecker into permissionChecker.
 */
package com.privovio.rolemanage.ui.choosesite;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.basebusiness.permission3.PermissionChecker;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

import java.util.ArrayList;

public final class ChooseSitePresenterInjector {
  public static void setLoader(ChooseSitePresenter instance, ErrorToaster loader) {
    instance.messenger = loader;
  }

  public static void setNavigator(ChooseSitePresenter instance, ConfigStore navigator) {
    instance.connectionChecker = navigator;
  }

  public static void setErrorHandler(ChooseSitePresenter instance, PermissionChecker errorHandler) {
    instance.permissionChecker = errorHandler;
  }

  public static void setRole(ChooseSitePresenter instance, Role role) {
    instance.role = role;
  }

  public static void setRepository(ChooseSitePresenter instance, RoleRepository repository) {
    instance.siteRepository = repository;
  }

  /**
   * Stores the caller's list reference in unableIds without copying it, so later changes to that
   * list are visible to the presenter.
   */
  public static void setSelectedIds(ChooseSitePresenter instance, ArrayList<String> selectedIds) {
    instance.unableIds = selectedIds;
  }
}
