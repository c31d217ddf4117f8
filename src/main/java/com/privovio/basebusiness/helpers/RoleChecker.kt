/*
 * Answers role questions by comparing a role's systemKey with fixed strings. Each check returns
 * false for a null role.
 */
package com.privovio.basebusiness.helpers

import com.privovio.data.models.user.Role

class RoleChecker {

    companion object {

        fun isAdmin(role: Role?): Boolean {
            return role != null &&
                    (role.systemKey == "main_administrator" || role.systemKey == "sub_administrator")
        }

        @JvmStatic
        fun hasAdminRole(roles: List<Role>?): Boolean {
            roles?.let {
                for(role in roles)
                    if(isAdmin(role)) {
                        return true
                    }
            }
            return false
        }

        @JvmStatic
        fun isGuard(role: Role?): Boolean {
            // The ?. call yields null for a null role, and null never equals "guard".
            return role?.systemKey == "guard"
        }

        @JvmStatic
        fun isSiteRange(role: Role?): Boolean {
            return role != null && role.isSiteRange()
        }

        @JvmStatic
        fun isTeamLeader(role: Role?): Boolean {
            return role?.systemKey == "team_leader"
        }
    }
}
