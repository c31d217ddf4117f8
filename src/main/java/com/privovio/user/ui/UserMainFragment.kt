/*
 * Hosts the main user screen: a pull-to-refresh list whose rows come from an injected
 * UserController, while the presenter loads the data and hands it back through the UserListView
 * methods. The two list-showing calls switch the status view to content and stop the refresh
 * spinner before passing data to the controller. Row taps come back through
 * UserController.Callback and become Router navigations, with pageType choosing the detail page
 * for staff. The lateinit fields are filled by UserComponentProvider.inject in initLayout, and
 * userController must be set before onViewCreated reads it.
 */
package com.privovio.user.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvp.MvpFragment
import app.door.presenter.DoorPresenterView
import app.core.router.Router
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.StaffNode
import com.privovio.data.models.user.UserStatus
import com.privovio.user.LayoutIds
import com.privovio.user.di.UserComponentProvider
import kotlinx.android.synthetic.main.user_fragment_main.*

class UserMainFragment : MvpFragment<UserPresenter>(), UserListView, UserController.Callback,
    DoorPresenterView.DoorPresenterListener {

    companion object {

        fun create() = UserMainFragment()

        /**
         * Stores the given value in the fragment's arguments under the "mvrx:arg" key.
         */
        fun createWithArg(arg: Int) = UserMainFragment().apply {
            arguments = Bundle().apply {
                putInt("mvrx:arg", arg)
            }
        }
    }

    lateinit var userController: UserController

    lateinit var tracker: SessionManager

    // Public JVM field; only the value -1000 changes behaviour, and only in the two staff click
    // handlers.
    @JvmField
    var pageType: Int = 0

    // -1000 sends staff clicks to the access detail page
    private val isAccessMode: Boolean
        get() = pageType == -1000

    lateinit var navigator: DoorPresenterView

    override fun initLayout() {
        UserComponentProvider.inject(this)
    }

    // Reloads without cache on every resume, so the list is fetched again each time the screen
    // comes back.
    override fun onResume() {
        super.onResume()
        presenter.reloadWithoutCache()
    }

    override fun getLayoutId(): Int = LayoutIds.user_fragment_main

    override fun showDepartments(
        departments: List<DepartmentNode>?,
        userStatistics: HashMap<String, Int>,
        allCount: Int
    ) {
        statusView.showContent()
        refreshLayout.finishRefresh()
        userController.setDepartments(departments, userStatistics, allCount)
    }

    override fun showUnassignedMembers(
        member: DepartmentNode?,
        userStatistics: HashMap<String, Int>,
        allCount: Int
    ) {
        statusView.showContent()
        refreshLayout.finishRefresh()
        userController.setUnconfigured(member, userStatistics, allCount)
    }

    // Updates only the statistics; unlike the calls above, it touches neither the status view nor
    // the refresh spinner.
    override fun showStatusCounts(userStatistics: HashMap<String, Int>, allCount: Int) {
        userController.setUserStatistics(userStatistics, allCount)
    }

    override fun showContent() {
        statusView.showError()
    }

    override fun showNetworkError() {
        statusView.showNoNetwork()
    }

    // Passes both the status value and its count to the user list page as extras.
    override fun onUserStatusClicked(status: UserStatus, count: Int) {
        Router.build("/user/list").apply {
            with("EXTRA_USER_STATUS", status.value)
            withInt("EXTRA_USER_COUNT", count)
        }.navigate(this)
    }

    override fun onUnassignedDepartmentClicked(node: DepartmentNode) {
        Router.build("/user/un_approve")
            .navigate(this)
    }

    override fun onDepartmentClicked(node: DepartmentNode) {
        Router.build("/department/info").apply {
            with("EXTRA_DEPARTMENT_ID", node.id)
        }.navigate(this)
    }

    // In access mode, the staff id goes under "mvrx:arg" to the access detail page; otherwise it
    // goes under EXTRA_STAFF_ID to the regular detail page.
    override fun onStaffClicked(node: StaffNode) {
        if (isAccessMode) {
            Router.build("/user/access/detail").apply {
                with("mvrx:arg", node.staffItem.id)
            }.navigate(this)
        } else {
            Router.build("/user/detail").apply {
                with("EXTRA_STAFF_ID", node.staffItem.id)
            }.navigate(this)
        }
    }

    // Routes exactly as onStaffClicked does.
    override fun onUnassignedStaffClicked(node: StaffNode) {
        if (isAccessMode) {
            Router.build("/user/access/detail").apply {
                with("mvrx:arg", node.staffItem.id)
            }.navigate(this)
        } else {
            Router.build("/user/detail").apply {
                with("EXTRA_STAFF_ID", node.staffItem.id)
            }.navigate(this)
        }
    }

    override fun onEmptyClicked() {
        Router.build("/user/group")
            .navigate(this)
    }

    override fun onSearchClicked() {
        Router.build("/user/search")
            .navigate(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is driven by the controller's adapter; pull-to-refresh stays enabled while
        // load-more is turned off.
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = userController.adapter
        refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh calls reloadWithoutCache, while the retry button calls
        // refreshWithoutCache.
        refreshLayout.setOnRefreshListener {
            presenter.reloadWithoutCache()
        }
        statusView.setOnRetryClickListener {
            presenter.refreshWithoutCache()
        }
        // Registers this fragment for row callbacks after the adapter has been attached.
        userController.setCallback(this)
    }

    override fun hideLoading() {
        refreshLayout.finishRefresh()
    }

    // Returns false; loading is started from onResume instead.
    override fun shouldLoadOnActivityCreated() = false

    // Both arguments are ignored; choosing a door only calls resetExpandStatus on the controller.
    override fun onDoorChosen(door: String?, extra: String?) {
        userController.resetExpandStatus()
    }


    override fun onClose() = Unit

    override fun onHomeClick() = Unit

    override fun onBack() = Unit

    // Cancelling puts the status view back into its loading state.
    override fun onCancel() {
        statusView.showLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
