/*
 * Builds the role picker list and tracks which roles are checked, keyed by role id in checkedMap.
 * The constructor seeds the map from preselected ids. Each row's listener and toggle action write
 * back through setCheckStatus, which rebuilds the models so the rows match the map.
 */
package com.privovio.application.ui.assign

import com.airbnb.epoxy.EpoxyController
import com.privovio.data.models.idp.AppRole

class ChooseRoleController(private val isSingle: Boolean, ids: ArrayList<String>?) : EpoxyController() {
    private var roles: ArrayList<AppRole>? = null
    private val checkedMap = HashMap<String, Boolean>()

    internal fun getCheckStatus(role: AppRole): Boolean {
        return checkedMap[role.roleId]?: false
    }
    /**
     * In single-choice mode the map is cleared first, so checking one role unchecks all others.
     */
    internal fun setCheckStatus(role: AppRole, checked: Boolean) {
        if (isSingle) {
            checkedMap.clear()
        }
        checkedMap[role.roleId?: ""] = checked
        requestModelBuild()
    }

    init {
        checkedMap.clear()
        if (ids != null) {
            for (item in ids) {
                checkedMap[item] = true
            }
        }
    }

    override fun buildModels() {
        roles?.forEachIndexed { _, it ->
            ChooseRoleModel().apply {
                this.setIdentifier(it.roleId)
                setRoleName(it.roleName?: "")
                setCheckedState(getCheckStatus(it))
                setListener(CheckedChangeListener(it, this@ChooseRoleController))
                setOnAction(ToggleAction(it, this@ChooseRoleController))
            }.also { add(it) }
        }
    }

    /**
     * The result keeps the order of the roles list, not the order in which roles were checked.
     */
    fun getCheckedRoles(): ArrayList<AppRole> {
        val result = ArrayList<AppRole>()
        roles?.forEach {
            if (getCheckStatus(it)) {
                result.add(it)
            }
        }
        return result
    }

    fun setRoles(roles: ArrayList<AppRole>?) {
        this.roles = roles
        requestModelBuild()
    }
}
