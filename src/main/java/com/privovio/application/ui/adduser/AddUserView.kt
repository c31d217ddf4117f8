/*
 * Lets the presenter show user pages with a no-more-data flag and mark one user assigned.
 */
package com.privovio.application.ui.adduser

import com.privovio.basebusiness.scheduling.BaseView
import com.privovio.data.models.idp.UnassignedUser

interface AddUserView : BaseView {
    fun onUserAssigned(user: UnassignedUser)
    fun showUsers(users: List<UnassignedUser>, noRialData : Boolean)
}
