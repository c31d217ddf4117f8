/*
 * Implements the UserApi contract for other modules by delegating to UserRepository, which is
 * taken from the user Dagger component, and adds some overloads that are not in the interface.
 * Worker list and search calls are narrowed to privileged site ids only when the caller asks for
 * filtering and the session is a door-access-only account without full access. Department calls
 * unwrap Resource results into plain lists, and the fragment getters create user screens. All four
 * dependencies are fetched when the service is constructed, so the component must be obtainable
 * from the context at that point.
 */
package com.privovio.user.service

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.resources.BaseFragment
import app.data.resource.Resource
import app.user.UserApi
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.StaffInfo
import com.privovio.data.models.user.UpdateUserSiteParam
import com.privovio.data.models.user.UserPlanLimit
import com.privovio.data.models.user.WorkerData
import com.privovio.user.di.UserComponentProvider
import com.privovio.user.ui.UserMainFragment
import com.privovio.user.ui.add.AddUserFragment
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.Single

class UserDataService(val context: Context) : UserApi {

    /**
     * Each field makes its own getComponent call on UserComponentProvider during construction.
     */
    private val userPrivilegeValidator = UserComponentProvider.getComponent(context).getPrivilegeValidator()
    private val locationPreference = UserComponentProvider.getComponent(context).getLocationPreference()
    private val accountManager = UserComponentProvider.getComponent(context).getAccountManager()
    private val userRepository = UserComponentProvider.getComponent(context).getUserRepository()

    override fun getUserFragment(): BaseFragment {
        return UserMainFragment.create()
    }

