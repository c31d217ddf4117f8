/*
 * Hosts the NFC card management screen. onCreate puts a NfcManageByCardFragment into flContent,
 * and the options menu adds an add action and a search action. Each menu click stream is throttled
 * and bound to this activity through RxLifecycleUtils. Add opens SelectDevicesFragment as a dialog
 * with the "ADD_NFC_batch" argument, and search routes to "/nfc/search". Injection in initLayout
 * must have filled mValidator before the menu is built.
 */
package com.privovio.identification.ui.nfcmanager.cards.ui.nfccardactivity

import android.os.Build
import android.os.Bundle
import android.view.Menu
import app.mvp.MvpActivity
import app.core.base.rx.RxLifecycleUtils
import app.core.router.Router
import com.jakewharton.rxbinding3.view.clicks
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.identification.R
import com.privovio.identification.di.IdentificationComponentFactory
import com.privovio.identification.ui.nfcmanager.cards.NfcManageByCardFragment
import com.privovio.identification.ui.register.device.SelectDevicesFragment
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NfcCardActivity : MvpActivity<NfcCardPresenter>(), NfcCardView {
    override fun initLayout() {
        // This fills mValidator, which onCreateOptionsMenu reads, so it must run before the menu
        // is created.
        IdentificationComponentFactory.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nfc_card
    }

    @Inject
    lateinit var mValidator: PermissionChecker

    override fun isLightStatusBar(): Boolean {
        // The light status bar is used only from API 23 (M) upward; earlier releases get false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().apply {
            // replace rather than add, so anything already in flContent is swapped out instead of
            // having a second fragment stacked over it.
            replace(R.id.flContent, NfcManageByCardFragment())
        }.commit()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_nfc_card, menu)
        menu?.findItem(R.id.item_add)?.apply {
            // The add item is visible only when the permission check passes, but the click
            // subscription below is set up even when it is hidden.
            isVisible = mValidator.isNfcEditAllowed(true)
            // throttleFirst passes the first tap and drops further taps for the next 2000 ms, so a
            // quick double tap opens one dialog, not two.
            clicks()
                    .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                    .compose(RxLifecycleUtils.bindToLifecycle(this@NfcCardActivity))
                    .subscribe {
                        SelectDevicesFragment.newInstance("ADD_NFC_batch")
                                .show(supportFragmentManager, "SelectDeviceFragment")
                    }

        }

        menu?.findItem(R.id.item_search)?.apply {
            clicks()
                    .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                    .compose(RxLifecycleUtils.bindToLifecycle(this@NfcCardActivity))
                    .subscribe {
                        val request = Router.build("/nfc/search")
                        // The value 1 is passed unchanged to the search screen under
                        // "search_type".
                        request.withInt("search_type", 1)
                        request.navigate(this@NfcCardActivity)
                    }
        }

        return super.onCreateOptionsMenu(menu)
    }
}
