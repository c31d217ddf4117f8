/*
 * Drives a screen for picking an NFC token. It pages NFC cards from the device dialog service into
 * the view and returns the chosen token to the caller as an activity result. context and activity
 * must be set before onCreate, because onCreate resolves the service and starts the first load. A
 * token can come from an activity result with request code 1, from the add-device dialog's
 * listener, or from a row selection; only the first two end the screen at once, through
 * finishWithToken. The paging methods and the load callback share the page field and the cards
 * list.
 */
package com.privovio.visitor.ui.credential.nfc

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.mvp.BasePresenter
import app.core.base.rx.RxLifecycleUtils
import app.core.router.Router
import app.device.dialog.DeviceDialogProvider
import com.privovio.basebusiness.rxjava.ErrorHandleSubscriber
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.nfc.NfcCard
import com.privovio.data.models.nfc.NfcToken

class ChooseNfcPresenter(view: ChooseNfcView) : BasePresenter<ChooseNfcView>(view), ChooseNfcController.Callback {
    lateinit var context: Context
    lateinit var activity: ChooseNfcActivity
    private lateinit var identificationService: DeviceDialogProvider
    private var selectedToken: NfcToken? = null
    /**
     * One-based page index sent to getNfcList. The load callback reads it when results arrive, so
     * it also decides whether cards is cleared first.
     */
    private var page = 1
    /**
     * Cards gathered across all loaded pages. The whole list is handed to showCards, so the view
     * always receives the running total rather than one page.
     */
    private val cards = ArrayList<NfcCard>()

    override fun onCreate() {
        super.onCreate()
        identificationService = Router.getService(DeviceDialogProvider::class.java, "/singleton", context)
        loadCards(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (Activity.RESULT_OK == resultCode && requestCode == 1) {
            if (intent != null) {
                val nfcToken: NfcToken? = intent.getParcelableExtra("EXTRA_NFC_TOKEN")
                if (nfcToken != null) {
                    selectedToken = nfcToken
                    finishWithToken()
                }
            }
        }
    }

    override fun onAddClicked() {
        val fragment = identificationService.SelectDeviceFragment(
                "",
                "",
                "",
                "",
                "VISITOR_INFO",
                true,
                false,
                0,
                true,
                object : DeviceDialogProvider.NfcTokenListener {
                    override fun onTokenReceived(token: NfcToken?) {
                        selectedToken = token
                        finishWithToken()
                    }
                })
        fragment.show(activity.supportFragmentManager, "SelectDeviceFragment")
    }

    override fun onTokenSelected(token: NfcToken?) {
        selectedToken = token
    }

    /**
     * Puts selectedToken, which may be null, under EXTRA_NFC_TOKEN, sets RESULT_OK and closes the
     * activity.
     */
    fun finishWithToken() {
        val data = Intent()
        data.putExtra("EXTRA_NFC_TOKEN", selectedToken)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    fun nextPage() {
        page++
        loadCards(false)
    }

    fun reloadFirstPage() {
        page = 1
        loadCards(false)
    }

    fun refresh() {
        loadCards(true)
    }

    /**
     * refresh only controls the full-page loading state. Whether the list is replaced depends on
     * page being 1 when the result arrives, and each request asks for 5 cards.
     */
    private fun loadCards(refresh: Boolean) {
        if (refresh) {
            view.showLoadingPage()
        }
        identificationService.getNfcList(page, 5)
                .compose(ResultTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(object : ErrorHandleSubscriber<JsonPageResult<List<NfcCard>>>(context) {
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        view.showError(t.message)
                    }

                    override fun onNext(identificationPageResult: JsonPageResult<List<NfcCard>>) {
                        // Page 1 replaces the gathered list and later pages append to it. For
                        // example, after nextPage moves page from 1 to 2, the next five cards are
                        // added after the first five.
                        if (page == 1) {
                            cards.clear()
                        }
                        val data = identificationPageResult.data
                        if (data != null) {
                            cards.addAll(data)
                        }
                        // all cards are loaded once the list reaches the reported total
                        view.showCards(cards, cards.size >= identificationPageResult.total)
                    }
                })
    }
}
