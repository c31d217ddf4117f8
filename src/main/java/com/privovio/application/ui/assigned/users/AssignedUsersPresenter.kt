/*
 * Holds the paged list of one app's assigned users and drives the view. page and users are state
 * shared by every method: loadUsers fetches 20 users per page, replaces the list on page 1 and
 * appends on later pages, and turns each user's role ids into names. The presenter also deletes
 * users, opens the assign page, and refreshes on EventBus events. onCreate registers on the
 * EventBus and loads page 1, and onDestroy unregisters. appId must be set before onCreate.
 */
package com.privovio.application.ui.assigned.users

import android.content.Context
import android.graphics.Color
import android.view.View
import app.mvp.BasePresenter
import app.core.base.rx.RxLifecycleUtils
import app.core.router.Router
import com.google.gson.Gson
import com.privovio.application.StringResourceIds
import com.privovio.application.api.ApplicationRepository
import com.privovio.application.event.AppEventTag
import com.privovio.application.event.AssignUserEvent
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.idp.AppRole
import com.privovio.data.models.idp.AssignParam
import com.privovio.data.models.idp.AssignedUser
import com.privovio.data.models.idp.ImmutableAssignUserParam
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.michaelbel.bottomsheet.BottomSheet
import org.michaelbel.bottomsheet.BottomSheetItem

