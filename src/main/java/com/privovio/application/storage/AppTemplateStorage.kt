/*
 * Saves one template string per application id in the "Application" preferences store.
 */
package com.privovio.application.storage

import android.content.Context
import app.prefs.PrefsStore

/**
 * 按应用保存模板
 */
class AppTemplateStorage(context: Context) : PrefsStore(context, "Application") {

    fun saveAppTemplate(appId: String, template: String?) {
        getPreferences().edit().putString("app_template_$appId", template).apply()
    }

    fun getAppTemplate(appId: String): String? {
        // An id with nothing saved, or one saved as null (which removes the key), reads back as ""
        // rather than null.
        return getPreferences().getString("app_template_$appId", "")
    }
}
