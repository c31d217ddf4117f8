/*
 * Wires the message list screen together. The injected NotificationController supplies the
 * RecyclerView adapter, and each gesture is forwarded to the presenter: retry, pull to refresh,
 * load more and a message button. The presenter's show* callbacks then switch the status view and
 * stop the refresh layout's indicators. The controller is a lateinit that
 * NotificationComponentProvider.inject fills, and initData reads it, so injection has to have run
 * before initData.
 */
package com.ui.notification.ui

import android.os.Bundle
import android.provider.Settings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.MvpFragment
import com.classic.common.MultipleStatusView
import com.privovio.data.models.notification.message.ButtonItem
import com.privovio.data.models.notification.message.Message
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ui.notification.NotificationIds
import com.ui.notification.NotificationLayout
import com.ui.notification.component.NotificationComponentProvider
import com.ui.notification.ui.model.NotificationModel

/**
 * The messages of one catalog (its arguments: EXTRA_NOTIFICATION_CATALOG, the MessageCatalog, and
 * EXTRA_NOTIFICATION_MSG_TYPE): pull to refresh, more on scrolling to the end, and the messages'
 * buttons.
 */
class NotificationFragment : MvpFragment<NotificationFragmentPresenter>(), NotificationFragmentView,
    NotificationModel.ActionListener {

    /**
     * Filled from outside by NotificationFragmentInjector.injectController; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var controller: NotificationController

    private lateinit var statusView: MultipleStatusView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var rvList: RecyclerView

    override fun initLayout() {
        NotificationComponentProvider.inject(this)
    }

    override fun getLayoutId(): Int = NotificationLayout.fragment_notification

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val root = requireView()
        statusView = root.findViewById(NotificationIds.statusView)
        refreshLayout = root.findViewById(NotificationIds.refreshLayout)
        rvList = root.findViewById(NotificationIds.rvList)
        // Passes this fragment, which implements NotificationModel.ActionListener, so the
        // controller can reach onAction and onItemClick.
        controller.setUp(requireContext(), this)
        // Settings.System.TIME_12_24 holds the user's clock choice and may be null when it was
        // never set; the controller receives the value as it is.
        controller.setStrTimeFormat(Settings.System.getString(requireContext().contentResolver, Settings.System.TIME_12_24))
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = controller.adapter
        // Retry brings back the full loading view (refresh = false), while pull to refresh keeps
        // the list on screen (refresh = true).
        statusView.setOnRetryClickListener { presenter.loadMessages(false) }
        refreshLayout.setOnRefreshListener { presenter.loadMessages(true) }
        refreshLayout.setOnLoadMoreListener { presenter.loadMore() }
        // First load of page 1, with the loading view shown.
        presenter.loadMessages(false)
    }

    override fun showLoading() {
        statusView.showLoading()
    }

    override fun showEmpty() {
        refreshLayout.finishRefresh()
        statusView.showEmpty()
    }

    override fun showError() {
        refreshLayout.finishRefresh()
        // Both indicators are stopped because an error can end either a refresh or a load-more
        // request.
        refreshLayout.finishLoadMore()
        statusView.showError()
    }

    override fun showNoNetwork() {
        refreshLayout.finishRefresh()
        statusView.showNoNetwork()
    }

    override fun showMessages(messages: List<Message>, hasMore: Boolean) {
        statusView.showContent()
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // When hasMore is false the load-more footer is disabled, so scrolling to the end stops
        // requesting pages. The presenter sets hasMore to loaded < total, so 40 of 45 gives true
        // and 45 of 45 gives false.
        refreshLayout.setEnableLoadMore(hasMore)
        // Receives the whole list loaded so far, not just the newest page.
        controller.setMessages(messages)
    }

    override fun onAction(action: String?) {
        presenter.onAction(action)
    }

    override fun onItemClick(item: ButtonItem) {
        presenter.onButtonClick(item)
    }

    companion object {
        const val EXTRA_CATALOG = "EXTRA_NOTIFICATION_CATALOG"
        const val EXTRA_MSG_TYPE = "EXTRA_NOTIFICATION_MSG_TYPE"

        /**
         * args is passed through unchanged; with null args the module falls back to an empty
         * catalog and the type "all".
         */
        fun newInstance(args: Bundle?): NotificationFragment {
            val fragment = NotificationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
