/*
 * Loads users for appId in pages of 20, adds them to one list, and pushes that list to the view.
 * The page counter and the user list are shared by loadUsers, loadNextPage and reload. Assigning
 * opens the assign screen with request code 1234 and marks the returned account as assigned.
 * Search uses 1235, and a successful return reloads. The presenter registers on EventBus in
 * onCreate, unregisters in onDestroy, and reloads on each AssignUserEvent.
 */
package com.privovio.application.ui.adduser

import android.app.Activity
import android.content.Intent
import app.mvp.BasePresenter
import app.core.base.rx.RxLifecycleUtils
import app.core.router.Router
import com.privovio.application.api.ApplicationRepository
import com.privovio.application.event.AssignUserEvent
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.data.models.idp.AssignParam
import com.privovio.data.models.idp.UnassignedUser
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddUserPresenter(view: AddUserView) : BasePresenter<AddUserView>(view) {
    @Inject
    lateinit var addUserActivity: AddUserActivity
    @Inject
    lateinit var applicationRepository: ApplicationRepository
    /**
     * 1-based number of the most recently requested page.
     */
    private var page = 1
    /**
     * Every row loaded so far across pages; it is cleared only when a page-1 request succeeds.
     */
    private val users = ArrayList<UnassignedUser>()
    @Inject
    @JvmField
    var appId: String? = null
    @Inject
    lateinit var appToast: ErrorToaster

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the first id in the returned AssignParam is compared, and a missing ids list is
        // compared as "". The first user whose account id matches is marked assigned and the
        // method returns.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val assignParam = intent.getParcelableExtra<AssignParam>("EXTRA_ASSIGN_PARAM")
                users.forEach {
                    if (it.accountId == (if (assignParam?.ids == null) "" else assignParam.ids?.get(0) ?: "")) {
                        view.onUserAssigned(it)
                        return
                    }
                }
            }
        } else {
            // 1235 is the search screen's result; it reloads from the first page quietly without a
            // loading view.
            if (requestCode == 1235 && resultCode == Activity.RESULT_OK) {
                reload()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        loadUsers(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun loadUsers(withLoading: Boolean) {
        if (withLoading) {
            view.showLoading()
        }

        appId?.let { id ->
            applicationRepository.getUnassignedUsers(id, page, 20)
                    .compose(ResultTransformer())
                    .compose(RxLifecycleUtils.bindToLifecycle(view))
                    .subscribe({
                        // A page-1 result replaces the list, which reload depends on, and later
                        // pages are appended.
                        if (page == 1) {
                            users.clear()
                        }
                        users.addAll(it.data ?: ArrayList())
                        if (users.isEmpty()) {
                            view.showEmpty()
                        } else {
                            // No more data is reported once the rows loaded so far reach the
                            // server total; for example, with 40 loaded and a total of 40 the
                            // footer stops.
                            view.showUsers(users, users.size >= it.total)
                        }
                    }, {
                        // Undoes the increment made in loadNextPage, so the next attempt asks for
                        // the same page, while page 1 stays at 1.
                        if (page > 1) {
                            page--
                        }
                        // The full error view appears only when there is nothing on screen;
                        // otherwise a toast keeps the loaded rows visible and they are shown
                        // again, which stops the refresh or load-more indicator.
                        if (users.isEmpty()) {
                            view.showError(it.message)
                        } else {
                            appToast.showLoadingError()
                            view.showUsers(users, false)
                        }
                    })
        }
    }

    /**
     * page is advanced before the request and stepped back when the request fails.
     */
    fun loadNextPage() {
        page++
        loadUsers(false)
    }

    /**
     * Restarts from page 1 without the loading view, and the old rows are cleared only when the
     * new first page succeeds.
     */
    fun reload() {
        page = 1
        loadUsers(false)
    }

    @Subscribe
    fun onAssignUserEvent(event: AssignUserEvent) {
        reload()
    }

    fun assignUser(user: UnassignedUser) {
        val assignParam = AssignParam(arrayListOf(user.accountId), user.email, user.accountId, false)
        Router.build("/application/assign").with("EXTRA_ASSIGN_PARAM", assignParam)
                .withString("EXTRA_APP_ID", appId)
                .withRequestCode(1234).navigate(addUserActivity)
    }

    fun openSearchUser() {
        Router.build("/application/search_user").withString("EXTRA_APP_ID", appId)
                .withRequestCode(1235).navigate(addUserActivity)
    }
}
