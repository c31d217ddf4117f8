/*
 * Manages which departments are assigned to an organization's permission group: it loads the
 * group, shows its departments, saves a new selection, removes one department at a time and
 * reconciles the list with the full department list. loadPermissionGroup fills the shared state,
 * mPermissionUsersByDepartment and mPermissionId, and the other methods read or change that same
 * state. onCreate runs the first load. openDepartmentChooser opens the chooser with request code
 * 1000, and onActivityResult passes the result of that request to saveDepartments. After each
 * successful save or removal, the local list is updated, a Profile2 event is posted and the view
 * is redrawn.
 */
package com.privovio.policy.ui.assignment.organizations

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.mvp.BasePresenter
import app.core.base.rx.SchedulerTransformer
import app.core.base.rx.RxLifecycleUtils
import app.core.router.Router
import app.user.UserApi
import com.privovio.basebusiness.model.Profile2
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.repo.AppRepository
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.rxjava.ResultTransformer
import com.privovio.basebusiness.rxjava.ToastSubscriber
import com.privovio.data.models.JsonResult
import com.privovio.data.models.permission.ImmutableAddOrUpdatePermissionGroupParam
import com.privovio.data.models.permission.ImmutablePermissionGroupUsersParam
import com.privovio.data.models.permission.PermissionDepartment
import com.privovio.data.models.permission.PermissionGroupDetail
import com.privovio.data.models.permission.PermissionUserToDelete
import com.privovio.data.models.permission.PermissionUsersByDepartment
import com.privovio.data.models.permission.UsersRevision
import com.privovio.data.models.user.Department
import com.privovio.policy.permission.PermissionRepository
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.greenrobot.eventbus.EventBus

class OrganizationsPresenter(view: OrganizationPresenter) : BasePresenter<OrganizationPresenter>(view) {
    lateinit var mAccessPolicyRepository: PermissionRepository

    @JvmField
    var organizationId: String? = null

    @JvmField
    var requestHelper: AppRepository? = null

    lateinit var mContext: Context

    lateinit var mFragment: AssignOrganizationsFragment

    lateinit var mAccountManager: SessionManager

    /**
     * Holds the group's department list and its revision. Only loadPermissionGroup assigns it, so
     * reading it before the first successful load throws UninitializedPropertyAccessException.
     */
    private lateinit var mPermissionUsersByDepartment: PermissionUsersByDepartment
    private lateinit var mPermissionId: String
    /**
     * Becomes true after the first successful load and never goes back to false. Only
     * openDepartmentChooser checks it.
     */
    private var loaded = false
    /**
     * Sends the chosen departments as the group's whole department list, together with the
     * revision that was last received. A null selection sends an empty list.
     */
    private fun saveDepartments(departments: ArrayList<Department>?) {
        view!!.showSaving()
        val request = Observable.create { e: ObservableEmitter<PermissionUsersByDepartment> ->
            val usersByDepartment = PermissionUsersByDepartment()
            if (departments != null) {
                for (department in departments) {
                    val pd = PermissionDepartment()
                    pd.id = department.id
                    pd.name = department.fullName
                    pd.up_ids = department.upIds
                    usersByDepartment.departments.add(pd)
                }
            }
            // This revision comes from the last load or save. onNext replaces it with the returned
            // users_revision, so the next save sends the newer value.
            usersByDepartment.revision = mPermissionUsersByDepartment.revision
            e.onNext(usersByDepartment)
            e.onComplete()
        }
            .map { t: PermissionUsersByDepartment ->
                ImmutableAddOrUpdatePermissionGroupParam.builder()
                        .company_id(mAccountManager.currentCompany!!.id)
                        .permission_users(ImmutablePermissionGroupUsersParam.builder()
                                .by_departments(t)
                                .build())
                        .build()
            }
            .flatMap { t: ImmutableAddOrUpdatePermissionGroupParam -> mAccessPolicyRepository.updatePermissionGroup(mPermissionId, t) }
            .compose(ResultTransformer())

            .compose(RxLifecycleUtils.bindToLifecycle(view))
            .doFinally { view!!.hideSaving() }
        // ToastSubscriber already shows the error toast. The override below only adds dialogs for
        // two specific error codes.
        request.subscribe(object : ToastSubscriber<JsonResult<UsersRevision>>(mContext) {
            override fun showErrorToast(ex: RetrofitResponseException) {
                super.showErrorToast(ex)
                // Every other error code gets only the toast shown by super.
                if (ex.matchesCode(170005, "E_U_PERMISSION_USERS_SAVED_BY_OTHERS")) {
                    view!!.showOrganizationSavedByOtherDialog()
                } else if (ex.matchesCode(170004, "E_U_PERMISSION_ORGANIZATION_CHANGED")) {
                    view!!.showDepartmentChangedDialog()
                }
            }

            // On success the local state is rebuilt from the same selection instead of fetched
            // again. Here name takes department.name and full_name takes fullName, while the
            // request above put fullName into name.
            override fun onNext(t: JsonResult<UsersRevision>) {
                EventBus.getDefault().post(Profile2())
                mPermissionUsersByDepartment.revision = t.data!!.users_revision
                mPermissionUsersByDepartment.departments.clear()
                if (departments != null) {
                    for (department in departments) {
                        val pd = PermissionDepartment()
                        pd.id = department.id
                        pd.name = department.name
                        pd.full_name = department.fullName
                        pd.up_ids = department.upIds
                        mPermissionUsersByDepartment.departments.add(pd)
                    }
                }
                // This calls showDepartments even when the saved list is empty, unlike the load
                // and remove paths, which call showEmpty.
                view!!.showDepartments(mPermissionUsersByDepartment.departments)
            }
        })
    }

