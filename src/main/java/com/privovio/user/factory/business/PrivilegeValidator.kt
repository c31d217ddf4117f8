package com.privovio.user.factory.business

import com.privovio.basebusiness.helpers.BaseContext
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.Role

class PrivilegeValidator(private val privilegeUtils: BaseContext) {

    /**
     * Both flags are re-evaluated on every read, so they follow privilege changes.
     */
    val isAssignGroup get() = privilegeUtils.evaluatePrivilege(Keys.Key_Group_Assign)
    val isViewLifeCycleList get() = privilegeUtils.evaluatePrivilege(Keys.Key_Lcm_StatusList)

    fun getAssignableGroupIds(): String {
        return getResourceIdsForKey(Keys.Key_Group_Assign)
    }

    /**
     * Joins the resource ids of every privilege under the key with commas, keeping duplicates and
     * order. Privileges with no resourceIds are skipped. Example: ids [a, b] and [c] give "a,b,c".
     * A null or empty privilege list, or no ids at all, gives an empty string.
     */
    fun getResourceIdsForKey(key: String): String {
        val privileges = privilegeUtils.getPrivilegesByKey(key)
        if (privileges.isNullOrEmpty()) return ""
        val buffer = StringBuffer()
        for (privilege in privileges) {
            val resourceIds = privilege.resourceIds ?: continue
            for (resId in resourceIds) {
                buffer.append(resId).append(",")
            }
        }
        // Drops the single trailing comma left by the loop above.
        if (buffer.endsWith(",")) {
            buffer.deleteCharAt(buffer.length - 1)
        }
        return buffer.toString()
    }

    /**
     * A null worker passes a null department and a null role to the check.
     */
    fun checkWorkerPrivilege(key: String, worker: CompanyWorkerInfo?): Boolean {
        return privilegeUtils.evaluatePrivilege(key, BaseContext.extractDepartmentSiteIds(worker?.department), worker?.role)
    }

    fun canAssignGroup(groupId: String): Boolean {
        // The group id fills the scope list, and a fixed "team_leader" role is always passed,
        // whatever the caller's real roles.
        return privilegeUtils.evaluatePrivilege(Keys.Key_Group_Assign, listOf(groupId), listOf(Role(true, true, "team_leader")))
    }

    fun canAssignGroupMembers(groupUserIds: List<String>?, userRoles: List<Role>?): Boolean {
        return privilegeUtils.evaluatePrivilege(Keys.Key_Group_Assign, groupUserIds, userRoles)
    }

    fun canAssignGroupById(groupId: String?): Boolean {
        return privilegeUtils.canAssignGroup(groupId)
    }

    fun canActivateAccounts(deptIds: List<String>?, roles: List<Role>?): Boolean {
        return privilegeUtils.evaluatePrivilege(Keys.Key_Lcm_Activate, deptIds, roles)
    }

    fun canDeactivateAccounts(deptIds: List<String>?, roles: List<Role>?): Boolean {
        return privilegeUtils.evaluatePrivilege(Keys.Key_Lcm_Deactivate, deptIds, roles)
    }

    fun canDeleteAccounts(deptIds: List<String>?, roles: List<Role>?): Boolean {
        return privilegeUtils.evaluatePrivilege(Keys.Key_Lcm_Delete, deptIds, roles)
    }

    fun canSuspendAccounts(deptIds: List<String>?, roles: List<Role>?): Boolean {
        return privilegeUtils.evaluatePrivilege(Keys.Key_Lcm_Suspend, deptIds, roles)
    }

    fun canDeactivateAccountsFor(workerId: String?, deptIds: List<String>?, roles: List<Role>?): Boolean {
        return privilegeUtils.canResetMfa(workerId, deptIds, roles)
    }

    fun canUnsuspendAccounts(deptIds: List<String>?, roles: List<Role>?): Boolean {
        return privilegeUtils.evaluatePrivilege(Keys.Key_Lcm_Unsuspend, deptIds, roles)
    }
    fun canAccessPrivileges(): Boolean {
        return privilegeUtils.canUnassignUserEdit()
    }

    fun canResetWorkerPassword(worker: CompanyWorkerInfo?): Boolean {
        return privilegeUtils.canViewUser(BaseContext.extractDepartmentSiteIds(worker?.department), worker?.role)
    }

    fun canActivateWorker(worker: CompanyWorkerInfo?): Boolean {
        return privilegeUtils.canEditUser(BaseContext.extractDepartmentSiteIds(worker?.department), worker?.role)
    }

    fun canUnlockAccounts(deptIds: List<String>?, roles: List<Role>?): Boolean {
        return privilegeUtils.evaluatePrivilege(Keys.Key_Lcm_Unlock, deptIds, roles)
    }

    fun canExpirePassword(deptIds: List<String>?, roles: List<Role>?): Boolean {
        return privilegeUtils.evaluatePrivilege(Keys.Key_Lcm_ExpirePassword, deptIds, roles)
    }

    fun canExpireAnyPassword(): Boolean {
        return privilegeUtils.canViewUnassignedUsers()
    }

    fun canResetPassword(deptIds: List<String>?, roles: List<Role>?): Boolean {
        return privilegeUtils.evaluatePrivilege(Keys.Key_Lcm_ResetPassword, deptIds, roles)
    }

