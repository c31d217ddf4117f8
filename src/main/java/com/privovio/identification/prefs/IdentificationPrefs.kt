/*
 * Keeps one string setting under KEY_TYPE_IN_HISTORY in the PrefsStore named identification;
 * getHistoryType returns "input" when nothing has been saved.
 */
package com.privovio.identification.prefs

import android.content.Context
import app.prefs.PrefsStore

class IdentificationPrefs(context: Context) : PrefsStore(context, "identification") {

    fun getHistoryType(): String? {
        return getPreferences().getString(KEY_TYPE_IN_HISTORY, "input")
    }

    fun setHistoryType(opOrDeviceId: String) {
        getEditor().putString(KEY_TYPE_IN_HISTORY, opOrDeviceId).apply()
    }

   companion object {
       const val KEY_TYPE_IN_HISTORY = "KEY_TYPE_IN_HISTORY"
   }
}
