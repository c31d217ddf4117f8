/*
 * Runs user searches for one application and starts the assignment flow for a chosen user. Each
 * successful search replaces the users list. onActivityResult later scans that list to find the
 * user whose assignment came back, so only users from the latest search can be marked.
 */
package com.privovio.application.ui.search.user

import android.app.Activity
import android.content.Intent
import app.core.base.rx.RxLifecycleUtils
import app.mvp.BasePresenter
import app.core.router.Router
import com.privovio.application.api.ApplicationRepository
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.data.models.idp.AssignParam
import com.privovio.data.models.idp.UnassignedUser
import javax.inject.Inject
import javax.inject.Named

class SearchUserPresenter(view: SearchUserView) : BasePresenter<SearchUserView>(view) {
    @Inject
    lateinit var applicationRepository: ApplicationRepository
    @Inject
    lateinit var searchUserActivity: SearchUserActivity
    @Inject
    @field:Named("EXTRA_APP_ID")
    @JvmField
    var appId: String? = null

    /**
     * Holds the results of the latest successful search; a null data field is turned into an empty
     * list before it lands here.
     */
    private val users = ArrayList<UnassignedUser>()

    fun searchUsers(query: String) {
        view.showLoading()

        // Without an app id, no request is made.
        if (appId != null) {
            applicationRepository.searchUnassignedUsers(appId!!, query)
                .compose(ResultTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .map { it.data ?: ArrayList<UnassignedUser>() }
                .subscribe({ list ->
                    users.clear()
                    users.addAll(list)

                    if(users.isEmpty()){
                        view.showEmpty()
                    } else {
                        view.showQuery(query)
                        view.showUsers(users)
                    }
                }, { t ->
                    t.printStackTrace()
                    view.showError(t.message)
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1234 is the request code set in assignUser, so only results from that assignment screen
        // are handled, and only when it returned OK with data.
        if (requestCode == 1234
            && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            val assignParam = data.getParcelableExtra<AssignParam>("EXTRA_ASSIGN_PARAM")
            users.forEach {
                // Each account id is compared with the first id in the returned param, and only
                // the first match is marked.
                if (it.accountId == (assignParam?.ids?.get(0) ?: "")) {
                    view.onUserAssigned(it)
                    return
                }
            }

        }
    }

    /**
     * Builds an assignment param for this one account with its email, then opens the assign screen
     * for a result and passes the app id along.
     */
    fun assignUser(user: UnassignedUser) {
        val param = AssignParam(
            arrayListOf(user.accountId),
            user.email,
            user.accountId,
            false
        )
        Router.build("/application/assign").apply {
            withParcelable("EXTRA_ASSIGN_PARAM", param)
            withString("EXTRA_APP_ID", appId)
            withRequestCode(1234)
            navigate(searchUserActivity)
        }
    }
}