    fun canEditGroup(siteId: String): Boolean {
        // Only the site id is passed as scope; no roles are supplied.
        return privilegeUtils.evaluatePrivilege(Keys.Key_Group_Edit, listOf(siteId))
    }

    fun canEditTags(worker: CompanyWorkerInfo?): Boolean {
        return checkWorkerPrivilege(Keys.Key_Tag_Edit, worker)
    }

    fun canViewSystemLog(worker: CompanyWorkerInfo?): Boolean {
        return checkWorkerPrivilege(Keys.Key_SystemLog_View, worker)
    }

    fun canViewTags(worker: CompanyWorkerInfo?): Boolean {
        return checkWorkerPrivilege(Keys.Key_Tag_View, worker)
    }

    /** The status carousel of the users tab: the life-cycle status list privilege. */
    fun canViewUserStatus(): Boolean {
        return isViewLifeCycleList
    }

    /** The unconfigured (unassigned) staff group is shown to who may see unassigned users. */
    fun canViewUnconfigured(): Boolean {
        return privilegeUtils.canViewUnassignedUsers()
    }

    /** Editing the unassigned group. */
    fun hasUnassignedPrivilege(): Boolean {
        return privilegeUtils.canUnassignUserEdit()
    }

    /** Whether the signed-in account manages users at all (the departments tab asks it on each load). */
    fun hasPrivilege(): Boolean {
        return privilegeUtils.canManageUsers()
    }

    /** Whether the signed-in account may edit a user of these departments and roles. */
    fun hasPrivilege(deptIds: List<String>?, roles: List<Role>?): Boolean {
        return privilegeUtils.canEditUser(deptIds, roles)
    }

    /** The sites (resource ids) the signed-in account may view users of, comma-joined: the site filter. */
    fun getPrivilegedSiteIds(): String {
        return getResourceIdsForKey(Keys.Key_User_View)
    }

    /** Managing workers that belong to no department (the unassigned users' edit privilege). */
    fun canManageWithoutDepartments(): Boolean {
        return privilegeUtils.canUnassignUserEdit()
    }

    /** Editing a worker's profile: the user edit privilege over the worker's sites and roles. */
    fun canEditStaff(worker: CompanyWorkerInfo?): Boolean {
        return privilegeUtils.canEditUser(BaseContext.extractDepartmentSiteIds(worker?.department), worker?.role)
    }

    /** The alias row is shown to who may view the worker. */
    fun isAliasVisible(worker: CompanyWorkerInfo?): Boolean {
        return privilegeUtils.canViewUser(BaseContext.extractDepartmentSiteIds(worker?.department), worker?.role)
    }

    /** Changing a worker's teams: the group-assign privilege over those sites and roles. */
    fun canEditTeam(deptIds: List<String>?, roles: List<Role>?): Boolean {
        return privilegeUtils.evaluatePrivilege(Keys.Key_Group_Assign, deptIds, roles)
    }

    /** Whether the account may act on the given site (the group-edit privilege there). */
    fun canAccessSite(siteId: String?): Boolean {
        return privilegeUtils.evaluatePrivilege(Keys.Key_Group_Edit, listOfNotNull(siteId))
    }

    /** Adding a team to a new user: the group-assign privilege (any site). */
    fun canAddTeam(): Boolean {
        return isAssignGroup
    }

    /** Inviting a user with no team: the unassigned users' edit privilege. */
    fun canInviteWithoutDepartment(): Boolean {
        return privilegeUtils.canUnassignUserEdit()
    }

    /** Choosing teams for an invite: the group-assign privilege. */
    fun canChooseDepartment(): Boolean {
        return isAssignGroup
    }

    /** Whether the account may edit the groups of the site (staff group tree rows). */
    fun isSiteAllowed(siteId: String?): Boolean {
        return canEditGroup(siteId ?: "")
    }

    /** A user may be left with no team when the account edits unassigned users. */
    fun allowsEmptySelection(): Boolean {
        return privilegeUtils.canUnassignUserEdit()
    }

    /**
     * These strings go unchanged into BaseContext lookups, so editing a value changes which
     * privilege is checked.
     */
    object Keys {
        /** Tag related */
        const val Key_Tag_View = "ud.tag.view"
        const val Key_Tag_Edit = "ud.tag.edit"

        /** Viewing users */
        const val Key_User_View = "ud.user.view"

        /** Life-cycle management related */
        const val Key_Lcm_ResetPassword = "ud.lcm.reset_password"
        const val Key_Lcm_Activate = "ud.lcm.activate"
        const val Key_Lcm_Deactivate = "ud.lcm.deactivate"
        const val Key_Lcm_Suspend = "ud.lcm.suspend"
        const val Key_Lcm_Unsuspend = "ud.lcm.unsuspend"
        const val Key_Lcm_Delete = "ud.lcm.delete"
        const val Key_Lcm_Unlock = "ud.lcm.unlock"
        const val Key_Lcm_ExpirePassword = "ud.lcm.expire_password"
        const val Key_Lcm_StatusList = "ud.lcm.status.list"

        const val Key_Group_Edit = "ud.group.edit"
        const val Key_Group_Assign = "ud.group.assign"
        const val Key_SystemLog_View = "systemlog.log.view"
    }
}
