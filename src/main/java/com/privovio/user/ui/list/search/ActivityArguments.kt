/*
 * Reads UserListSearchActivity's launch extras, using -1 for a missing profile type and false for
 * a missing edit flag, and returns the activity itself as the presenter's view.
 */
package com.privovio.user.ui.list.search

class ActivityArguments {

    fun getSelectedMemberIds(activity: UserListSearchActivity): ArrayList<String>? =
        activity.intent.getStringArrayListExtra("EXTRA_CHOOSE_MEMBER_IDS")

    fun getProfileType(activity: UserListSearchActivity): Int =
        activity.intent.getIntExtra("EXTRA_PROFILE", -1)

    fun isEditMode(activity: UserListSearchActivity): Boolean =
        activity.intent.getBooleanExtra("EXTRA_EDIT", false)

    fun getUserStatus(activity: UserListSearchActivity): String? =
        activity.intent.getStringExtra("EXTRA_USER_STATUS")

    fun getPresenterView(activity: UserListSearchActivity): UserListSearchView = activity
}
