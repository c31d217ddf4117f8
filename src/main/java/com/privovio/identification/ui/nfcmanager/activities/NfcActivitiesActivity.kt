/*
 * Shows the NFC activity log for one card. It reads the "param_token" extra, derives an
 * 8-character card label and a 6-character prefix, shows the label in the header and hosts the log
 * fragment that LogApi builds from both values.
 */
package com.privovio.identification.ui.nfcmanager.activities

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import app.core.router.Router
import app.logs.LogApi
import app.resources.BaseActivity
import com.privovio.identification.LayoutRes
import com.privovio.identification.ViewIds

class NfcActivitiesActivity : BaseActivity() {
    private lateinit var systemLogService: LogApi

    override fun getLayoutId(): Int {
        return LayoutRes.identification_activity_nfc_activities
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getNfcLogFragment below, or the lateinit field throws.
        systemLogService = Router.getService(LogApi::class.java, "/singleton", applicationContext)

        var card = intent.getStringExtra("param_token") ?: ""
        var cardTrunk = ""
        // Example: "a1b2c3d4e5" gives card "A1B2C3D4" and cardTrunk "A1B2C3". A missing token or
        // one under 8 characters is shown unchanged, not upper-cased, with an empty cardTrunk.
        if (!TextUtils.isEmpty(card) && card.length>=8) {
            card = card.substring(0, 8).toUpperCase()
            cardTrunk = card.substring(0, 6).toUpperCase()
        }
        findViewById<TextView>(ViewIds.tvCard).text = card
        val typedfragment =  systemLogService.getNfcLogFragment(card, cardTrunk)
        loadRootFragment(ViewIds.container, typedfragment)
    }
}