    override fun getSimpleWorkerList(
        page: Int,
        pageSize: Int,
        flag: Boolean,
        keyword: String?,
        filter: Boolean
    ): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        // Scoping needs all three conditions: filter requested, a door-access-only account, and no
        // full access. For example, filter=true on a full-access account still takes the
        // unfiltered list.
        return if (filter && (accountManager.isDoorAccessOnlyUser() && !accountManager.hasFullAccess())) {
            userRepository.getSimpleWorkerListFiltered(
                page,
                pageSize,
                flag,
                keyword,
                userPrivilegeValidator.getPrivilegedSiteIds()
            )
        } else {
            userRepository.getSimpleWorkerList(page, pageSize, flag, keyword)
        }
    }

    /**
     * This overload is picked by its argument list; onlyUser and onlyManager are passed through
     * unchanged, and no privilege scoping is applied.
     */
    override fun getSimpleWorkerList(
        page: Int,
        pageSize: Int,
        flag: Boolean,
        keyword: String?,
        onlyUser: Boolean,
        onlyManager: Boolean
    ): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        return userRepository.getSimpleWorkerListByMode(
            page,
            pageSize,
            flag,
            keyword,
            onlyUser,
            onlyManager
        )
    }

    override fun searchSimpleWorkerList(
        query: String,
        flag: Boolean,
        keyword: String?,
        filter: Boolean
    ): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        // Same three-part condition as the paged list above; only the scoped search receives the
        // privileged site ids.
        return if (filter && (accountManager.isDoorAccessOnlyUser() && !accountManager.hasFullAccess())) {
            userRepository.searchSimpleWorkersByScope(
                query,
                flag,
                keyword,
                userPrivilegeValidator.getPrivilegedSiteIds()
            )
        } else {
            userRepository.searchSimpleWorkers(query, flag, keyword)
        }
    }

    override fun searchSimpleWorkerList(
        query: String,
        flag: Boolean,
        keyword: String?,
        onlyUser: Boolean,
        onlyManager: Boolean
    ): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        return userRepository.searchSimpleWorkersByMode(
            query,
            flag,
            keyword,
            onlyUser,
            onlyManager
        )
    }

    override fun getDepartmentMember(
        departmentId: String,
        page: Int,
        pageSize: Int
    ): Observable<JsonPageResult<List<StaffInfo>>> {
        return userRepository.getDepartmentMembers(departmentId, page, pageSize)
    }

    override fun getCurrentUserAllDepartmentList(refresh: Boolean): Observable<List<Department>> {
        // AllDepartmentsMapper turns each emitted Resource into its data list and emits an empty
        // list when the data is null.
        return userRepository.getCurrentUserDepartments(refresh).map(AllDepartmentsMapper)
    }

    override fun getFreeAllDepartmentList(): Observable<List<Department>> {
        // Null Resource data becomes an empty list, so subscribers never receive null.
        return userRepository.getFreeAllDepartments()
            .map(FreeDepartmentsMapper)
    }

    override fun getWorkerInfo(workId: String): Observable<JsonResult<CompanyWorkerInfo>> {
        return userRepository.getCompanyWorkerInfo(workId)
    }

    override fun getWorkerDataList(workId: String): Observable<JsonResult<List<WorkerData>>> {
        return userRepository.getWorkerData(workId)
    }

    override fun getAllDepartmentList(refresh: Boolean): Observable<Resource<List<Department>>> {
        // Passes true as the second loadDepartments flag; the public two-argument overload below
        // lets callers choose it.
        return userRepository.loadDepartments(refresh, true)
    }

    override fun getAddUserFragment(): DialogFragment {
        return AddUserFragment()
    }

    override fun searchDepartment(query: String): Observable<List<Department>> {
        return userRepository.searchFreeDepartments(query)
    }

    /**
     * Returns nothing, so callers cannot observe the outcome; a null department or member list is
     * handed to the repository as is.
     */
    override fun updateAddTeamMembers(department: Department?, members: ArrayList<String>?) {
        userRepository.bindDepartmentMembers(department, members)
    }

    override fun getSimpleWorkerIdList(status: String): Observable<List<String>> {
        return userRepository.getStaffIds(status)
    }

    override fun getPlanLimitContent(planId: String?): Observable<JsonResult<UserPlanLimit>> {
        // A null plan id is replaced before the repository call, which takes a non-null String.
        return userRepository.getPlanLimitContent(planId ?: "")
    }

    override fun updateUserSite(param: UpdateUserSiteParam): Observable<JsonResult<Void>> {
        return userRepository.updateWorkerSite(param)
    }

    /**
     * Not part of UserApi: the same unfiltered call as the filter=false path of the interface
     * overload.
     */
    fun getSimpleWorkerList(
        page: Int,
        pageSize: Int,
        flag: Boolean,
        keyword: String?
    ): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        return userRepository.getSimpleWorkerList(page, pageSize, flag, keyword)
    }

    override fun getSimpleWorkerList2(
        departmentId: String?,
        page: Int,
        size: Int,
        adminOnly: Boolean,
        filter: String?,
        isOwner: Boolean?,
        noPermission: Boolean?,
        useScope: Boolean?
    ): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        // useScope selects the site scope. Null means no scope, true means the privileged site
        // ids, and false means the checked building id from location preferences, which counts as
        // no scope when it is null or empty.
        val scopeBuildingId = when {
            useScope == null -> null
            useScope -> userPrivilegeValidator.getPrivilegedSiteIds()
            else -> locationPreference.checkedBuildingId.takeIf { !it.isNullOrEmpty() }
        }
        return userRepository.getSimpleWorkerListFiltered(size, page, adminOnly, filter, scopeBuildingId)
    }

    fun getTopDepartment(): Single<Department> {
        return userRepository.getCurrentDepartment()
    }

    /**
     * Unscoped search with no privilege check, unlike the interface overload that takes a filter
     * flag.
     */
    fun searchSimpleWorkerList(
        query: String,
        flag: Boolean,
        filter: String?
    ): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        return userRepository.searchSimpleWorkers(query, flag, filter)
    }

    fun getCurrentSiteDepartment(): Single<Department> {
        return userRepository.getCheckedDepartment()
    }

    /**
     * Exposes both loadDepartments flags; the interface version fixes the second one to true.
     */
    fun getAllDepartmentList(refresh: Boolean, flag: Boolean): Observable<Resource<List<Department>>> {
        return userRepository.loadDepartments(refresh, flag)
    }

    /**
     * Forwards type to createWithArg, while the no-argument getUserFragment uses create().
     */
    fun getUserFragment(type: Int): BaseFragment {
        return UserMainFragment.createWithArg(type)
    }

    /**
     * Stateless RxJava Function object reused on every map call; it replaces null Resource data
     * with an empty list.
     */
    private object FreeDepartmentsMapper : Function<Resource<List<Department>?>, List<Department>> {
        override fun apply(it: Resource<List<Department>?>): List<Department> {
            return it.data ?: listOf()
        }
    }

    /**
     * Same mapping as FreeDepartmentsMapper, applied to the current user's department stream.
     */
    private object AllDepartmentsMapper : Function<Resource<List<Department>?>, List<Department>> {
        override fun apply(it: Resource<List<Department>?>): List<Department> {
            return it.data ?: listOf()
        }
    }
}
