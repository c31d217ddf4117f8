/*
 * Static helpers for site admin editing. They turn role members into SiteAdmin entries, group
 * added and removed admins into one edit parameter per role, and open the role editor screen
 * through the Router.
 */
package com.ui.location.ui.site

import androidx.fragment.app.Fragment
import app.core.router.Router
import com.privovio.data.models.da.EditSiteAdminParam
import com.privovio.data.models.user.Role
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.SiteAdmin

class SiteAdminHelper {
    companion object {
        /**
         * 将Role内成员中已经是Site_Admin的过滤掉 生成siteAdmin对象
         */
        fun buildAdminsFromMembers(role: Role, memberList: List<SimpleWorkerInfo>,
                                   orgAdmins: List<SiteAdmin>): List<SiteAdmin> {
            // Keys are "workerId-roleSystemKey", so worker 7 under role key k gives "7-k". A
            // member is dropped only when already an admin under this same role key; the same
            // worker under another role is kept.
            val adminWorkerIdAndKey = orgAdmins.map { "${it.workerId}-${it.roleSystemKey}" }
            val fitered = memberList.filter {
                !adminWorkerIdAndKey.contains("${it.workerId}-${role.systemKey}")
            }.map {
                // Both empty-string arguments are fixed, and systemRole == true turns a null
                // systemRole into false.
                fun SimpleWorkerInfo.buildSiteAdmin() = SiteAdmin(this.workerAvatar,
                        this.workerEmail, this.workerFirstName, this.workerLastName, this.workerName,
                        "", "", this.workerId, this.workerDisplayName, role.name, role.systemKey,
                        role.systemRole == true)
                it.buildSiteAdmin()
            }
            return fitered
        }

        /**
         * Builds one EditSiteAdminParam per roleSystemKey and applies adds before deletes. Adding
         * A and B to role r and deleting C from r gives a single param with two added users and
         * one deleted user. The result follows HashMap order, not input order.
         */
        fun buildEditParams(siteId: String, addAdmins: List<SiteAdmin>, deleteAdmins: List<SiteAdmin>): List<EditSiteAdminParam> {
            if (addAdmins.isEmpty() && deleteAdmins.isEmpty()) {
                return emptyList()
            }

            val params = HashMap<String, EditSiteAdminParam>()
            addAdmins.forEach {
                params[it.roleSystemKey] = params[it.roleSystemKey]
                        ?: EditSiteAdminParam(it.roleSystemKey, siteId)
                params[it.roleSystemKey]!!.addUser(it.workerId)
            }

            deleteAdmins.forEach {
                params[it.roleSystemKey] = params[it.roleSystemKey]
                        ?: EditSiteAdminParam(it.roleSystemKey, siteId)
                params[it.roleSystemKey]!!.delUser(it.workerId)
            }
            return params.values.toList()
        }

        fun openRoleEditor(orgAdmins: List<SiteAdmin>, requestCode: Int, fragment: Fragment) {
            // Each admin becomes a Role carrying that admin's workerId. The list goes to the
            // editor as EXTRA_ADDED_ROLES, with role type "door_access_manager" and request code
            // 1004.
            val roles = ArrayList(orgAdmins.map {
                Role(it.systemRole, it.systemRole, it.roleSystemKey).apply {
                    roleWorkerId = it.workerId
                }
            })

            val request = Router.build("/role_manage/role/edit")
            request.withString("EXTRA_ROLE_TYPE", "door_access_manager")
            request.with("EXTRA_ADDED_ROLES", roles)
            request.withRequestCode(1004)
            request.navigate(fragment)
        }
    }
}
