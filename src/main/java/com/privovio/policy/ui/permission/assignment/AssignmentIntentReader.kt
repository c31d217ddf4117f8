/*
 * Reads the worker list under EXTRA_DATA and the id under EXTRA_ID from
 * FirstInPersonAssignmentActivity's intent, and returns the activity itself as its AssignmentView.
 */
package com.privovio.policy.ui.permission.assignment

import com.privovio.data.models.permission.PermissionWorker

class AssignmentIntentReader {

    fun toView(activity: FirstInPersonAssignmentActivity): AssignmentView {
        return activity
    }

    fun readWorkers(activity: FirstInPersonAssignmentActivity): ArrayList<PermissionWorker>? {
        return activity.intent!!.getParcelableArrayListExtra("EXTRA_DATA")
    }

    /**
     * A missing EXTRA_ID yields an empty string rather than null.
     */
    fun readId(activity: FirstInPersonAssignmentActivity): String = activity.intent!!.getStringExtra("EXTRA_ID") ?: ""
}
