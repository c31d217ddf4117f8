/*
 * Answers permission questions for the signed-in account from privilege rules cached out of the
 * session profile. The rules are loaded when the object is built and reloaded on each login
 * success. Each public check turns its arguments into site-id lists, role lists or a member site
 * and calls evaluatePrivilege. evaluatePrivilege finds every Privilege entry with the key and
 * passes as soon as one entry's comma-separated conditions all hold. The lateinit gson and
 * mLocationPreference must be assigned before any role condition or current-site check is
 * evaluated, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.privovio.basebusiness.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.data.models.account.Privilege
import com.privovio.data.models.account.SitePrivilegesSettings
import com.privovio.data.models.role.RoleMember
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.Role

/**
 * The session listener is registered before the first refreshPrivileges call, so a login that
 * completes later still replaces the cached rules.
 */
class BaseContext(private val accountManager: SessionManager ) {
    lateinit var gson: Gson
    lateinit var mLocationPreference: LocationPreferences
    lateinit var siteSettings: AppPreferences
    /**
     * These three caches are replaced only by refreshPrivileges; until a profile supplies them,
     * every key lookup fails and evaluatePrivilege returns false.
     */
    private var privileges: List<Privilege> = mutableListOf()
    private var privilegeCategories: List<String> = mutableListOf()
    private var sitePrivilegesSettings: SitePrivilegesSettings? = null

    init {
        accountManager.addListener(object : SessionManager.NoOpSessionListener() {
            override fun onLoginSuccess() {
                refreshPrivileges()
            }
        })
        refreshPrivileges()
    }

    /**
     * @param sitesForConfirm 为 true 时按当前选中的站点判断
     * @param checkedBuildingOwnerId sitesForConfirm 为 false 时要判断的站点ID
     */
    fun canAccessSite(
        privilegeKey: String,
        sitesForConfirm: Boolean,
        checkedBuildingOwnerId: String?
    ): Boolean {
        // Either branch hands evaluatePrivilege at most one site id; a null checkedBuildingOwnerId
        // becomes a null list, which site conditions treat as passing.
        return if (sitesForConfirm)
            evaluatePrivilege(
                privilegeKey,
                listOf(mLocationPreference.checkedBuildingId)
            )
        else
            evaluatePrivilege(
                privilegeKey,
                checkedBuildingOwnerId?.let { listOf(it) }
            )
    }

    fun canAssignRole(
        member: List<String>?,
        selectRole: List<Role>?,
        checkedBuildingOwnerId: String?,
        isNew: Boolean
    ): Boolean {
        // Editing an existing member that has no sites also needs the unassign-edit privilege; new
        // members skip this gate.
        if (!isNew && member.isNullOrEmpty() && !canUnassignUserEdit())
            return false

        return evaluatePrivilege("ud.role.assign", member, selectRole, checkedBuildingOwnerId)
    }

    fun canAssignGroup(checkedBuildingOwnerId: String?): Boolean {
        // Without a site id there is nothing to check, so group assignment is refused outright.
        val memberSiteId = checkedBuildingOwnerId?.let { mutableListOf(it) } ?: return false
        return evaluatePrivilege("ud.group.assign", memberSiteId)
    }

    /**
     * Whether departments of the given site may be chosen: full access, or the group-assign
     * privilege on that site.
     */
    fun hasSitePrivilege(siteId: String?): Boolean {
        return accountManager.hasFullAccess() || canAssignGroup(siteId)
    }

    fun canUnassignUserEdit(): Boolean {
        return evaluatePrivilege("ud.user.unassign.edit")
    }

    fun canEditUser(member: List<String>?, selectRole: List<Role>?): Boolean {
        // A null member list selects the unassigned-user privilege key; any non-null list, even an
        // empty one, uses the normal edit key.
        return if (member == null) {
            evaluatePrivilege("ud.user.unassign.edit", member, selectRole)
        } else {
            evaluatePrivilege("ud.user.edit", member, selectRole)
        }
    }

