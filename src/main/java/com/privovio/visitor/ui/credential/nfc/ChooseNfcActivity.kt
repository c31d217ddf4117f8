/*
 * Lists NFC cards so the user can pick one, with pull-to-refresh and load-more paging. onCreate
 * attaches the controller's adapter to the RecyclerView and sends refresh, load-more and retry
 * gestures to the presenter. It also gives the controller the presenter as its callback, along
 * with the preselected nfcToken. The presenter answers through showCards, which passes the cards
 * to the controller and ends the refresh layout's pending animations. The check menu item asks the
 * presenter to finish with the chosen token.
 */
package com.privovio.visitor.ui.credential.nfc

import android.os.Build
import android.os.Bundle
import android.view.Menu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.privovio.basebusiness.scheduling.BaseActivity
import com.privovio.data.models.nfc.NfcCard
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.visitor.R
import com.privovio.visitor.di.EventBusUtils
import app.core.base.rx.RxLifecycleUtils
import com.jakewharton.rxbinding2.view.RxMenuItem
import java.util.concurrent.TimeUnit

class ChooseNfcActivity: BaseActivity<ChooseNfcPresenter, ChooseNfcController>(), ChooseNfcView {

    /**
     * Read only in onCreate, where it is handed to the controller, so it must be set before
     * onCreate runs for a card to show as preselected.
     */
    @JvmField
    var nfcToken: String? = null

    override fun injectDependencies() {
        EventBusUtils.inject(this)
    }

    /**
     * When isRefresh is true, loading ends in the no-more-data state; when false, it ends
     * normally. finishRefresh then runs in both cases, so neither spinner stays active.
     */
    override fun showCards(nfcCards: List<NfcCard>, isRefresh: Boolean) {
        controller.setNfcCards(nfcCards)

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).run {
            if (isRefresh) {
                finishLoadMoreWithNoMoreData()
            } else {
                finishLoadMore()
            }
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.visitor_activity_choose_nfc
    }

    override fun isLightStatusBar(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.visitor_choose_nfc)

        findViewById<RecyclerView>(R.id.rvList).run {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }

        // Refresh and load-more are enabled only while the reported status is 0, and disabled for
        // any other value.
        controller.statusChangeListener = object: MultiStatusController.StatusChangeListener {
            override fun onStatusChanged(loading: Int) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).let {
                    it.setEnableLoadMore(loading == 0)
                    it.setEnableRefresh(loading == 0)
                }
            }
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            presenter.reloadFirstPage()
        }

        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {
            presenter.nextPage()
        }

        // Retry calls the presenter's refresh, while a pull-down calls reloadFirstPage.
        controller.setOnRetryClickListener {
            presenter.refresh()
        }

        // Assigning the presenter here means it implements the controller's Callback, so add
        // clicks and card selections reach it.
        controller.callback = presenter
        controller.setNfcToken(nfcToken)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.visitor_menu_check, menu)

        // throttleFirst lets the first tap through and drops further taps for 2000 ms. The
        // subscription is composed with the activity's lifecycle binding.
        RxMenuItem.clicks(menu.findItem(R.id.menu_check))
                .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe {
                    presenter.finishWithToken()
                }

        return super.onCreateOptionsMenu(menu)
    }
}
