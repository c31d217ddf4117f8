/*
 * Forwards a checkbox change for one role to ChooseRoleController.setCheckStatus, which records it
 * and rebuilds the list.
 */
package com.privovio.application.ui.assign

import android.widget.CompoundButton
import com.privovio.data.models.idp.AppRole

class CheckedChangeListener(
    private val role: AppRole,
    private val controller: ChooseRoleController
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        controller.setCheckStatus(role, isChecked)
    }
}
