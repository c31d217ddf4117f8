/*
 * Static setters that write the Android context, department, ConfigStore, role and repository into
 * package-visible fields of ChooseTeamLeaderPresenter; the factory calls them right after
 * construction.
 */
package com.privovio.rolemanage.ui.chooseteamleader;

import android.content.Context;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.RoleRepository;

import app.core.common.config.ConfigStore;

public final class ChooseTeamLeaderPresenterInjector {
  public static void setContext(ChooseTeamLeaderPresenter instance, Context context) {
    instance.context = context;
  }

  public static void setDepartment(ChooseTeamLeaderPresenter instance, Department department) {
    instance.department = department;
  }

  /**
   * Despite the method name, this fills the config field that loadStaff queries for connectivity.
   */
  public static void setNavigator(ChooseTeamLeaderPresenter instance, ConfigStore navigator) {
    instance.config = navigator;
  }

  public static void setRole(ChooseTeamLeaderPresenter instance, Role role) {
    instance.role = role;
  }

  public static void setRepository(ChooseTeamLeaderPresenter instance, RoleRepository repository) {
    instance.repository = repository;
  }
}
