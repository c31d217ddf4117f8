/*
 * Shows the user list in a RecyclerView backed by an injected controller's adapter, with a letter
 * side bar that follows scrolling and can also drive it. The presenter pushes results in through
 * the view methods: showSelection fills the side bar index and then the list, while showWorkers
 * updates only the list. Row taps open the detail route, and the info action opens an action sheet
 * whose callbacks pass the worker to presenter operations. The search box opens a search screen
 * with request code 878 and the checked ids, and its result comes back through onActivityResult
 * into the controller's check state. onCreate uses the injected controller right after
 * super.onCreate, so the injection in initLayout must already have run by then.
 */
package com.privovio.user.ui.list

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.MvpActivity
import app.core.router.Router
import com.classic.common.MultipleStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.ui.widget.SideBar
import com.privovio.basebusiness.ui.widget.SideBarTipsView
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.UserStatus
import com.privovio.user.LayoutIds
import com.privovio.user.StyleResources
import com.privovio.user.UserActionHelper
import com.privovio.user.ViewIds
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.ui.selectuser.userlist.ResetMfaDialogFragment
import com.privovio.user.ui.selectuser.userlist.SelectUserListFragment
import javax.inject.Inject

class UserListActivity :
    MvpActivity<UserListPresenter>(),
    UserListView,
    UserListController.Callback {

    @JvmField
    var userStatus: String? = null
    /**
     * True only for a non-empty status other than the deprovisioning value. For example, null or
     * "" give false.
     */
    private var filtered: Boolean = false
    /**
     * Sent to search as EXTRA_EDIT. When true, showEmptyView also clicks the multi-select entry.
     */
    private var editMode = false

    /**
     * Kept in a field so the scroll listener and the side-bar touch handler read and scroll
     * through the same manager.
     */
    private lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var userListController: UserListController

    override fun getLayoutId() = LayoutIds.user_activity_list

    /**
     * Only a successful result for request 878, the search screen, is handled. The id list may be
     * null if data or the extra is missing, and it is passed on unchanged. super is called in
     * every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == 878 &&
            requestCode == 878 && resultCode == RESULT_OK
        ) {
            val strings = data?.getStringArrayListExtra("EXTRA_CHOOSE_MEMBER_IDS")
            userListController.updateCheckStatus(strings)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initLayout() {
        UserComponentProvider.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filtered = !userStatus.isNullOrEmpty() && userStatus != UserStatus.DEPROVISIONING.value
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.rvList).layoutManager = layoutManager
        findViewById<RecyclerView>(ViewIds.rvList).adapter = userListController.adapter
        // Pull-down is turned off, but the listener stays registered, and showSelection calls
        // finishRefresh to end any refresh in progress.
        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener {
            presenter.refresh()
        }
        findViewById<MultipleStatusView>(ViewIds.statusView).setOnRetryClickListener {
            presenter.reloadUsers()
        }
        // The multi-select entry starts hidden. Its click passes the status to the selection
        // fragment, or "" when the status is null.
        findViewById<TextView>(ViewIds.tvMultiSelect).visibility = View.GONE
        findViewById<TextView>(ViewIds.tvMultiSelect).setOnClickListener {
            SelectUserListFragment.newInstance(userStatus ?: "")
                .show(supportFragmentManager, "UlSelectUserFragment")
        }

        // Registers this activity for the controller's row callbacks: worker click, info click and
        // none-checked.
        userListController.setCallback(this)

        findViewById<RecyclerView>(ViewIds.rvList).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)

                    // keep the side bar index in sync with the first visible item
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    // findFirstVisibleItemPosition returns -1 when nothing is visible. The upper
                    // bound guards against a position left over after the adapter data shrank.
                    if (firstVisiblePosition < 0 || firstVisiblePosition >= userListController.adapter.itemCount) return
                    // Maps the first visible row to its section value, turns it into a string and
                    // looks up that label's index in the side bar to highlight it.
                    findViewById<SideBar>(ViewIds.sideBar).setSelectPosition(
                        findViewById<SideBar>(ViewIds.sideBar).getPositionForValue(
                            userListController.getSelectionForPosition(firstVisiblePosition)
                                .toString()
                        )
                    )
                }
            }
        )
        findViewById<SideBar>(ViewIds.sideBar).setOnSideBarTouchListener(
            object : SideBar.OnSideBarTouchListener {
                override fun onSideBarTouch(
                    v: View,
                    event: MotionEvent,
                    position: Int,
                    touchY: Float
                ) {
                    // DOWN and MOVE show the tip bubble at the finger's Y and may scroll. UP and
                    // CANCEL hide the bubble.
                    when (event.action) {
                        MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                            showSideBarTipsText(
                                touchY,
                                findViewById<SideBar>(ViewIds.sideBar).getIndexValue(position)
                            )
                            // Scrolls only when the touched index differs from the highlighted
                            // one, so holding a finger on one letter does not keep re-scrolling.
                            if (position != findViewById<SideBar>(ViewIds.sideBar).selectPosition) {
                                // Index 0 jumps straight to the top without a section lookup.
                                if (position == 0) {
                                    layoutManager.scrollToPosition(0)
                                } else {
                                    val selection = getSelectionForIndex(position)
                                    // Offset 0 puts the section's first row at the top of the
                                    // list.
                                    layoutManager.scrollToPositionWithOffset(selection, 0)
                                }
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            hideSideBarTipsView()
                        }
                    }
                }
            })
        findViewById<LinearLayout>(ViewIds.llSearch).setOnClickListener {
            // The shared-element name "share" ties the search box to the search screen's
            // transition.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this, findViewById<LinearLayout>(
                    ViewIds.llSearch
                ), "share"
            )
            Router.build("/user/list/search")
                .withOptions(options.toBundle())
                .withString("EXTRA_USER_STATUS", userStatus)
                .withBoolean("EXTRA_EDIT", editMode)
                .withStringArrayList(
                    "EXTRA_CHOOSE_MEMBER_IDS",
                    userListController.getCheckedWorkerIds()
                )
                .withRequestCode(878)
                .navigate(this)
        }
    }

    /**
     * Uses the first character of the index label at i. For example, label "B" gives 'B', which
     * the controller maps to that section's adapter position. The label must be non-empty, since
     * [0] on an empty string throws.
     */
    private fun getSelectionForIndex(i: Int): Int {
        val selections = findViewById<SideBar>(ViewIds.sideBar).getIndexValue(i)
        return userListController.getPositionForSelection(selections[0])
    }

    private fun hideSideBarTipsView() {
        // Visibility is changed only when it differs, so repeated touch events skip redundant
        // updates.
        if (findViewById<SideBarTipsView>(ViewIds.sideBarTipsView).visibility != View.GONE) {
            findViewById<SideBarTipsView>(ViewIds.sideBarTipsView).visibility = View.GONE
        }
    }

    private fun showSideBarTipsText(touchY: Float, value: String) {
        if (findViewById<SideBarTipsView>(ViewIds.sideBarTipsView).visibility != View.VISIBLE) {
            findViewById<SideBarTipsView>(ViewIds.sideBarTipsView).visibility = View.VISIBLE
        }
        // The tip bubble is placed at touchY for each DOWN or MOVE event.
        findViewById<SideBarTipsView>(ViewIds.sideBarTipsView).setTipText(value, touchY)
    }

    /**
     * The status view switches to content first, and the side bar gets its labels before the
     * controller gets the workers. The flag and status are passed with the list.
     */
    override fun showSelection(
        workers: List<SimpleWorkerInfo>,
        selections: List<String>
    ) {
        findViewById<MultipleStatusView>(ViewIds.statusView).showContent()
        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).finishRefresh()
        findViewById<SideBar>(ViewIds.sideBar).setData(selections)
        userListController.setWorkers(workers, userStatus, filtered)
    }

    /**
     * Leaves the status view, refresh state and side bar as they are, so it only refreshes the
     * rows under an index already set.
     */
    override fun showWorkers(workers: List<SimpleWorkerInfo>) {
        userListController.setWorkers(workers, userStatus, filtered)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun showProgress() {
        showLoading()
    }

    override fun showError() {
        findViewById<MultipleStatusView>(ViewIds.statusView).showError()
    }

    override fun showEmptyView() {
        // In edit mode, clicking the multi-select entry opens the selection fragment before the
        // empty state shows.
        if (editMode) findViewById<TextView>(ViewIds.tvMultiSelect).performClick()
        findViewById<MultipleStatusView>(ViewIds.statusView).showEmpty()
    }

    override fun onNoneChecked(none: Boolean) {
    }

    override fun onWorkerClick(worker: SimpleWorkerInfo) {
        // Opens the detail route with only the worker id.
        Router.build("/user/detail").withString(
            "EXTRA_STAFF_ID",
            worker.workerId
        ).navigate(this)
    }

    override fun clearSelection() {
        // Shows the loading state over the list until the presenter next calls a show method.
        findViewById<MultipleStatusView>(ViewIds.statusView).showLoading()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    /**
     * Each sheet callback passes this same worker to one presenter operation. Activation also gets
     * the fragment manager.
     */
    override fun onInfoClick(worker: SimpleWorkerInfo) {
        UserActionHelper.showActionSheet(
            this, true, worker.workerId, worker.status,
            worker.departments, worker.roles, worker.workerName, worker.isHidePwdOpt,
            object : UserActionHelper.UserActionCallbacks {
                override fun reset() {
                    presenter.resetPassword(worker)
                }

                override fun onActivate() {
                    presenter.activateUser(worker, supportFragmentManager)
                }

                override fun onDelete() {
                    presenter.deleteUser(worker)
                }

                override fun onUnsuspend() {
                    presenter.unsuspendUser(worker)
                }

                override fun onDeactivate() {
                    presenter.deactivateUser(worker)
                }

                override fun onViewDetail() {
                    val id = worker.workerId
                    Router.build("/user/detail").withString("EXTRA_STAFF_ID", id)
                        .navigate(this@UserListActivity)
                }

                override fun onResetMfa() {
                    // The dialog takes a list, so the single id is wrapped in a one-element list.
                    val workers = ArrayList<String>()
                    workers.add(worker.workerId)
                    val fragment = ResetMfaDialogFragment.newInstance(workers)
                    fragment.dismissListener = (object : ResetMfaDialogFragment.ResetMfaListener {
                        override fun onReset() {
                        }
                    })
                    // The style is set before show so the dialog is created with no title, using
                    // the bottom-sheet theme.
                    fragment.setStyle(
                        DialogFragment.STYLE_NO_TITLE, StyleResources.TranBottomSheet
                    )
                    fragment.show(supportFragmentManager, "reset mfa")
                }

                override fun onSuspend() {
                    presenter.suspendUser(worker)
                }

                override fun onExpire() {
                    presenter.expirePassword(worker)
                }

                override fun unlock() {
                    presenter.unlockUser(worker)
                }
            })
    }
}
