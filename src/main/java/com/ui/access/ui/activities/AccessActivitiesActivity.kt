/*
 * Shows a screen titled with the access-activities string and, when the log service obtained
 * through Router supplies an access log fragment, hosts it as the root fragment in the container
 * view.
 */
package com.ui.access.ui.activities

import android.os.Bundle
import app.resources.BaseActivity
import app.core.router.Router
import app.logs.LogApi
import com.ui.access.AccessIds
import com.ui.access.AccessLayoutIds
import com.ui.access.StringResourceIds

class AccessActivitiesActivity: BaseActivity() {
    override fun getLayoutId(): Int = AccessLayoutIds.access_activity_activities

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(StringResourceIds.access_activities_title)

        val fragment = Router.getService(LogApi::class.java, "/singleton", applicationContext)?.accessLogFragment

        // If either the service or its fragment is null, the container stays empty.
        if (fragment != null) {
            loadRootFragment(AccessIds.container, fragment)
        }
    }

    override fun isLightStatusBar() = true
}
