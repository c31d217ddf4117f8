/*
 * Supplies the detail screen's collaborators: both services are looked up through Router under the
 * same "/singleton" path and cast to the requested interface, and the other methods read the
 * activity itself and its intent extras.
 */
package com.privovio.visitor.ui.detail

import android.content.Context
import app.core.router.Router
import app.access.service.AccessApi
import app.logs.LogApi

class VisitorDetailServices {
    fun getAccessService(context: Context): AccessApi {
         return Router.getService(AccessApi::class.java, "/singleton",context) as AccessApi

    }

    fun getSystemService(context: Context): LogApi {
        return Router.getService(LogApi::class.java, "/singleton",context) as LogApi

    }

    fun asDetailView(activity: VisitorDetailActivity): VisitorDetailView = activity

    /**
     * Null when the launching intent lacks this extra.
     */
    fun getVisitorId(activity: VisitorDetailActivity): String? = activity.intent.getStringExtra("EXTRA_VISITOR_ID")

    fun getVisitorName(activity: VisitorDetailActivity): String? = activity.intent.getStringExtra("EXTRA_VISITOR_NAME")
}