    /**
     * Fetches the group detail of type "departments" and keeps its user list and id for the save,
     * remove and chooser methods. showLoading is false only for refreshSilently.
     */
    private fun loadPermissionGroup(showLoading: Boolean) {
        if (showLoading) {
            view!!.showLoading()
        }
        mAccessPolicyRepository.getPermissionGroupDetailByType(organizationId!!, "departments")
                .compose(ResultTransformer())
                .map { t: JsonResult<PermissionGroupDetail> -> t.data!! }
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe({ data: PermissionGroupDetail ->
                    mPermissionUsersByDepartment = data.permission_users.byDepartments
                    mPermissionId = data.id
                    // A null list is replaced with an empty one, so later iteration, add, remove
                    // and clear calls work on a real list.
                    if (mPermissionUsersByDepartment.departments == null) {
                        mPermissionUsersByDepartment.departments = ArrayList()
                    }
                    if (mPermissionUsersByDepartment.departments.isEmpty()) {
                        view!!.showEmpty()
                    } else {
                        view!!.showDepartments(mPermissionUsersByDepartment.departments)
                    }
                    // This is set only on success. After a failed load the chooser stays blocked.
                    loaded = true
                }, { e: Throwable? ->
                    e?.printStackTrace()
                    view!!.showError()
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1000, the code openDepartmentChooser uses, triggers a
        // save. A cancelled chooser changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1000 -> {
                    saveDepartments(data?.getParcelableArrayListExtra("EXTRA_CHOOSE_DEPARTMENTS"))
                }
            }
        }
    }

    fun openDepartmentChooser() {
        // Without a loaded list there are no current ids to preselect, so the method returns
        // without doing anything.
        if (!loaded) return
        // The ids of the departments already assigned are passed to the chooser. For example, if
        // departments a and b are assigned, it opens with ["a", "b"].
        val chosenIds = ArrayList<String?>()
        for (department in mPermissionUsersByDepartment.departments) {
            chosenIds.add(department.id)
        }
        val request = Router.build("/choose_department")
        request.with("EXTRA_CHOOSE_DEPARTMENT_IDS", chosenIds)
        request.withRequestCode(1000)
        request.navigate(mFragment)
    }

    fun removeDepartment(department: PermissionDepartment) {
        view!!.showSaving()
        val id = department.id
        // Removes a single department entry, identified by its id with the type
        // "workers_of_department".
        val request = mAccessPolicyRepository.removePermissionUsers(mPermissionId, listOf(PermissionUserToDelete(id, "workers_of_department")))
                .compose(ResultTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally { view!!.hideSaving() }
        request.subscribe(object : ToastSubscriber<JsonResult<Void>>(mContext) {
            override fun onNext(t: JsonResult<Void>) {
                EventBus.getDefault().post(Profile2())
                // Removes the passed object from the local list, using PermissionDepartment's
                // equals, and then switches the view to the empty state if nothing is left.
                mPermissionUsersByDepartment.departments.remove(department)
                if (mPermissionUsersByDepartment.departments.isEmpty()) {
                    view!!.showEmpty()
                } else {
                    view!!.showDepartments(mPermissionUsersByDepartment.departments)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        loadPermissionGroup(true)
    }

    /**
     * Reloads without calling showLoading. reload and refresh below both show the loading
     * indicator.
     */
    fun refreshSilently() {
        loadPermissionGroup(false)
    }

    fun reload() {
        loadPermissionGroup(true)
    }

    /**
     * Fetches every department and reconciles the assigned list in place. Assigned entries that
     * still exist get the current fullName and upIds. Entries missing from the full list are
     * dropped.
     */
    fun loadAllDepartments() {
        view!!.showSaving()
        val userApi = Router.getService(UserApi::class.java, "/singleton", mContext)
        // For example, if A and B are assigned and the full list contains only A, then B is
        // removed and A's name becomes A's fullName. The iterator's remove avoids
        // ConcurrentModificationException while deleting during the loop.
        userApi.freeAllDepartmentList
                .map<PermissionUsersByDepartment> { list: List<Department> ->
                    // Refresh the names of the assigned departments and drop the ones that no longer exist
                    val iterator = mPermissionUsersByDepartment.departments.iterator()
                    while (iterator.hasNext()) {
                        val assignedDepartment = iterator.next()
                        var find = false
                        for (i in list.indices) {
                            val department = list[i]
                            if ((assignedDepartment.id == department.id)) {
                                find = true
                                assignedDepartment.name = department.fullName
                                assignedDepartment.up_ids = department.upIds
                                break
                            }
                        }
                        if (!find) {
                            iterator.remove()
                        }
                    }
                    // The same shared object is returned after being changed, so
                    // mPermissionUsersByDepartment already holds the reconciled list before the
                    // view is updated.
                    mPermissionUsersByDepartment
                }
                .compose(SchedulerTransformer())
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .doFinally { view!!.hideSaving() }
                .subscribe({ data: PermissionUsersByDepartment -> view!!.showDepartments(data.departments) }, { it.printStackTrace() })
    }

    fun refresh() {
        loadPermissionGroup(true)
    }
}
