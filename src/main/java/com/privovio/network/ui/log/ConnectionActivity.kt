/*
 * Shows a network log screen: on creation it sets the title, looks up the log service through the
 * router, and puts that service's network log fragment for the intent's device type into the
 * container.
 */
package com.privovio.network.ui.log

import android.os.Bundle
import app.logs.LogApi
import app.core.router.Router
import app.resources.BaseActivity
import com.privovio.network.NetworkLayouts
import com.privovio.network.StringResourceIds
import com.privovio.network.ViewIds

class ConnectionActivity : BaseActivity() {

    private lateinit var systemLogService: LogApi

    override fun getLayoutId(): Int = NetworkLayouts.network_activity_log

    override fun isLightStatusBar(): Boolean = true

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        title = getString(StringResourceIds.network_log_title)
        // The lateinit property is first assigned here, so nothing may read it before this runs in
        // onCreate.
        systemLogService = Router.getService(LogApi::class.java, "/singleton", applicationContext) as LogApi
        // A missing "EXTRA_DATA" extra becomes an empty string, so the fragment is always
        // requested with a non-null device type.
        val deviceType = intent.getStringExtra("EXTRA_DATA") ?: ""
        supportFragmentManager.beginTransaction().replace(
            ViewIds.container,
            systemLogService.getNetworkLogFragment(deviceType)
        ).commit()
    }

}
