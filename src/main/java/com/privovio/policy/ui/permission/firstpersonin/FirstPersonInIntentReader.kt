/*
 * Reads FirstPersonInActivity's launch extras, falling back to an empty string, an empty list or
 * false when one is missing. It also returns the activity as its view and looks up the user
 * chooser service from Router.
 */
package com.privovio.policy.ui.permission.firstpersonin

import app.core.router.Router
import app.user.chooser.UserChooserDialogProvider

class FirstPersonInIntentReader {
    fun toView(activity: FirstPersonInActivity): FirstPersonInView {
        return activity
    }

    fun readPermissionId(activity: FirstPersonInActivity): String {
        return activity.intent?.getStringExtra("EXTRA_PERMISSION_ID") ?: ""
    }

    fun readWorkerIds(activity: FirstPersonInActivity): ArrayList<String> {
        // A missing extra or a null intent becomes a new empty list, so callers always get a
        // non-null list.
        return activity.intent?.getStringArrayListExtra("EXTRA_PERMISSION_WORKERS")
                ?: arrayListOf()
    }

    fun readFirstPersonInEnabled(activity: FirstPersonInActivity): Boolean {
        // Defaults to false both when the intent is null and when the extra is missing.
        return activity.intent?.getBooleanExtra("EXTRA_FIRST_PERSON_IN_ENABLE", false) ?: false
    }

    fun readDoorId(activity: FirstPersonInActivity): String {
        return activity.intent.getStringExtra("EXTRA_DOOR_ID") ?: ""
    }

    /**
     * The cast assumes the router returns a UserChooserDialogProvider for the "/singleton" path.
     */
    fun getSingletonService(): UserChooserDialogProvider {
        return Router.getService(UserChooserDialogProvider::class.java, "/singleton") as UserChooserDialogProvider
    }
}
