package com.privovio.basebusiness.ui.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object BrowserUtils {

    /**
     * The package of an installed browser that can open [uri] (the default one when it is set),
     * or null when none can.
     */
    @JvmStatic
    fun findBrowserPackage(context: Context, uri: Uri): String? {
        val pm = context.packageManager
        val viewIntent = Intent(Intent.ACTION_VIEW, uri)
        val defaultInfo = pm.resolveActivity(viewIntent, PackageManager.MATCH_DEFAULT_ONLY)
        val handlers = pm.queryIntentActivities(viewIntent, 0)
        val packages = handlers.map { it.activityInfo.packageName }
        val defaultPackage = defaultInfo?.activityInfo?.packageName
        return if (defaultPackage != null && packages.contains(defaultPackage)) {
            defaultPackage
        } else {
            packages.firstOrNull()
        }
    }
}
