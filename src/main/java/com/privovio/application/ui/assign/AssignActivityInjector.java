/*
 * Static setters that write values straight into fields of an AssignActivity after it exists. Each
 * setter overwrites its field with whatever it is given, including null, and the calls need no
 * order among themselves.
 */
package com.privovio.application.ui.assign;

import com.privovio.data.models.idp.AppRole;
import com.privovio.data.models.idp.AssignParam;
import com.privovio.data.models.idp.TemplateAdvancedForm;
import com.privovio.data.models.idp.TemplateText;

import java.util.ArrayList;

public final class AssignActivityInjector {
  public static void setAdvancedForm(AssignActivity instance, TemplateAdvancedForm advancedForm) {
    instance.advancedForm = advancedForm;
  }

  public static void setAssignParam(AssignActivity instance, AssignParam assignParam) {
    instance.assignParam = assignParam;
  }

  /**
   * The list is stored in roleIds, which is what AssignStringListProvider produces through
   * getRoleIds.
   */
  public static void setRoleNames(AssignActivity instance, ArrayList<String> roleIds) {
    instance.roleIds = roleIds;
  }

  public static void setRoles(AssignActivity instance, ArrayList<AppRole> roles) {
    instance.roles = roles;
  }

  public static void setTemplateText(AssignActivity instance, TemplateText templateText) {
    instance.templateText = templateText;
  }
}
