/*
 * Opens a URI either in an outside browser or in the app's own browser screen. openUri chooses the
 * route. The external route uses a Custom Tab pinned to the package BrowserUtils reports, or a
 * plain view intent when it reports none. The internal route goes to "/browser", and openUrl
 * always takes the internal route.
 */
package com.privovio.basebusiness.ui.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.BaseColorIds
import androidx.browser.customtabs.CustomTabsIntent
import app.core.router.Router

class BrowserLauncher {
    companion object {
        @JvmStatic
        fun openUri(context: Context, uri: Uri, external: Boolean) {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(context, BaseColorIds.colorPrimary))
            builder.addDefaultShareMenuItem()
            builder.setShowTitle(true)
            val intent = builder.build()
            val packageName = BrowserUtils.findBrowserPackage(context, uri)

            if (external) {
                // With no package found, a bare ACTION_VIEW intent lets the system pick any
                // handler for the URI instead of a Custom Tab.
                if (packageName == null) {
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = uri
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.also {
                        context.startActivity(it)
                    }
                } else {
                    // NEW_TASK is set on every launch route because the context passed in need not
                    // be an Activity.
                    intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.intent.`package` = packageName
                    intent.launchUrl(context, uri)
                }
            } else {
                // Open inside the app's own browser screen
                val postcard = Router.build("/browser")
                postcard.withString("EXTRA_URL", uri.toString())
                postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                postcard.navigate(context)
            }
        }

        @JvmStatic
        fun openUrl(context: Context, url: String) {
            // Uri.parse does not validate its input, so a malformed or empty string still yields a
            // Uri that reaches the browser screen.
            val uri = Uri.parse(url)
            openUri(context, uri, external = false)
        }
    }
}
