/*
 * Supplies the role-adding screen with values. The activity itself is returned as its
 * RoleGroupView, and the rest are read from the launching Intent's extras under fixed keys.
 */
package com.privovio.rolemanage.ui.rolegroup.rolegrouplist;

import android.content.Intent;

import com.privovio.data.models.user.Role;

import java.util.List;

public class RoleAddModule {
    RoleGroupView provideActivity(RoleAddActivity activity) {
        return activity;
    }

    String provideRoleType(RoleAddActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            return intent.getStringExtra("EXTRA_ROLE_TYPE");
        }
        // With no Intent at all, the role type falls back to an empty string. An Intent that lacks
        // the extra still gives null from getStringExtra.
        return "";
    }

    List<Role> provideAddedRoles(RoleAddActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            return intent.getParcelableArrayListExtra("EXTRA_ADDED_ROLES");
        }
        // Unlike the string providers, a missing Intent yields null here, not an empty list.
        return null;
    }

    String provideStaffId(RoleAddActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            return intent.getStringExtra("EXTRA_STAFF_ID");
        }
        return "";
    }
}
