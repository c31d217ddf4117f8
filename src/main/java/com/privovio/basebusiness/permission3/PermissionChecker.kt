/*
 * Answers the app's permission questions by turning each one into a dotted privilege key and
 * handing the decision to the injected BaseContext. Most checks go down one of two private paths.
 * checkPermission calls canAccessSite with a key, a boolean and an optional site.
 * canAccessWithRoleList calls evaluatePrivilege with a key, optional site and role lists, and an
 * optional site. The "ForSite" methods combine a full check with an ownership test (isOwnerOfFace)
 * and a ".self" key, and every method taking multiUserEditEnabled first passes
 * checkEditRestriction. The class keeps no state besides the helper, so calls need no particular
 * order.
 */
package com.privovio.basebusiness.permission3

import com.privovio.basebusiness.helpers.BaseContext
import com.privovio.data.models.account.Privilege
import com.privovio.data.models.user.Role

/**
 * Every method except hasUidAppLoginPrivilege ends in a call on privilegeUtils, so the answers are
 * whatever that helper reports at call time. Nothing is cached here, and calling the same check
 * twice asks the helper twice.
 */
class PermissionChecker(private val privilegeUtils: BaseContext) {

    /**
     * Asks canManageSite directly, with no privilege key and no site, so the answer does not
     * depend on any of the dotted keys used below.
     */
    fun canAccessGlobally(): Boolean {
        return privilegeUtils.canManageSite()
    }

    /**
     * Private funnel for the role- and site-list checks: all four arguments reach
     * evaluatePrivilege unchanged. The defaults let callers omit them, which passes null. Among
     * the callers here, only canDeleteFace supplies a site; all others pass null for it.
     */
    private fun canAccessWithRoleList(
        permissionKey: String,
        siteList: List<String>? = null,
        roleList: List<Role>? = null,
        site: String? = null
    ): Boolean {
        return privilegeUtils.evaluatePrivilege(permissionKey, siteList, roleList, site)
    }

    /**
     * Same inputs as canAccessWithRolesStrict; the two differ only in the final flag passed to
     * canAssignRole, true here and false there.
     */
    fun canAccessWithRolesAndSite(
        siteList: List<String>?,
        roleList: List<Role>?,
        sitePermission: String?
    ): Boolean {
        return privilegeUtils.canAssignRole(siteList, roleList, sitePermission, true)
    }

    fun canAccessWithRolesStrict(
        siteList: List<String>?,
        roleList: List<Role>?,
        sitePermission: String?
    ): Boolean {
        return privilegeUtils.canAssignRole(siteList, roleList, sitePermission, false)
    }

    /**
     * Goes to canEditUser, which takes only the two lists, with no privilege key, site permission
     * or trailing flag, unlike the two canAssignRole-based checks above.
     */
    fun canAccessWithRoles(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return privilegeUtils.canEditUser(siteList, roleList)
    }

