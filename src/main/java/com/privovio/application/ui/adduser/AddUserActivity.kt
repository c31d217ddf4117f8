/*
 * Shows users who can be added to an application, with pull-to-refresh, paging and a search entry.
 * Layout, refresh and list widgets are wired to AddUserController, and refresh, load-more, search
 * and row taps are passed to AddUserPresenter. The presenter calls back through AddUserView to
 * show each page and to mark a user assigned, and the controller's status controls which gestures
 * are enabled.
 */
package com.privovio.application.ui.adduser

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.privovio.application.R
import com.privovio.application.di.ApplicationComponentHolder
import com.privovio.basebusiness.scheduling.BaseActivity
import com.privovio.data.models.idp.UnassignedUser
import com.privovio.library.epoxy.MultiStatusController
import kotlinx.android.synthetic.main.application_activity_add_user.*

class AddUserActivity : BaseActivity<AddUserPresenter, AddUserController>(), AddUserView {
    @JvmField
    var appId: String? = null

    override fun getLayoutId(): Int = R.layout.application_activity_add_user

    override fun injectDependencies() {
        ApplicationComponentHolder.inject(this)
    }

    // Light status-bar icons need API 23 (M), so they are requested only from that version up.
    override fun isLightStatusBar() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.application_add_user)

        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = controller.adapter

        // Refresh and load-more are enabled only while the controller reports status 0, and any
        // other status turns off both gestures.
        controller.statusChangeListener = object : MultiStatusController.StatusChangeListener {
            override fun onStatusChanged(status: Int) {
                refreshLayout.setEnableRefresh(status == 0)
                refreshLayout.setEnableLoadMore(status == 0)
            }
        }
        refreshLayout.setOnRefreshListener(OnRefreshListener {
            presenter.reload()
        })
        refreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            presenter.loadNextPage()
        })

        llSearch.setOnClickListener {
            presenter.openSearchUser()
        }

        controller.setCallback(object : AddUserController.Callback {
            override fun onUserSelected(user: UnassignedUser) {
                presenter.assignUser(user)
            }
        })
    }

    // The flag decides whether the footer stops offering more pages. finishRefresh runs in both
    // cases, so a pull-to-refresh spinner stops whichever request started it.
    override fun showUsers(users: List<UnassignedUser>, noRialData: Boolean) {
        controller.setUsers(users)
        if (noRialData) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.finishLoadMore()
        }

        refreshLayout.finishRefresh()
    }

    override fun onUserAssigned(user: UnassignedUser) {
        controller.markUserAssigned(user)
    }

}
