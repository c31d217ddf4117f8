package com.privovio.application.storage

import android.content.Context
import app.common.base.storage.PreferenceStorage

/**
 * 按应用保存模板
 */
internal class AppTemplateStorage(context: Context) : PreferenceStorage(context, "Application") {

    /**
     * Keys are prefixed per app id, so every app keeps a separate entry inside the "Application"
     * preferences file.
     */
    fun saveAppTemplate(appId: String, template: String?) {
        preferences().edit().putString("app_template_$appId", template).apply()
    }

    fun getAppTemplate(appId: String): String? {
        // An app with no saved template returns an empty string rather than null.
        return preferences().getString("app_template_$appId", "")
    }
}
