/*
 * Keeps one domain string in preferences named "resource"; getDomain returns an empty string when
 * nothing, or null, was stored.
 */
package com.privovio.basebusiness.preferences

import android.content.Context
import app.prefs.PrefsStore

class LocaleHolder(context: Context) : PrefsStore(context, "resource", false) {
    private val domainKey: String = "key_resource_domain"

    fun getDomain(): String? = preferences.getString(domainKey, "")

    fun setDomain(domain: String?) {
        editor.putString(domainKey, domain)
        commit()
    }
}
