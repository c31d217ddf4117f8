/*
 * Static setters that write the ErrorToaster into messenger, and the controller and role into the
 * package-visible fields of ChooseTeamLeaderActivity.
 */
package com.privovio.rolemanage.ui.chooseteamleader;

import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.user.Role;

public final class ChooseTeamLeaderFieldInjector {
  public static void setLoader(ChooseTeamLeaderActivity instance, ErrorToaster loader) {
    instance.messenger = loader;
  }

  public static void setController(ChooseTeamLeaderActivity instance,
      ChooseTeamLeaderController controller) {
    instance.controller = controller;
  }

  public static void setRole(ChooseTeamLeaderActivity instance, Role role) {
    instance.role = role;
  }
}
