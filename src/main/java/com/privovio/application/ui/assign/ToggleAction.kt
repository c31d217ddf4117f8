/*
 * Flips a role's checked state through the controller; ChooseRoleController gives one to each row
 * as its action.
 */
package com.privovio.application.ui.assign

import com.privovio.data.models.idp.AppRole

class ToggleAction(private val role: AppRole, private val controller: ChooseRoleController) : () -> Unit {
    fun toggle() {
        val oldStatus = controller.getCheckStatus(role)
        controller.setCheckStatus(role, !oldStatus)
    }

    override fun invoke() {
        toggle()
    }
}
