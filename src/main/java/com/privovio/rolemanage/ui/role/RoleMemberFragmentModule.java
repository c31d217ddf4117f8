/*
 * Reads the member fragment's settings from its arguments Bundle, with a fallback when the
 * fragment has no arguments, and offers the fragment itself as its RoleMemberView.
 */
package com.privovio.rolemanage.ui.role;

import android.os.Bundle;

import com.privovio.data.models.user.Role;

public class RoleMemberFragmentModule {

    String getFromKey(RoleMemberFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            // Bundle.getString with a default also returns "" when the key is absent or mapped to
            // null, so this method never returns null.
            return arguments.getString("KEY_IS_FROM", "");
        }
        return "";
    }

    boolean isSearch(RoleMemberFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            // getBoolean gives false when the key is absent.
            return arguments.getBoolean("KEY_IS_SEARCH");
        }
        return false;
    }

    Role getRole(RoleMemberFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            // Returns null when the key is missing; nothing here replaces that null.
            return arguments.getParcelable("KEY_ROLE");
        }
        return null;
    }

    RoleMemberView getHost(RoleMemberFragment fragment) {
        return fragment;
    }
}