    /**
     * Starts the run of single-key wrappers. Each fixes one key and forwards the boolean and site
     * to checkPermission untouched. Where site has a default of null, callers may leave it out.
     * Where it has none, as in isDoorDeleteAllowed, it must be passed, even if only as null.
     */
    fun isLayoutViewAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("location.layout.view", isDoorGuard, site)
    }

    fun isLayoutEditAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("location.layout.edit", isDoorGuard, site)
    }

    fun isMobileLocationEntranceViewAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("location.mobile_location_entrance.view", isDoorGuard, site)
    }

    fun isDoorEditAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("location.door.edit", isDoorGuard, site)
    }

    fun isDoorAddAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("location.door.add", isDoorGuard, site)
    }

    /**
     * No default for site here, so a call with only the boolean does not compile and the caller
     * must state the site or null explicitly.
     */
    fun isDoorDeleteAllowed(isDoorGuard: Boolean, site: String?): Boolean {
        return checkPermission("location.door.delete", isDoorGuard, site)
    }

    fun isFloorDeleteAllowed(isDoorGuard: Boolean, site: String?): Boolean {
        return checkPermission("location.floor.delete", isDoorGuard, site)
    }

    fun isFloorAddAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("location.floor.add", isDoorGuard, site)
    }

    fun isFloorEditAllowed(isDoorGuard: Boolean, site: String?): Boolean {
        return checkPermission("location.floor.edit", isDoorGuard, site)
    }

    fun isDoorListViewAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("location.door_list.view", isDoorGuard, site)
    }

    fun isDoorGuardEntranceViewAllowed(isDoorGuard: Boolean, site: String?): Boolean {
        return checkPermission("access.door_guard_entrance.view", isDoorGuard, site)
    }

    fun isDoorGuardEditAllowed(isDoorGuard: Boolean, site: String?): Boolean {
        return checkPermission("access.door_guard.edit", isDoorGuard, site)
    }

    fun isFloorListViewAllowed(isDoorGuard: Boolean, site: String?): Boolean {
        return checkPermission("location.floor_list.view", isDoorGuard, site)
    }

    /**
     * The three GarmeBex checks use the location.door_group keys, so a search on those key strings
     * leads here rather than to a method named after them.
     */
    fun isGarmeBexListViewAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("location.door_group_list.view", isDoorGuard, site)
    }

    fun isGarmeBexAddAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("location.door_group.add", isDoorGuard, site)
    }

    fun isGarmeBexEditAllowed(isDoorGuard: Boolean, site: String?): Boolean {
        return checkPermission("location.door_group.edit", isDoorGuard, site)
    }

    fun isDoorDetailsViewAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("location.door_details.view", isDoorGuard, site)
    }

    fun isNfcEditAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("access.nfc.edit", isDoorGuard, site)
    }

    fun isVisitorViewAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("access.visitor.view", isDoorGuard, site)
    }

    fun isVisitorEditAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("access.visitor.edit", isDoorGuard, site)
    }

    /**
     * Uses the ".self" form of the pincode key on its own. Unlike the ForSite methods further
     * down, no ownership test is added, so the result is exactly what canAccessSite returns for
     * this key.
     */
    fun isPincodeEditSelfAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("access.pincode.edit.self", isDoorGuard, site)
    }

    fun isScheduleViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("permission.schedule.view", hasPrivilege, site)
    }

    fun isVpnAssignAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("network.vpn.assign", hasPrivilege, site)
    }

    fun isVpnEditAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("network.vpn.edit", hasPrivilege, site)
    }

    fun isUserViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("ud.user.view", hasPrivilege, site)
    }

    fun isIotDeviceViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("network.iot_device.view", hasPrivilege, site)
    }

    fun isIotDeviceEditAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("network.iot_device.edit", hasPrivilege, site)
    }

    fun isIotDeviceAddAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("network.iot_device.add", hasPrivilege, site)
    }

    fun isIotDeviceDeleteAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("network.iot_device.delete", hasPrivilege, site)
    }

    fun isVpnListAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("network.vpn.list", hasPrivilege, site)
    }

    fun isVpnViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("network.vpn.view", hasPrivilege, site)
    }

    /**
     * The && short-circuits: when multiUserEditEnabled is true and canManageUsers returns false,
     * canAccessSite is never called and the result is false. With the flag null or false, the
     * restriction yields true and the result equals the plain checkPermission answer for
     * "permission.access_policy.assign".
     */
    fun isAccessPolicyAssignAllowed(
        hasPrivilege: Boolean,
        site: String?,
        multiUserEditEnabled: Boolean?
    ): Boolean {
        return checkEditRestriction(multiUserEditEnabled) && checkPermission(
            "permission.access_policy.assign",
            hasPrivilege,
            site
        )
    }

    /**
     * Starts the list-based wrappers. Each forwards the caller's siteList and roleList and always
     * passes null for site. The ForSite methods call the ".self" members of this group with both
     * lists set to null.
     */
    fun canEditNfc(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("access.nfc.edit", siteList, roleList, null)
    }

    fun canAssignSelfNfc(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("access.nfc.assign.self", siteList, roleList, null)
    }

    fun canAssignVpn(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("network.vpn.assign", siteList, roleList, null)
    }

    fun canAssignSelfVpn(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("network.vpn.assign.self", siteList, roleList, null)
    }

    fun canViewNfc(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("access.nfc.view", siteList, roleList, null)
    }

    fun canViewSelfNfc(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("access.nfc.view.self", siteList, roleList, null)
    }

    fun canAssignSelfWifi(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("network.wifi.assign.self", siteList, roleList, null)
    }

    fun canAssignWifi(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("network.wifi.assign", siteList, roleList, null)
    }

    fun isWifiAssignAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("network.wifi.assign", hasPrivilege, site)
    }

    fun isSelfWifiAssignAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("network.wifi.assign.self", hasPrivilege, site)
    }

    fun isSelfVpnAssignAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("network.vpn.assign.self", hasPrivilege, site)
    }

    fun isNfcViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("access.nfc.view", hasPrivilege, site)
    }

    /**
     * The no-argument checks pass null for every list and the site, so within this class the
     * decision rests on the key alone. Any other context is up to evaluatePrivilege.
     */
    fun canViewApplications(): Boolean {
        return canAccessWithRoleList("apps.applications.view", null, null, null)
    }

    fun canAssignApplications(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("apps.applications.assign", siteList, roleList, null)
    }

    fun canAssignSelfApplications(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("apps.applications.assign.self", siteList, roleList, null)
    }

    fun canViewPushNotifications(): Boolean {
        return canAccessWithRoleList("push.notification.view", null, null, null)
    }

    fun canListPushNotifications(): Boolean {
        return canAccessWithRoleList("push.notification.list", null, null, null)
    }

    fun canListPushTodoNotifications(): Boolean {
        return canAccessWithRoleList("push.notification_todo.list", null, null, null)
    }

    fun canListAdmins(hasPrivilege: Boolean, site: String?): Boolean {
        return canAccessWithRoleList("ud.admin.list", null, null, null)
    }

    fun canInviteUser(): Boolean {
        return canAccessWithRoleList("ud.user.invite", null, null, null)
    }

    fun canAddUser(): Boolean {
        return canAccessWithRoleList("ud.user.add", null, null, null)
    }

    fun canViewGroup(): Boolean {
        return canAccessWithRoleList("ud.group.view", null, null, null)
    }

    fun canEditGroup(): Boolean {
        return canAccessWithRoleList("ud.group.edit", null, null, null)
    }

    fun canViewDeviceAssignment(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("esm.device_assignment.view", siteList, roleList, null)
    }

    fun canViewCeoInsight(): Boolean {
        return canAccessWithRoleList("systemlog.ceo_insight.view", null, null, null)
    }

    fun canViewVpn(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("network.vpn.view", siteList, roleList, null)
    }

    fun canViewWifi(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("network.wifi.view", siteList, roleList, null)
    }

    fun canViewUserDetail(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("application.user_detail.view", siteList, roleList, null)
    }

    fun canViewAccessPolicy(siteList: List<String>?, roleList: List<Role>?): Boolean {
        return canAccessWithRoleList("permission.access_policy.view", siteList, roleList, null)
    }

    fun isCapturesListViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("access.captures_list.view", hasPrivilege, site)
    }

    fun isSystemLogViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("systemlog.log.view", hasPrivilege, site)
    }

    fun isWifiViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("network.wifi.view", hasPrivilege, site)
    }

    fun isWifiListAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("network.wifi.list", hasPrivilege, site)
    }

    fun isSiteDetailsViewAllowed(hasPrivilege: Boolean, site: String?): Boolean {
        return checkPermission("location.site_details.view", hasPrivilege, site)
    }

    /**
     * Unlike the other list-based checks, this forwards the site and leaves both lists null, so
     * evaluatePrivilege receives a single site instead of a site list.
     */
    fun canDeleteFace(site: String?): Boolean {
        return canAccessWithRoleList("access.face.delete", null, null, site)
    }

    /**
     * Also serves as the first branch of canCreateFaceForSite, so changing its key changes that
     * method too.
     */
    fun isFaceCreateAllowed(hasPrivilege: Boolean, site: String?): Boolean {
        return checkPermission("access.face.create", hasPrivilege, site)
    }

    fun isSiteAddAllowed(hasPrivilege: Boolean, site: String?): Boolean {
        return checkPermission("location.site.add", hasPrivilege, site)
    }

    fun isRemoteViewAllowed(hasPrivilege: Boolean, site: String?): Boolean {
        return checkPermission("access.remote_view.view", hasPrivilege, site)
    }

    fun isCalendarViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("permission.calendar.view", hasPrivilege, site)
    }

    fun isAgentUpdateAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("access.agent.update", hasPrivilege, site)
    }

    fun isAgentDeleteAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("location.agent.delete", hasPrivilege, site)
    }

    fun isDeviceEditAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("access.device.edit", hasPrivilege, site)
    }

    fun isDeviceViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("access.device.view", hasPrivilege, site)
    }

    fun isFaceListAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("access.face.list", hasPrivilege, site)
    }

    fun isPincodeSettingsViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("access.pincode_settings.view", hasPrivilege, site)
    }

    fun isPincodeSettingsEditAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("access.pincode_settings.edit", hasPrivilege, site)
    }

    fun isPincodeEditAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("access.pincode.edit", hasPrivilege, site)
    }

    fun isHostDeviceAdminAddAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("location.host_device_admin.add", hasPrivilege, site)
    }

    fun isHostDeviceAdminEditAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("location.host_device_admin.edit", hasPrivilege, site)
    }

    fun isHostDeviceAdminDeleteAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("location.host_device_admin.delete", hasPrivilege, site)
    }

    fun isHostDeviceAdminListViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("location.host_device_admin_list.view", hasPrivilege, site)
    }

    fun isHostDeviceControllerViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("location.host_device_controller.view", hasPrivilege, site)
    }

    fun isUnlockDoorEditAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("access.unlock_door.edit", hasPrivilege, site)
    }

    /**
     * multiUserEditEnabled defaults to false, so callers that omit it skip the canManageUsers
     * test. An explicit null behaves the same; only true adds the extra test before the key check.
     */
    fun isScheduleEditAllowed(
        isDoorGuard: Boolean,
        site: String? = null,
        multiUserEditEnabled: Boolean? = false
    ): Boolean {
        return checkEditRestriction(multiUserEditEnabled) && checkPermission(
            "permission.schedule.edit",
            isDoorGuard,
            site
        )
    }

    fun isAccessPolicyViewAllowed(hasPrivilege: Boolean, site: String? = null): Boolean {
        return checkPermission("permission.access_policy.view", hasPrivilege, site)
    }

    /**
     * With no flag, this overload never applies checkEditRestriction. Because the overload below
     * declares no defaults, a call with one or two arguments resolves here. Only a call with all
     * three arguments reaches the restricted version.
     */
    fun isHolidayGroupEditAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("permission.holiday_group.edit", isDoorGuard, site)
    }

    /**
     * All three parameters are required, so Kotlin picks this overload only when the flag is
     * passed. It then gates the same "permission.holiday_group.edit" key as the overload above.
     */
    fun isHolidayGroupEditAllowed(
        isDoorGuard: Boolean,
        site: String?,
        multiUserEditEnabled: Boolean?
    ): Boolean {
        return checkEditRestriction(multiUserEditEnabled) && checkPermission(
            "permission.holiday_group.edit",
            isDoorGuard,
            site
        )
    }

    fun isHolidayGroupViewAllowed(isDoorGuard: Boolean, site: String? = null): Boolean {
        return checkPermission("permission.holiday_group.view", isDoorGuard, site)
    }

    /**
     * Same pattern as isScheduleEditAllowed. With the flag omitted, the default false makes the
     * restriction pass. For example, calling with (true, "s1") reduces to
     * canAccessSite("permission.access_policy.edit", true, "s1").
     */
    fun isAccessPolicyEditAllowed(
        isDoorGuard: Boolean,
        site: String? = null,
        multiUserEditEnabled: Boolean? = false
    ): Boolean {
        return checkEditRestriction(multiUserEditEnabled) && checkPermission(
            "permission.access_policy.edit",
            isDoorGuard,
            site
        )
    }

    /**
     * && binds tighter than ||, so this reads as edit OR (owner AND self-assign). If canEditNfc is
     * true, isOwnerOfFace is never called. If canEditNfc is false, isOwnerOfFace(currentSite) is
     * true and canAssignSelfNfc is true, the result is true. The self branch ignores the caller's
     * lists and passes null for both.
     */
    fun canEditNfcForSite(
        currentSite: String,
        siteList: List<String>?,
        roleList: List<Role>?
    ): Boolean {
        return canEditNfc(siteList, roleList) || privilegeUtils.isOwnerOfFace(currentSite) && canAssignSelfNfc(
            null,
            null
        )
    }

    /**
     * Same edit-or-owner-and-self shape as canEditNfcForSite, using the applications assign keys.
     * The caller's lists only reach the full check.
     */
    fun canAssignApplicationsForSite(
        currentSite: String,
        siteList: List<String>?,
        roleList: List<Role>?
    ): Boolean {
        return canAssignApplications(siteList, roleList)
                || privilegeUtils.isOwnerOfFace(currentSite) && canAssignSelfApplications(null, null)
    }

    /**
     * Same shape for VPN assignment. currentSite is used only for the ownership test and never
     * reaches evaluatePrivilege.
     */
    fun canAssignVpnForSite(
        currentSite: String,
        siteList: List<String>?,
        roleList: List<Role>?
    ): Boolean {
        return canAssignVpn(siteList, roleList)
                || privilegeUtils.isOwnerOfFace(currentSite) && canAssignSelfVpn(null, null)
    }

    /**
     * Both lists default to null here, so a call with only currentSite runs the full view check
     * with null lists before falling back to owner plus "access.nfc.view.self".
     */
    fun canViewNfcForSite(
        currentSite: String,
        siteList: List<String>? = null,
        roleList: List<Role>? = null
    ): Boolean {
        return canViewNfc(siteList, roleList)
                || privilegeUtils.isOwnerOfFace(currentSite) && canViewSelfNfc(null, null)
    }

    /**
     * Same shape for Wi-Fi assignment, pairing "network.wifi.assign" with
     * "network.wifi.assign.self".
     */
    fun canAssignWifiForSite(
        currentSite: String,
        siteList: List<String>?,
        roleList: List<Role>?
    ): Boolean {
        return canAssignWifi(siteList, roleList)
                || privilegeUtils.isOwnerOfFace(currentSite) && canAssignSelfWifi(null, null)
    }

    /**
     * Builds one-element lists from the given site and a Role constructed from fixed values, then
     * checks "ud.role.assign" for that single pair. This shares its name with the helper's
     * canAssignRole used above but reaches evaluatePrivilege instead.
     */
    fun canAssignRole(siteId: String): Boolean {
        val role = Role(true, true, "door_access_manager")
        return canAccessWithRoleList("ud.role.assign", listOf(siteId), listOf(role), null)
    }

    /**
     * The edit restriction can run twice: once inside canAssignAccessPolicy and again inside
     * canAssignSelfAccessPolicy when the first branch fails and the owner test passes. For
     * example, with the flag true and canManageUsers false, both branches are false, so the result
     * is false whatever the privileges.
     */
    fun canAssignAccessPolicyForSite(
        currentSite: String,
        siteList: List<String>? = null,
        roleList: List<Role>? = null,
        multiUserEditEnabled: Boolean? = false
    ): Boolean {
        return canAssignAccessPolicy(siteList, roleList, multiUserEditEnabled)
                || privilegeUtils.isOwnerOfFace(currentSite) && canAssignSelfAccessPolicy(
            null, null, multiUserEditEnabled
        )
    }

    /**
     * Mixes the two paths. The full check goes through canAccessSite with the caller's boolean and
     * site. The self fallback goes through evaluatePrivilege with null lists, so the boolean and
     * site do not affect that branch.
     */
    fun isNfcEditAllowedForSite(
        currentSite: String,
        isDoorGuard: Boolean,
        site: String? = null
    ): Boolean {
        return isNfcEditAllowed(isDoorGuard, site)
                || privilegeUtils.isOwnerOfFace(currentSite) && canAssignSelfNfc(null, null)
    }

    /**
     * The self branch keeps the caller's isDoorGuard and flag but replaces site with null. A
     * denial tied to site on the full key can therefore be overridden by an owner holding
     * "permission.access_policy.assign.self".
     */
    fun isAccessPolicyAssignAllowedForSite(
        currentSite: String,
        isDoorGuard: Boolean,
        site: String?,
        multiUserEditEnabled: Boolean?
    ): Boolean {
        return isAccessPolicyAssignAllowed(isDoorGuard, site, multiUserEditEnabled)
                || privilegeUtils.isOwnerOfFace(currentSite) && isAccessPolicyAssignSelfAllowed(
            isDoorGuard, null, multiUserEditEnabled
        )
    }

    /**
     * This is the list-based form of isAccessPolicyAssignAllowed. The flag gate comes first and
     * short-circuits, so evaluatePrivilege is not called when the restriction fails.
     */
    fun canAssignAccessPolicy(
        siteList: List<String>?,
        roleList: List<Role>?,
        multiUserEditEnabled: Boolean?
    ): Boolean {
        return checkEditRestriction(multiUserEditEnabled) && canAccessWithRoleList(
            "permission.access_policy.assign",
            siteList,
            roleList,
            null
        )
    }

    /**
     * This is the ".self" counterpart used as the fallback in canAssignAccessPolicyForSite, where
     * both lists arrive as null.
     */
    fun canAssignSelfAccessPolicy(
        siteList: List<String>?,
        roleList: List<Role>?,
        multiUserEditEnabled: Boolean?
    ): Boolean {
        return checkEditRestriction(multiUserEditEnabled) && canAccessWithRoleList(
            "permission.access_policy.assign.self",
            siteList,
            roleList,
            null
        )
    }

    /**
     * This is the checkPermission-based counterpart of canAssignSelfAccessPolicy, used as the
     * fallback in isAccessPolicyAssignAllowedForSite.
     */
    fun isAccessPolicyAssignSelfAllowed(
        hasPrivilege: Boolean,
        site: String?,
        multiUserEditEnabled: Boolean?
    ): Boolean {
        return checkEditRestriction(multiUserEditEnabled) && checkPermission(
            "permission.access_policy.assign.self",
            hasPrivilege,
            site
        )
    }

    /**
     * Both branches go through checkPermission with the same boolean and site. Only the key
     * differs, "access.face.create" against "access.face.assign.self", and the second is tried
     * only when isOwnerOfFace(currentSite) is true.
     */
    fun canCreateFaceForSite(
        currentSite: String,
        isDoorGuard: Boolean,
        site: String? = null
    ): Boolean {
        return isFaceCreateAllowed(isDoorGuard, site) || privilegeUtils.isOwnerOfFace(currentSite) && checkPermission(
            "access.face.assign.self",
            isDoorGuard,
            site
        )
    }

    /**
     * Scans the given list and never asks the helper. A null list makes the safe call yield null,
     * so the result is false. An empty list, or one without the key, also gives false. Duplicates
     * do not matter, because find stops at the first match.
     */
    fun hasUidAppLoginPrivilege(privilegeList: List<Privilege>?): Boolean {
        return privilegeList?.find { it.privilegeConstKey == "ud.uid_app.login" } != null
    }

    /**
     * Expression-bodied like canEditSite below, but otherwise the same as the other single-key
     * wrappers, with no default for site.
     */
    fun isSiteDeleteAllowed(hasPrivilege: Boolean, site: String?) =
        checkPermission("location.site.delete", hasPrivilege, site)

    fun canEditSite(hasPrivilege: Boolean, site: String?) = checkPermission("location.site.edit", hasPrivilege, site)

    // Only when the flag is set does the edit additionally require the privilege helper's consent.
    private fun checkEditRestriction(multiUserEditEnabled: Boolean?): Boolean {
        // Comparing with == true is what makes a null Boolean? count as unset. Both null and false
        // return true without calling canManageUsers.
        return if (multiUserEditEnabled == true) privilegeUtils.canManageUsers() else true
    }

    /**
     * The boolean is passed straight through to canAccessSite; callers name it isDoorGuard or
     * hasPrivilege, but it is the same argument either way.
     */
    private fun checkPermission(
        permissionKey: String,
        isDoorGuard: Boolean,
        site: String?
    ): Boolean {
        return privilegeUtils.canAccessSite(permissionKey, isDoorGuard, site)
    }


}