    fun canResetMfa(
        userId: String?,
        roleMemberCheckedSiteIds: List<String>?,
        selectedRoles: List<Role>?
    ): Boolean {
        // Users may always reset their own MFA, whatever their privileges.
        if (userId != null && userId == accountManager.userId) return true
        return evaluatePrivilege(
            "mfa.user_mfa.reset",
            roleMemberCheckedSiteIds,
            selectedRoles
        )
    }

    fun canManageSite(): Boolean {
        return accountManager.hasFullAccess()
    }

    fun canManageUsers(): Boolean {
        return accountManager.isCompanyMainAdmin() || accountManager.isSubAdministrator()
    }

    fun canViewUnassignedUsers(): Boolean {
        return evaluatePrivilege("ud.user.unassign.view")
    }

    fun canViewUser(member: List<String>?, selectRole: List<Role>?): Boolean {
        return if (member == null) {
            evaluatePrivilege("ud.user.unassign.view", member, selectRole)
        } else {
            evaluatePrivilege("ud.user.view", member, selectRole)
        }
    }

    fun getPrivilegesByKey(key: String): List<Privilege> {
        return privileges.filter { it.privilegeConstKey == key }
    }

    fun hasPrivilegeCategory(key: String): Boolean {
        return privilegeCategories.contains(key)
    }

    /**
     * Example: two "ud.user.view" entries, the first requiring admin of site with resourceIds [A]
     * and the second with an empty condition; checkedBuildingIds [B] fails the first entry and the
     * second returns true.
     */
    fun evaluatePrivilege(
        privilegeKey: String,
        checkedBuildingIds: List<String>? = null,
        selectedRoles: List<Role>? = null,
        memberSiteId: String? = null,
    ): Boolean {
        val privilegesByKey = getPrivilegesByKey(privilegeKey)
        // An unknown key denies access.
        if (privilegesByKey.isEmpty()) return false

        privilegesByKey.forEachIndexed { index, privilege ->
            val conditionConstKey = privilege.privilegeConditionConstKey

            // An entry with no condition grants the privilege immediately, without looking at any
            // later entries.
            if (conditionConstKey.isEmpty()) return true

            // Every listed condition must hold, and names not matched below count as satisfied.
            val conditionPass = conditionConstKey.split(",").all {cond ->
                 when (cond) {
                    "only_if_current_user_is_owner_of_face" -> isOwnerOfFace(memberSiteId)

                    "only_if_site_admin_allow_add_user" -> sitePrivilegesSettings?.allowCreateSiteUser
                        ?: false

                    "only_if_site_admin_allow_edit_user" -> sitePrivilegesSettings?.allowEditSiteUser
                        ?: false

                    "only_site_admin_allow_see_all_users" -> sitePrivilegesSettings?.allowSeeAllUsers
                        ?: false

                    "only_if_current_user_is_hr_admin_of_site" -> {
                        matchesResourceIds(privilege, checkedBuildingIds)
                    }

                    "only_if_current_user_is_admin_of_site" -> {
                        matchesResourceIds(privilege, checkedBuildingIds)
                    }

                    "only_if_current_user_is_it_admin_of_site" -> {
                        matchesResourceIds(privilege, checkedBuildingIds)
                    }

                    "certain_role" -> checkRoleConditions(privilege, selectedRoles, checkedBuildingIds, memberSiteId)

                    else -> true
                }
            }

            // The first passing entry wins; a failing entry moves on to the next, and failure of
            // the last one denies.
            if (conditionPass) return true
            if (conditionPass.not()) {
                if (index == privilegesByKey.size - 1) {
                    return false
                } else {
                    return@forEachIndexed // 继续检查下一个特权
                }
            }
        }

        return true
    }


    fun isOwnerOfFace(memberOwnerId: String?): Boolean {
        return accountManager.isCurrentWorker(memberOwnerId)
    }

    private fun matchesResourceIds(privilege: Privilege, checkedBuildingIds: List<String>?): Boolean {
        // A null list means no site constraint and passes, but an empty list fails because any
        // finds no element; a null resourceIds also fails every id.
        return checkedBuildingIds == null || checkedBuildingIds.any { privilege.resourceIds?.contains(it) == true }
    }

