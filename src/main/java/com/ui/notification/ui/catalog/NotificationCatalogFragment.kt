/*
 * Shows message catalogs in a pull-to-refresh RecyclerView, with a status view for the loading,
 * empty, error and offline states. initData connects the controller's adapter, and both retry and
 * pull-to-refresh, to the presenter's loadCatalogs. The fragment also reloads each time it becomes
 * visible. The presenter answers through the CatalogView methods, and showCatalogs passes the data
 * and the system clock format to the controller. Clicking a catalog opens the detail route and,
 * for the "all" type, marks the catalog's latest message read.
 */
package com.ui.notification.ui.catalog

import android.content.ContentResolver
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.log.AnalyticsTracker
import app.core.router.Router
import app.mvp.MvpFragment
import butterknife.BindView
import com.classic.common.MultipleStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ui.notification.NotificationDrawable
import com.ui.notification.NotificationLayout
import com.ui.notification.R
import com.ui.notification.component.NotificationComponentProvider
import com.ui.notification.ui.ScheduleUnlockHintModel
import com.privovio.data.models.notification.MessageCatalog

class NotificationCatalogFragment : MvpFragment<CatalogPresenter>(), CatalogView,
    ScheduleUnlockHintModel,
    NotificationCatalogController.Callback {

    private var mContentResolver: ContentResolver? = null

    @BindView(R.id.catalog_layout_wrapper)
    lateinit var mRefreshLayout: SmartRefreshLayout

    @BindView(R.id.catalog_layout_status)
    lateinit var mStatusView: MultipleStatusView

    @BindView(R.id.catalog_rv_list)
    lateinit var mRvList: RecyclerView

    lateinit var mController: NotificationCatalogController
    /**
     * Must be assigned before a catalog is clicked, because onCatalogClicked reads it for both the
     * route extra and the "all" check.
     */
    lateinit var mMsgType: String

    override fun initLayout() {
        NotificationComponentProvider.inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Registering here lets the controller's row clicks reach onCatalogClicked.
        mController.setCallBack(this)
        mContentResolver = context?.contentResolver
        mRvList.layoutManager = LinearLayoutManager(mRvList.context)
        mRvList.adapter = mController.adapter
        val itemDecoration = DividerItemDecoration(mRvList.context,
            DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded for this context.
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(mRvList.context,
                NotificationDrawable.rv_item_divider)!!)
        mRvList.addItemDecoration(itemDecoration)
        // Retry and pull-to-refresh both rerun loadCatalogs. The presenter then answers with
        // showCatalogs or one of the status methods.
        mStatusView.setOnRetryClickListener {
            presenter.loadCatalogs()
        }
        mRefreshLayout.setOnRefreshListener { presenter.loadCatalogs() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Skips the load on activity creation. onVisible loads instead, so the list reloads on every
     * resume.
     */
    override fun shouldLoadOnActivityCreated(): Boolean = false

    override fun getLayoutId(): Int {
        return NotificationLayout.fragment_notification_catalog
    }

    override fun onVisible() {
        super.onVisible()
        presenter.loadCatalogs()
    }

    override fun showCatalogs(data: List<MessageCatalog>, msgType: String?) {
        // Ends the pull-to-refresh animation whether or not this load was started by a pull.
        mRefreshLayout.finishRefresh()
        mStatusView.showContent()
        // The resolver is null if there was no context during initData. In that case the time
        // format is not updated.
        if (mContentResolver != null) {
            val timeFormat =
                Settings.System.getString(mContentResolver, Settings.System.TIME_12_24)
            mController.setStrTimeFormat(timeFormat)
        }
        mController.setData(data, msgType)
        // Rebuilds the rows only after both the data and the time format have been set.
        mController.requestModelBuild()
    }

    override fun onCatalogClicked(model: NotificationCatalogModel) {
        val req =
            Router.build("/notification/catalog/detail")
        req.with("EXTRA_NOTIFICATION_CATALOG", model.catalog)
        req.withString("EXTRA_NOTIFICATION_MSG_TYPE", mMsgType)
        req.navigate(activity)
        // Navigation happens first. Only the "all" type then marks a message read, and catalogs
        // without a latest message or unique id are skipped.
        if ("all" == mMsgType) {
            val uniqueId = model.catalog?.latestMessage?.uniqueId
            if (uniqueId != null) {
                presenter.markRead(uniqueId)
            }
        }

    }


    /**
     * No action here. Reloading happens in onVisible.
     */
    override fun refresh() {
    }

    override fun showLoading() {
        mStatusView.showLoading()
    }

    override fun hideLoading() {
        // Loading ends by switching the status view to its error layout.
        mStatusView.showError()
    }

    override fun showError() {
        mStatusView.showNoNetwork()
    }

    override fun showEmpty() {
        mStatusView.showEmpty()
    }

    companion object Factory {

        /**
         * Runs once, when the companion is first used. It fetches the analytics logger for this
         * fragment and discards the result.
         */
        init {
            AnalyticsTracker.getInstance().getLogger("ui", "NotificationCatalogFragment")
        }

        fun newInstance(msgType: String): NotificationCatalogFragment {
            val args = Bundle()
            // Stores the type under EXTRA_NOTIFICATION_MSG_TYPE, the same key that
            // onCatalogClicked passes to the detail screen.
            args.putString("EXTRA_NOTIFICATION_MSG_TYPE", msgType)
            val fragment = NotificationCatalogFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
