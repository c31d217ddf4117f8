/*
 * Static setter that writes a PermissionChecker into a GroupPolicyFragment's privilegeValidator
 * field, which stays unset until it runs.
 */
package com.privovio.policy.ui.choosepolicy.groups;

import com.privovio.basebusiness.permission3.PermissionChecker;

public final class GroupPolicyInjector {

    public static void injectPrivilegeValidator(final GroupPolicyFragment instance, PermissionChecker permissionChecker) {
        instance.privilegeValidator = permissionChecker;
    }

}
