/*
 * Supplies the screen's view, role member and role from the activity. The view is the activity
 * itself, and the member and role are read as parcelables from the launching intent under "DATA"
 * and "ROLE". Either one may be null when the intent or its extra is missing.
 */
package com.privovio.rolemanage.ui.role.multiple;

import android.content.Intent;

import com.privovio.data.models.role.RoleMember;
import com.privovio.data.models.user.Role;

public class MultipleRolemanageModule {
    MultipleRoleManageView provideView(MultipleRolemanageActivity multipleRolemanageActivity) {
        return multipleRolemanageActivity;
    }

    RoleMember provideRoleMember(MultipleRolemanageActivity multipleRolemanageActivity) {
        Intent intent = multipleRolemanageActivity.getIntent();
        if (intent != null) {
            return intent.getParcelableExtra("DATA");
        }
        return null;
    }

    Role provideRole(MultipleRolemanageActivity multipleRolemanageActivity) {
        Intent intent = multipleRolemanageActivity.getIntent();
        if (intent != null) {
            return intent.getParcelableExtra("ROLE");
        }
        return null;
    }
}
