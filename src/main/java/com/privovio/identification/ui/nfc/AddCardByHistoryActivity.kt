/*
 * Hosts NfcManageFragment in the container and closes itself when a CardAddedEvent arrives on the
 * default EventBus. It registers with the bus in onCreate and unregisters in onDestroy, so it
 * reacts only while it is alive.
 */
package com.privovio.identification.ui.nfc

import android.os.Build
import android.os.Bundle
import app.resources.BaseActivity
import com.privovio.basebusiness.model.CardAddedEvent
import com.privovio.identification.LayoutRes
import com.privovio.identification.ViewIds
import com.privovio.identification.ui.nfcmanager.NfcManageFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddCardByHistoryActivity : BaseActivity() {

    override fun getLayoutId() = LayoutRes.identification_activity_add_card_history

    override fun isLightStatusBar(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        loadRootFragment(ViewIds.container, NfcManageFragment.newInstance())
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the bus from keeping a reference to the
        // destroyed activity and from delivering events to it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onDone(event: CardAddedEvent) {
        finish()
    }
}
