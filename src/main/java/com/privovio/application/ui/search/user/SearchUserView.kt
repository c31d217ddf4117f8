/*
 * Adds to the base view what the search screen needs: showing results, the query and a newly
 * assigned user.
 */
package com.privovio.application.ui.search.user

import com.privovio.basebusiness.scheduling.BaseView
import com.privovio.data.models.idp.UnassignedUser

interface SearchUserView: BaseView {
    fun showUsers(users: List<UnassignedUser>)

    fun showQuery(key: String)

    fun onUserAssigned(user: UnassignedUser)
}
