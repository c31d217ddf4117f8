/*
 * Gives the fragment as its view interface and reads its app id argument, empty when missing.
 */
package com.privovio.application.ui.assigned.users

class AssignedUsersHelper {

    fun toView(fragment: AssignedUsersFragment): AssignedUsersView = fragment

    fun getAppId(fragment: AssignedUsersFragment): String {
        return fragment.arguments?.getString("EXTRA_APP_ID", "") ?: ""
    }
}