    private fun checkRoleConditions(privilege: Privilege, selectedRoles: List<Role>?, checkedBuildingIds: List<String>?, memberSiteId: String?): Boolean {
        // Gson reads the JSON as nested maps, lists and doubles; the casts in the role checks rely
        // on that shape and throw ClassCastException if the JSON differs.
        val parameters: Map<String, Any>? =
            gson.fromJson(privilege.privilegeConditionParams, object : TypeToken<Map<String, Any>>() {}.type)
        // Missing or empty parameters deny, but an empty role selection passes, since there is no
        // role to test.
        if (parameters.isNullOrEmpty()) return false
        if (selectedRoles.isNullOrEmpty()) return true

        return selectedRoles.all { role ->
            if (role.isSystemRoleOrGroup()) {
                checkSystemRole(privilege, parameters, role, checkedBuildingIds, memberSiteId)
            } else {
                checkCustomRoleSite(privilege, parameters, role, checkedBuildingIds, memberSiteId)
            }
        }
    }

    private fun checkSystemRole(privilege: Privilege, parameters: Map<String, Any>, role: Role, checkedBuildingIds: List<String>?, memberSiteId: String?): Boolean {
        // Example: params {"system_role":{"k1":{"site_ids":["s1"]}}}, role systemKey "k1" and
        // memberSiteId "s2" give false; with no memberSiteId, checkedBuildingIds [s1] give true. A
        // role key missing from the map denies.
        val systemRoleValue = (parameters["system_role"] as? Map<String, Any>)?.get(role.systemKey) ?: return false
        return if (systemRoleValue is Boolean) {
            // With a boolean flag, the site is only checked when both the privilege's resourceIds
            // and memberSiteId are non-empty; otherwise the flag alone decides.
            systemRoleValue && (privilege.resourceIds?.takeIf { it.isNotEmpty() && !memberSiteId.isNullOrEmpty() }?.contains(memberSiteId) ?: true)
        } else {
            val allTypeParam = (systemRoleValue as Map<String, Any>)["site_ids"] as List<String>
            if (memberSiteId != null) {
                allTypeParam.contains(memberSiteId)
            } else {
                checkedBuildingIds == null || checkedBuildingIds.any { allTypeParam.contains(it) }
            }
        }
    }

    private fun checkCustomRoleSite(privilege: Privilege, parameters: Map<String, Any>, role: Role, checkedBuildingIds: List<String>?, memberSiteId: String?): Boolean {
        // Roles without site range depend only on all_custom_role; site-range roles may also pass
        // through site_custom_role, which is read like a system-role value.
        return if (!role.isSiteRange()) {
            (parameters["all_custom_role"] ?: false) as Boolean
        } else {
            ((parameters["all_custom_role"] ?: false) as Boolean) || run {
                val siteCustomRoleValue = parameters["site_custom_role"] ?: return@run false
                if (siteCustomRoleValue is Boolean) {
                    siteCustomRoleValue && (privilege.resourceIds?.takeIf { it.isNotEmpty() && !memberSiteId.isNullOrEmpty() }?.contains(memberSiteId) ?: true)
                } else {
                    val allTypeParam = (siteCustomRoleValue as Map<String, Any>)["site_ids"] as List<String>
                    if (memberSiteId != null) {
                        allTypeParam.contains(memberSiteId)
                    } else {
                        checkedBuildingIds == null || checkedBuildingIds.any { allTypeParam.contains(it) }
                    }
                }
            }
        }
    }

    fun refreshPrivileges() {
        // Each field is overwritten only when the profile supplies it, so a null profile or a null
        // field keeps the earlier value.
        accountManager.loadProfile(true)?.let {
            it.privileges?.let { p -> privileges = p }
            it.privilegeCategories?.let { p -> privilegeCategories = p }
            it.sitePrivilegesSettings?.let { p -> sitePrivilegesSettings = p }
        }
    }

    companion object {
        /**
         * Departments without a site id are dropped; a null list returns null rather than an empty
         * list.
         */
        fun extractDepartmentSiteIds(departments: List<Department>?): List<String>? {
            return departments?.mapNotNull { it.siteId }
        }

        fun extractMemberSiteIds(departments: List<RoleMember.SimpleDepartInfo>?): List<String>? {
            return departments?.mapNotNull { it.site_id }
        }
    }
}
