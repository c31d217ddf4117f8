/*
 * Reads the "NAME" string extra from the activity's launching intent, defaulting to empty.
 */
package com.ui.location.ui.category

class ActivityNameReader {

    fun readNameExtra(activity: CategoryActivity): String {
        return activity.intent.getStringExtra("NAME") ?: ""
    }
}
