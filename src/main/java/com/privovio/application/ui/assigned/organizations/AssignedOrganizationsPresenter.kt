/*
 * Drives a paged list of the organizations assigned to one application. It fetches pages of 20
 * from ApplicationRepository, collects them in organizations, and passes that same list to the
 * view. The page counter and the list are state shared by every load: page 1 clears the list,
 * later pages append to it, and a failed load steps page back. Edits, deletions and new
 * assignments start from a bottom sheet and from routed screens. Results return through
 * onActivityResult under request code 1000 (department chooser), which may open the assign screen,
 * or 1001 (assign screen), which triggers a reload. A deletion changes the list in place and posts
 * an event on the default EventBus.
 */
package com.privovio.application.ui.assigned.organizations

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import app.mvp.BasePresenter
import app.core.base.rx.RxLifecycleUtils
import app.core.router.Router
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privovio.application.R
import com.privovio.application.api.ApplicationRepository
import com.privovio.application.event.AppEventTag
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.idp.AssignParam
import com.privovio.data.models.idp.AssignedOrganization
import com.privovio.data.models.idp.ImmutableAssignGroupParam
import com.privovio.data.models.user.Department
import org.greenrobot.eventbus.EventBus
import org.michaelbel.bottomsheet.BottomSheet
import org.michaelbel.bottomsheet.BottomSheetItem
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Named