class AssignedUsersPresenter constructor(view: AssignedUsersView) :
    BasePresenter<AssignedUsersView>(view) {

    private var page = 1
    private var users = ArrayList<AssignedUser>()
    /**
     * While this is null, buildRoleNames returns an empty string for every user.
     */
    private var roles: ArrayList<AppRole>? = null

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var fragment: AssignedUsersFragment

    @Inject
    lateinit var appToast: ErrorToaster

    lateinit var appId: String

    /**
     * assignSamlRole holds either a JSON array of role ids or a single id. Each id is looked up in
     * roles by roleId, and the names found are joined with commas. For example, ["a","b"] with
     * roles a=Admin and b=Viewer gives "Admin,Viewer".
     */
    private fun buildRoleNames(user: AssignedUser): String {
        val names = ArrayList<String>()
        if (!user.assignSamlRole.isNullOrEmpty()) {
            // A "[" means the value is parsed as a JSON string array; anything else counts as one
            // id.
            if (user.assignSamlRole!!.contains("[")) {
                names.addAll(gson.fromJson(user.assignSamlRole,
                        UserRolesTypeToken().type))
            } else {
                names.add(user.assignSamlRole!!)
            }
        }

        val builder = StringBuilder()

        roles?.apply {

            for (i in names.indices) {
                val roleId = names[i]
                val roleName = find { it.roleId == roleId }

                if (roleName != null) {
                    builder.append(roleName.roleName)

                    if (i != names.size - 1) {
                        builder.append(",")
                    }
                }
            }
        }

        return builder.toString()
    }

    /**
     * Only the first load and retry show the page-loading state; refresh and load-more use the
     * layout's own indicators.
     */
    private fun loadUsers(showLoading: Boolean) {
        if (showLoading) {
            view.showPageLoading()
        }

        applicationRepository.getAssignedUsers(appId, page, 20)
            .compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .subscribe({ usersPageResult ->
                if (page == 1) {
                    // Clearing on page 1 makes a refresh replace the list instead of adding to it.
                    users.clear()
                }

                // A null data list is treated as an empty page.
                for (data in usersPageResult.data ?: emptyList()) {
                    data.role = buildRoleNames(data)

                    users.add(data)
                }
                if (users.isEmpty()) {
                    view.showEmpty()
                } else {

                    // For example, with a total of 45, after page 2 the list holds 40, which is
                    // less than 45, so more pages remain; after page 3 it holds 45, which makes
                    // noMoreData true.
                    val noMoreData = users.size >= usersPageResult.total
                    view.showUsers(users, noMoreData)
                }
            }, {
                // Stepping back makes the next load-more ask for the same page again.
                if (page > 1) {
                    page--
                }
                // With users already shown, a failure toasts and shows the existing list again,
                // which also stops the refresh or load-more indicator.
                if (users.isEmpty()) {
                    // With nothing shown yet, the view switches to its error state, from which
                    // retry can reload.
                    view.showError(it.message)
                } else {
                    appToast.showLoadingError()
                    view.showUsers(users, false)
                }
            })
    }

    fun deleteUser(user: AssignedUser) {
        // doFinally hides the dialog after both success and error.
        view.showLoading()

        val param = ImmutableAssignUserParam.builder()
            .app_id(appId)
            .worker_id(user.accountId)
            .user_name(user.name)
            .build()

        applicationRepository.removeUser(param)
            .compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doFinally {
                view.hideLoading()
            }
            .subscribe(object : ToastSubscriber<JsonResult<Void>>(context) {
                override fun onSuccess(voidResult: JsonResult<Void>) {
                    // The local list is changed in place instead of being fetched again, and the
                    // empty check picks between the empty state and a rebuild.
                    users.remove(user)
                    if (users.isEmpty()) {
                        view.showEmpty()
                    } else {
                        view.rebuildList()
                    }
                }
            })
    }

    /**
     * Sends the user's uniqueId as the only id, along with that user's current role ids, parsed
     * the same way as in buildRoleNames, so they are shown as already selected.
     */
    fun openAssignPage(user: AssignedUser) {

        val ids = ArrayList<String>().apply {
            add(user.uniqueId)
        }

        val param =
            AssignParam(ids, user.username, user.accountId, true)

        val selectRoleIds = ArrayList<String>()
        if (!user.assignSamlRole.isNullOrEmpty()) {
            if (user.assignSamlRole!!.contains("[")) {
                // This local roles holds plain role ids and hides the AppRole field of the same
                // name.
                val roles: Collection<String> = gson.fromJson(user.assignSamlRole,
                        AssignRolesTypeToken().type)

                selectRoleIds.addAll(roles)
            } else {
                selectRoleIds.add(user.assignSamlRole!!)
            }
        }

        val routeRequest = Router.build("/application/assign")
        routeRequest.with("EXTRA_ASSIGN_PARAM", param)
        routeRequest.withString("EXTRA_APP_ID", appId)
        routeRequest.with("EXTRA_ROLE_IDS", selectRoleIds)
        routeRequest.navigate(fragment)
    }

    /**
     * Unregisters from EventBus, pairing with the register in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * page is incremented before loading; a failed request steps it back.
     */
    fun loadNextPage() {
        page++
        loadUsers(false)
    }

    fun refreshUsers() {
        page = 1
        loadUsers(false)
    }

    /**
     * page is left as it is, so this reloads whichever page was last kept.
     */
    fun retry() {
        loadUsers(true)
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        loadUsers(true)
    }

    fun onUserClicked(user: AssignedUser) {
        // Users of type 2 go straight to the assign page. Others get a sheet with edit, delete and
        // cancel, and this delete calls deleteUser without the fragment's confirmation dialog.
        if (user.type == 2) {
            openAssignPage(user)
        } else {
            val sheet = BottomSheet.Builder(fragment.hostActivity)
            sheet.setCancelable(true)
            sheet.addItem(BottomSheetItem(context.getString(StringResourceIds.uum_edit),
                Color.parseColor("#007aff"), null), View.OnClickListener {
                openAssignPage(user)
            })
            sheet.addItem(BottomSheetItem(context.getString(StringResourceIds.uum_delete),
                Color.parseColor("#f7151a"), null), View.OnClickListener {
                deleteUser(user)
            })
            sheet.addItem(BottomSheetItem(context.getString(StringResourceIds.uum_cancel),
                Color.parseColor("#007aff"), null), NoOpClickListener)
            sheet.show()
        }
    }

    /**
     * Both events reload from page 1.
     */
    @Subscribe
    fun onAssignUserEvent(event: AssignUserEvent) {
        refreshUsers()
    }

    @Subscribe
    fun onAssignedOrganizationChangeEvent(event: AppEventTag) {
        refreshUsers()
    }
}
