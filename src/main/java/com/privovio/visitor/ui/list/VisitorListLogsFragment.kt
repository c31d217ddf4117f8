/*
 * Works the same way as the visitor list, but for access-log hits. A RecyclerView fed by the
 * controller's adapter sits inside a SmartRefreshLayout whose refresh, load-more and retry actions
 * call the presenter. The presenter returns results through showLogs. showLogs replaces the
 * controller's records, switches the controller to content and then closes the running refresh or
 * load-more gesture.
 */
package com.privovio.visitor.ui.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.privovio.basebusiness.scheduling.StatusFragmentBase
import com.privovio.data.models.log.LogHit
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.visitor.R
import com.privovio.visitor.di.EventBusUtils

class VisitorListLogsFragment : StatusFragmentBase<VisitorListLogsPresenter, VisitorListLogsController>(),
    VisitorListLogsView {

    companion object {
        /**
         * No arguments are needed, because the presenter takes the site from its injected
         * LocationPreferences.
         */
        fun newInstance(): VisitorListLogsFragment {
            return VisitorListLogsFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.visitor_fragment_list
    }

    override fun initLayout() {
        EventBusUtils.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvList = requireView().findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = controller.adapter

        // Pull-to-refresh and load-more are only enabled while content (status 0) is shown
        controller.statusChangeListener = object : MultiStatusController.StatusChangeListener { override fun onStatusChanged(status: Int) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(status == 0)
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .setEnableRefresh(status == 0)
        } }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            presenter.refresh()
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            presenter.loadNextPage()
        })

        // Retry shows the loading view again and asks for the current page.
        controller.retryClickListener = View.OnClickListener {
            presenter.reload()
        }
        // Record taps go to presenter.onRecordClick, which opens the log detail screen.
        controller.callback = presenter
    }

    override fun showLogs(visitors: List<LogHit>, noMoreData: Boolean) {
        // The records are set before showContent(true), so the content state appears with the
        // current list.
        controller.records = visitors
        controller.showContent(true)
        // A false noMoreData keeps load-more available, so the user can ask for the next page or
        // retry after a failed one.
        if (noMoreData) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMoreWithNoMoreData()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