class AssignedOrganizationsPresenter(view: AssignedOrganizationsView) :
    BasePresenter<AssignedOrganizationsView>(view) {
    @Inject lateinit var context: Context
    @Inject lateinit var applicationRepository: ApplicationRepository
    @Inject lateinit var appToast: ErrorToaster
    @Inject @Named("appId") lateinit var appId: String
    @Inject lateinit var fragment: AssignedOrganizationsFragment
    @Inject lateinit var gson: Gson
    /**
     * A 1-based page index sent with each request. Both load callbacks read it when the response
     * arrives, so a change made while a request is in flight changes how that response is merged.
     */
    private var page = 1
    /**
     * Every page loaded so far, in load order. The view receives this same instance, so what the
     * view shows after a notify is whatever this list holds.
     */
    private val organizations = ArrayList<AssignedOrganization>()

    override fun onResume() {
        super.onResume()
        // Each resume restarts from page 1 with the full loading state, which replaces any pages
        // loaded before.
        page = 1
        loadOrganizations(true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun openDepartmentChooser() {
        // Gathers the department ids of the organizations loaded so far. They go to the chooser,
        // which is opened under request code 1000.
        val excludeDepartmentIds = ArrayList<String>()
        for (org in organizations) {
            excludeDepartmentIds.add(org.departmentId)
        }
        val request = Router.build("/choose_department")
        request.with("EXTRA_CHOOSE_DEPARTMENT_IDS", excludeDepartmentIds)
        request.withRequestCode(1000)
        request.navigate(fragment)
    }

    fun resetAndLoad() {
        page = 1
        loadOrganizations(false)
    }

    fun loadMore() {
        // The page is advanced before the request; a failed load steps it back.
        page++
        loadOrganizations(false);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. A chooser or assign screen closed in any other way leaves the
        // list as it is.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            val chosenDepartments: ArrayList<Department>? =
                data?.getParcelableArrayListExtra("EXTRA_CHOOSE_DEPARTMENTS")
            if (chosenDepartments != null) {
                handleDepartmentsChosen(chosenDepartments)
            }
        } else if (resultCode == RESULT_OK && requestCode == 1001) {
            // Reloads from the first page without the full-screen loading state.
            page = 1
            loadOrganizations(false)
        }
    }

    /**
     * The edit item is added only when assignSamlRole is non-empty, because editOrganization turns
     * that value into role ids. Delete is always added, and cancel has an empty listener.
     */
    fun showOptions(organization: AssignedOrganization) {
        val bottomSheet = BottomSheet.Builder(fragment.requireBaseActivity())
        bottomSheet.setCancelable(true)
        if (!organization.assignSamlRole.isNullOrEmpty()) {
            bottomSheet.addItem(
                BottomSheetItem(
                    context.getString(R.string.uum_edit),
                    Color.parseColor("#007aff"),
                    null
                ),
                View.OnClickListener { editOrganization(organization) })
        }
        bottomSheet.addItem(
            BottomSheetItem(
                context.getString(R.string.uum_delete),
                Color.parseColor("#f7151a"),
                null
            ),
            View.OnClickListener { deleteOrganization(organization) })
        bottomSheet.addItem(
            BottomSheetItem(
                context.getString(R.string.uum_cancel),
                Color.parseColor("#007aff"),
                null
            ),
            object : View.OnClickListener {
                override fun onClick(v: View) {}
            })
        bottomSheet.show()
    }

    /**
     * Compares the chosen departments with the organizations loaded so far. The assign screen
     * opens, with every chosen id, only when the counts differ or a loaded organization's
     * department is not among the chosen ones.
     */
    private fun handleDepartmentsChosen(departments: ArrayList<Department>) {
        val isSelectedChanged = HashMap<String, Boolean>()
        val departmentIds = ArrayList<String>()
        for (department in departments) {
            departmentIds.add(department.id)
            isSelectedChanged[department.id] = true;
        }
        val sameSize = departments.size == organizations.size
        var onlySelection = true
        for (org in organizations) {
            val changed = isSelectedChanged[org.departmentId]
            if (changed == null || !changed) {
                onlySelection = false;
                break
            }
        }
        // Example: loaded departments A and B. Choosing A and B passes both checks, so nothing
        // happens. Choosing A, B and C fails sameSize and opens the assign screen with [A, B, C].
        // Choosing A and C fails onlySelection because B is missing.
        if (!onlySelection || !sameSize) {
            val param = AssignParam(departmentIds, "", "", false)
            val request = Router.build("/application/assign")
            request.withParcelable("EXTRA_ASSIGN_PARAM", param)
            request.withString("EXTRA_APP_ID", appId)
            // Request code 1001 is the one onActivityResult answers with a reload from page 1.
            request.withRequestCode(1001)
            request.navigate(fragment)
        }
    }

    fun deleteOrganization(organization: AssignedOrganization) {
        // Progress is shown before the call, and doFinally hides it after either success or
        // failure.
        view.showProgress()
        val param = ImmutableAssignGroupParam.builder()
            .app_id(appId)
            .addDepartment_id(organization.departmentId)
            .build()
        applicationRepository.removeGroup(param)
            .compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doFinally { view.hideProgress() }
            .subscribe(object :
                ToastSubscriber<JsonResult<Void>>(context) {
                override fun onSuccess(jsonResult: JsonResult<Void>) {
                    // On success, an AppEventTag is posted. The row is then removed locally
                    // instead of by a reload, so page and the other loaded rows stay unchanged.
                    EventBus.getDefault().post(AppEventTag())
                    organizations.remove(organization)
                    // Removing the last row switches the screen to the empty state instead of a
                    // row refresh.
                    if (organizations.isEmpty()) {
                        view.showEmpty()
                    } else {
                        view.notifyItemsChanged()
                    }
                }
            })
    }

    fun editOrganization(organization: AssignedOrganization) {
        val managers = ArrayList<String>()
        managers.add(organization.departmentId)
        // The department id of the single organization goes in the id list, and the flag is true,
        // where handleDepartmentsChosen passes false.
        val param = AssignParam(managers, "", "", true)
        val roles = ArrayList<String>()
        val rolesJson = organization.assignSamlRole
        if (!rolesJson.isNullOrEmpty()) {
            // assignSamlRole may hold a JSON array or a single id. For example, ["a","b"] gives
            // [a, b] through Gson, while a plain a gives [a].
            if (rolesJson.contains("[")) {
                roles.addAll(gson.fromJson(rolesJson, StringListToken().type))
            } else {
                roles.add(rolesJson)
            }
        }
        // No request code is set on this navigation, unlike the assign navigation in
        // handleDepartmentsChosen.
        val request = Router.build("/application/assign")
        request.withParcelable("EXTRA_ASSIGN_PARAM", param)
        request.withString("EXTRA_APP_ID", appId)
        request.withStringArrayList("EXTRA_ROLE_IDS", roles)
        request.navigate(fragment)
    }

    fun reload() {
        // Keeps the current page value, so the loading state is shown and that page is fetched
        // again.
        loadOrganizations(true)
    }

    /**
     * withLoading chooses whether the full-screen loading state is shown first. Only onResume and
     * reload pass true.
     */
    private fun loadOrganizations(withLoading: Boolean) {
        if (withLoading) {
            view.showLoading()
        }
        applicationRepository.getAssignedOrganizations(appId, page, 20)
            .compose(ResultTransformer())
            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .subscribe(
                { result ->
                    if (page == 1) {
                        // Page 1 replaces the list, and any later page appends to it. A null data
                        // field adds nothing.
                        organizations.clear()
                    }
                    val data = result.data
                    if (data != null) {
                        organizations.addAll(data)
                    }
                    if (organizations.isEmpty()) {
                        view.showEmpty()
                    } else {
                        view.showOrganizations(
                            organizations,
                            organizations.size >= result.total
                        )
                    }
                },
                { error ->
                    if (page > 1) {
                        // Only pages above 1 are stepped back, so page never drops below 1.
                        page--
                    }
                    // When nothing is loaded, the error replaces the screen. Otherwise the loaded
                    // rows stay visible and a toast reports the failure.
                    if (organizations.isEmpty()) {
                        view.showError(error.message)
                    } else {
                        appToast.showLoadingError()
                        view.showOrganizations(organizations, false)
                    }
                }
            )
    }

    /**
     * The subclass keeps the generic ArrayList<String> type at runtime so that Gson can build a
     * typed list.
     */
    private class StringListToken : TypeToken<ArrayList<String>>()
}
