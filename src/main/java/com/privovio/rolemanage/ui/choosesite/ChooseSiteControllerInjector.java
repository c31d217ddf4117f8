/*
 * Sets the role on a site controller through the area controller's injector; ChooseSiteController
 * declares no fields of its own.
 */
package com.privovio.rolemanage.ui.choosesite;

import com.privovio.data.models.user.Role;
import com.privovio.rolemanage.ui.choosearea.ChooseAreaControllerInjector;

public final class ChooseSiteControllerInjector {
    public static void setRole(ChooseSiteController instance, Role role) {
        ChooseAreaControllerInjector.setRole(instance, role);
    }
}
