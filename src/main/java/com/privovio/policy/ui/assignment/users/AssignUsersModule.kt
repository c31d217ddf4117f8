/*
 * Reads the fragment's arguments for the user assignment screen and supplies the fragment as its
 * view. Each argument method dereferences arguments with !!, so the fragment must have its
 * arguments set, as both factory methods do.
 */
package com.privovio.policy.ui.assignment.users

import app.core.router.Router
import app.user.chooser.UserChooserDialogProvider
import com.privovio.data.models.permission.PermissionWorker

/**
 * Provides the arguments and services of the user assignment screen.
 */
class AssignUsersModule {

    fun provideUsers(fragment: AssignUsersFragment): ArrayList<PermissionWorker>? {
        return fragment.arguments!!.getParcelableArrayList("EXTRA_DATA")
    }

    fun provideChooseUserService(): UserChooserDialogProvider {
        return Router.getService(UserChooserDialogProvider::class.java, "/singleton")
    }

    fun provideMode(fragment: AssignUsersFragment): Int {
        return fragment.arguments!!.getInt("EXTRA_DATA_TYPE", 0)
    }

    /**
     * The group id and the permission id come from the same EXTRA_ID key. Which one it means
     * depends on the mode.
     */
    fun provideGroupId(fragment: AssignUsersFragment): String? {
        return fragment.arguments!!.getString("EXTRA_ID")
    }

    fun providePermissionId(fragment: AssignUsersFragment): String? {
        return fragment.arguments!!.getString("EXTRA_ID")
    }

    fun provideView(fragment: AssignUsersFragment): AssignUsersView {
        return fragment
    }
}
