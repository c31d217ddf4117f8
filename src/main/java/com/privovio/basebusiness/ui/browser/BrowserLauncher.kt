package com.privovio.basebusiness.ui.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.BaseColorIds
import g.c.b.b
import h.q.e.c

class BrowserLauncher {
    companion object {
        @JvmStatic
        fun openUri(context: Context, uri: Uri, external: Boolean) {
            val builder = b.a()
            builder.e(ContextCompat.getColor(context, BaseColorIds.colorPrimary))
            builder.a()
            builder.d(true)
            val intent = builder.b()
            // A null package means no browser was found for this uri, so the external branch falls
            // back to a plain ACTION_VIEW chooserless intent.
            val packageName = BrowserUtils.findBrowserPackage(context, uri)

            if (external) {
                if (packageName == null) {
                    Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = uri
                        // NEW_TASK is required because the context may not be an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.also {
                        context.startActivity(it)
                    }
                } else {
                    intent.a_4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Pinning the package sends the custom-tab intent to the browser found above
                    // instead of letting the system pick.
                    intent.a_4.`package` = packageName
                    intent.a(context, uri)
                }
            } else {
                // Open inside the app's own browser screen
                val postcard = c.b("/browser")
                postcard.f("EXTRA_URL", uri.toString())
                postcard.g(Intent.FLAG_ACTIVITY_NEW_TASK)
                postcard.n(context)
            }
        }

        @JvmStatic
        fun openUrl(context: Context, url: String) {
            val uri = Uri.parse(url)
            // Always opens in the in-app browser screen; an unparsable or empty url is passed
            // through unchanged.
            openUri(context, uri, external = false)
        }
    }
}
