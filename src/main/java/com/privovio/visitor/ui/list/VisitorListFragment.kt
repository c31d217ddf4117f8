/*
 * Shows the visitor list in a RecyclerView backed by the controller's adapter, inside a
 * SmartRefreshLayout whose pull-to-refresh, load-more and retry actions all call the presenter.
 * The presenter sends results back through showVisitors. showVisitors hands the list to the
 * controller and ends whichever gesture was running. All wiring happens in onViewCreated, after
 * the base class has set up the view, and it uses the controller and presenter that the base class
 * provides. The list type passed to newInstance travels in the fragment arguments.
 */
package com.privovio.visitor.ui.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.privovio.basebusiness.scheduling.StatusFragmentBase
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.visitor.R
import com.privovio.visitor.di.EventBusUtils

class VisitorListFragment : StatusFragmentBase<VisitorListPresenter, VisitorListController>(),
    VisitorListView {

    companion object {
        /**
         * The list type is stored under EXTRA_LIST_TYPE in the arguments, which Android keeps
         * across fragment recreation; VisitorListModule reads it back from there.
         */
        fun newInstance(listType: Int): VisitorListFragment {
            val fragment = VisitorListFragment()
            val bundle = Bundle().apply {
                putInt("EXTRA_LIST_TYPE", listType)
            }
            fragment.arguments = bundle
            return fragment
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
        controller.statusChangeListener =
            object : MultiStatusController.StatusChangeListener { override fun onStatusChanged(status: Int) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .setEnableLoadMore(status == 0)
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .setEnableRefresh(status == 0)
            } }
        // Pull-to-refresh reloads from the start without the loading view, and load-more asks the
        // presenter for the next batch.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener {
                presenter.refresh()
            })
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
                presenter.loadNextPage()
            })

        // Retry from the error state calls reload, which shows the loading view and repeats the
        // last request without resetting the page.
        controller.retryClickListener = View.OnClickListener {
            presenter.reload()
        }

        // Item taps reach presenter.onVisitorClick, which opens the visitor detail screen.
        controller.callback = presenter
        // In the empty state this callback opens the add-visitor flow, but only when the host is
        // VisitorListActivity; in any other host it does nothing.
        controller.emptyStatusCallback = {
            if(activity is VisitorListActivity){
                (activity as VisitorListActivity).showAddVisitor()
            }
        }
    }

    override fun showVisitors(visitors: MutableList<Visitor>, noMoreData: Boolean) {
        // The controller always receives the whole accumulated list, not just the newest page.
        controller.setVisitors(visitors)
        // finishLoadMoreWithNoMoreData puts the footer into its no-more-data state, while
        // finishLoadMore leaves load-more available.
        if (noMoreData) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishLoadMoreWithNoMoreData()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishLoadMore()
        }
        // Refresh is finished on every result, because one callback answers both refresh and
        // load-more requests.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .finishRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
