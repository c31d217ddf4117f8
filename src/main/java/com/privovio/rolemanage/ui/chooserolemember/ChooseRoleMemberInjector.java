/*
 * Passes three values into a ChooseRoleMemberActivity by writing straight to its fields:
 * loadingHelper, routeCallback and role. Each method sets one field and does nothing else.
 */
package com.privovio.rolemanage.ui.chooserolemember;

import app.user.chooser.UserChooserDialogProvider;
import com.privovio.basebusiness.helpers.ErrorToaster;
import com.privovio.data.models.user.Role;

public final class ChooseRoleMemberInjector {

    /**
     * The method name and the field name differ; the body only assigns loadingHelper.
     */
    public static void injectPresenter(ChooseRoleMemberActivity activity, ErrorToaster loadingHelper) {
        activity.loadingHelper = loadingHelper;
    }


    public static void injectService(ChooseRoleMemberActivity activity, UserChooserDialogProvider routeCallback) {
        activity.routeCallback = routeCallback;
    }

    public static void injectRole(ChooseRoleMemberActivity activity, Role role) {
        activity.role = role;
    }
}
