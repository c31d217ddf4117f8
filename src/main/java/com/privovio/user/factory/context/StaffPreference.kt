/*
 * Keeps one department string in the "staff" PrefsStore, and commits it on every assignment.
 */
package com.privovio.user.factory.context

import android.content.Context
import app.prefs.PrefsStore

class StaffPreference(context: Context) : PrefsStore(context, "staff", false) {

    private val departmentKey = "KEY_FREE_DEPARTMENT_DATA"

    var department: String?
        get() = preferences.getString(departmentKey, "")
        set(department) {
            editor.putString(departmentKey, department)
            commit()
        }

    /**
     * Assigns null through the setter, so this also commits, and it does not call the base
     * clear().
     */
    override fun clear() {
        department = null
    }
}
