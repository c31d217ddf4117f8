/*
 * Answers privilege questions, mostly by passing a fixed category name to
 * BaseContext.hasPrivilegeCategory. The exception is hasAdminApp, which searches a list the caller
 * supplies.
 */
package com.privovio.basebusiness.permission3

import com.privovio.basebusiness.helpers.BaseContext

class PrivilegeChecker(private var privilegeUtils: BaseContext) {

    fun hasBaseAccessAlias(): Boolean = hasBaseAccess()

    /**
     * A null list, or a list with no exact match for the admin entry, gives false.
     */
    fun hasAdminApp(privilegeList: List<String>?) = privilegeList
        ?.find { it == "user.admin_app" } != null

    fun hasCaptureAccess(): Boolean = privilegeUtils.hasPrivilegeCategory("access.capture")
    fun hasBaseAccess(): Boolean = privilegeUtils.hasPrivilegeCategory("access.base")
    fun hasFaceAccess(): Boolean = privilegeUtils.hasPrivilegeCategory("access.face")
    fun hasLayoutAccess(): Boolean = privilegeUtils.hasPrivilegeCategory("site.layout")
    fun hasVpnAccess(): Boolean = privilegeUtils.hasPrivilegeCategory("vpn.base")
    fun hasWifiAccess(): Boolean = privilegeUtils.hasPrivilegeCategory("wifi.base")
}
