/*
 * Provides the role list screen and a callback for reporting a selected role member.
 */
package app.role;

import com.privovio.data.models.role.RoleMember;

import app.resources.BaseFragment;

public interface RoleApi {

    interface RoleMemberListener {
        void onRoleMemberSelected(RoleMember member);
    }

    BaseFragment getRoleListFragment();
}
