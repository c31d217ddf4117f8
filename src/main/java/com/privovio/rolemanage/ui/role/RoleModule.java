/*
 * Reads the Role passed to a RoleActivity as the EXTRA_ROLE parcelable in its launch intent,
 * returning null when there is no intent or no such extra.
 */
package com.privovio.rolemanage.ui.role;

import android.content.Intent;

import com.privovio.data.models.user.Role;

public class RoleModule {

    Role getRoleFromIntent(RoleActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            return intent.getParcelableExtra("EXTRA_ROLE");
        }
        return null;
    }
}
