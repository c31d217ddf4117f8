/*
 * Fronts UserApi and the local department, staff, role and join DAOs, and exposes both as RxJava
 * streams. Most methods pass a request straight through to UserApi. Department and
 * unassigned-staff lists go through NetworkBoundResource subclasses that load a local copy, fetch
 * when that copy is empty, check the server's revision, and save the result. Revision values kept
 * in SessionManager or StaffPreference are sent with each request. An unchanged revision makes
 * processResponse throw DepartmentUpToDateException to stop the save, and an empty local copy
 * resets the stored revision to "". Worker list calls also copy each page they receive into
 * SimpleWorkerInfoDao.
 */
package com.privovio.user.api

import com.zchu.rxcache.CacheTarget
import com.zchu.rxcache.RxCache
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import app.data.dao.DepartmentDao
import app.data.dao.JoinDepartmentWithStaffDao
import app.data.dao.JoinRoleWithStaffDao
import app.data.dao.RoleDao
import app.data.dao.SimpleWorkerInfoDao
import app.data.dao.StaffInfoDao
import app.data.resource.NetworkBoundResource
import app.data.resource.Resource
import com.google.gson.Gson
import com.privovio.basebusiness.api.DepartmentUpToDateException
import com.privovio.basebusiness.preferences.AppPreferences
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.helpers.PinyinConverter
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.rxjava.SuccessCheckTransformer
import com.privovio.data.models.IdsParam
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.JsonResultWithRevision
import com.privovio.data.models.account.AddUserParam
import com.privovio.data.models.account.AddUserResult
import com.privovio.data.models.account.SendActiveEmailParam
import com.privovio.data.models.device.UserDeviceBean
import com.privovio.data.models.permission.UpdateDepartmentInfoParams
import com.privovio.data.models.user.CompanyWorkerInfo
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.DepartmentMemberParams
import com.privovio.data.models.user.DepartmentWithRevision
import com.privovio.data.models.user.InviteUserParam
import com.privovio.data.models.user.JoinDepartmentWithStaff
import com.privovio.data.models.user.JoinRoleWithStaff
import com.privovio.data.models.user.Role
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.data.models.user.StaffInfo
import com.privovio.data.models.user.UpdateUserInfoParam
import com.privovio.data.models.user.UpdateUserSiteParam
import com.privovio.data.models.user.UserDepartAndRole
import com.privovio.data.models.user.UserGroupParam
import com.privovio.data.models.user.UserLifecycleOperationParam
import com.privovio.data.models.user.UserLifecycleOperationResult
import com.privovio.data.models.user.UserMfaInfoModel
import com.privovio.data.models.user.UserMfaInfoParam
import com.privovio.data.models.user.UserPlanLimit
import com.privovio.data.models.user.UserTags
import com.privovio.data.models.user.UserTagsParam
import com.privovio.data.models.user.WorkerData
import com.privovio.user.factory.business.PrivilegeValidator
import com.privovio.user.factory.context.StaffCache
import com.privovio.user.factory.context.StaffPreference
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.BiFunction
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.NoSuchElementException
import javax.inject.Inject

class UserRepository {

    /**
     * Every dependency is field-injected. Reading a lateinit field before injection has run throws
     * UninitializedPropertyAccessException, so no method may be called on an instance that has not
     * been injected.
     */
    @Inject
    lateinit var locationPreference: LocationPreferences
    @Inject
    lateinit var accountManager: SessionManager
    @Inject
    lateinit var api: UserApi
    /**
     * Decides whether getDepartmentWorkers also refreshes unassigned staff, and which departments
     * the current user may edit in getFirstAccessibleDepartment.
     */
    @Inject
    lateinit var privilegeValidator: PrivilegeValidator
    @Inject
    lateinit var joinDepartmentWithStaffDao: JoinDepartmentWithStaffDao
    @Inject
    lateinit var joinRoleWithStaffDao: JoinRoleWithStaffDao
    @Inject
    lateinit var simpleWorkerInfoDao: SimpleWorkerInfoDao
    @Inject
    lateinit var staffDao: StaffInfoDao
    @Inject
    lateinit var roleDao: RoleDao
    @Inject
    lateinit var departmentDao: DepartmentDao
    /**
     * Holds the revision of the free department list, which is separate from the department
     * revision kept by accountManager.
     */
    @Inject
    lateinit var staffPreference: StaffPreference
    @Inject
    @JvmField
    var gson: Gson? = null
    @Inject
    lateinit var appPreference: AppPreferences
    @Inject
    lateinit var staffCache: StaffCache

    fun getMfaInfo(): Observable<JsonResult<UserMfaInfoModel>> {
        return api.getMfaCompanySettings()
    }

    fun getWorkerMfaInfo(workerId: String): Observable<JsonResult<UserMfaInfoModel>> {
        return api.getUserMfaFactors(workerId)
    }

    fun getPlanLimitContent(key: String): Observable<JsonResult<UserPlanLimit>> {
        return api.getPlanLimitContent(key)
    }

    fun getWorkerData(workId: String): Observable<JsonResult<List<WorkerData>>> {
        return api.getWorkerDoorData(workId)
    }

    fun inviteUser(@retrofit2.http.Body param: InviteUserParam): Observable<JsonResult<Void>> {
        return api.inviteUser(param)
    }

    fun updateUserInfo(workerId: String, userInfo: UpdateUserInfoParam): Observable<JsonResult<Void>> {
        return api.updateWorkerInfo(workerId, userInfo)
    }

    fun updateUserGroup(param: UserGroupParam): Observable<JsonResult<Void>> {
        return api.batchMoveDepartmentMembers(param)
    }

    fun updateUserTags(userId: String, param: UserTagsParam): Observable<JsonResult<Void>> {
        return api.updateUserTags(userId, param)
    }

    fun searchUserTags(keyword: String): Observable<JsonResult<List<UserTags>>> {
        return api.getUserTags(keyword)
    }

    fun addUser(params: AddUserParam): Observable<JsonResult<AddUserResult>> {
        return api.addUserToCompany(params)
    }

    fun updateMfaInfo(param: UserMfaInfoParam): Observable<JsonResult<Void>> {
        return api.updateUserMfaInfo(param)
    }

    fun addDepartment(department: Department): Observable<JsonResult<Department>> {
        return api.addDepartment(department)
    }

    fun sendActiveEmail(param: SendActiveEmailParam): Observable<JsonResult<Any?>> {
        return api.sendActiveEmail(param)
    }

    fun getUserDevices(userId: String): Observable<JsonResult<List<UserDeviceBean>>> {
        return api.getUserDevices(userId)
    }

    fun getCompanyWorkerInfo(workerId: String): Observable<JsonResult<CompanyWorkerInfo>> {
        return api.getWorkerInfo(workerId)
    }

    /**
     * Changes only the local row. An empty id returns at once, and an id with no stored department
     * does nothing.
     */
    fun clearDepartmentLeader(departmentId: String) {
        if (TextUtils.isEmpty(departmentId)) return
        val department = departmentDao.findById(departmentId)
        if (department != null) {
            department.leaderWorkerId = ""
            departmentDao.update(department)
        }
    }

    /**
     * The operation string is passed on unchanged and becomes the last path segment of the bulk
     * lifecycle URL.
     */
    fun operateUserLifecycle(
        operation: String,
        param: UserLifecycleOperationParam
    ): Observable<JsonResult<UserLifecycleOperationResult>> {
        return api.performLifecycleOperation(operation, param)
    }

    /**
     * The cache key joins the API domain, the profile domain and a fixed suffix. Each account and
     * server combination therefore reads and writes its own cached list.
     */
    fun getFreeAllDepartments(): Observable<Resource<List<Department>?>> {
        val cacheKey = appPreference.apiDomain + accountManager.profile?.domain + "getFreeAllDepartmentList"
        return object : NetworkBoundResource<List<Department>?, JsonResult<DepartmentWithRevision>>() {
            /**
             * Read once in init, when the anonymous object is built, so every call to
             * getFreeAllDepartments works from the revision stored at that moment.
             */
            private val departmentRevision: String?
            override fun createCall(): Observable<JsonResult<DepartmentWithRevision>> {
                return api.getAllFreeDepartments(departmentRevision)
                    .compose(SuccessCheckTransformer())
            }

            /**
             * Takes the server list only when a stored revision exists and differs from the
             * returned one. For example, stored "7" and returned "8" saves "8" and returns the new
             * list, while stored "8" and returned "8" falls back to the cached list without
             * throwing.
             */
            override fun processResponse(data: JsonResult<DepartmentWithRevision>?): List<Department>? {
                if (departmentRevision != null && departmentRevision != data?.data?.revision) {
                    staffPreference.department = data?.data?.revision
                    return data?.data?.data
                } else {
                    return loadFromDb()
                }
            }

            /**
             * Reads the list from RxCache using the key built above and the Type from
             * DepartmentListTypeToken. That Type tells the cache which generic list type to
             * rebuild.
             */
            override fun loadFromDb(): List<Department>? {
                return RxCache.getDefault().load<List<Department>>(cacheKey, DepartmentListTypeToken().type)
            }

            /**
             * A fetch happens only when the cache is empty or missing. The stored revision is then
             * cleared to "", but departmentRevision for this call was already captured.
             */
            override fun shouldFetch(data: List<Department>?): Boolean {
                val empty = data == null || data.isEmpty()
                if (empty) {
                    staffPreference.department = ""
                }
                return empty
            }

            /**
             * Writes to both the memory and disk cache under the same per-account key that
             * loadFromDb reads.
             */
            override fun saveCallResult(data: List<Department>?) {
                RxCache.getDefault().save(cacheKey, data, CacheTarget.MemoryAndDisk)
            }

            /**
             * Runs after the class's property declarations, and captures
             * staffPreference.department as the revision this request sends and compares against.
             */
            init {
                departmentRevision = staffPreference.department
            }
        }.asObservable()
    }

    fun searchSimpleWorkerPage(
        role: String?,
        site: Int?,
        page: Int?,
        onlyUnassigned: Boolean?,
        keyword: String?,
        status: Boolean?,
        hidePermissionLabel: Boolean?,
        order: String?
    ): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        return api.searchSimpleWorkersWithFilters(role, site, page, onlyUnassigned, keyword, status, hidePermissionLabel, order)
    }

    /**
     * Built on getFreeAllDepartments, so it shares that method's cache key, fetch rule and
     * revision check; each emitted Resource is passed through DepartmentNameFilter with the query.
     */
    fun searchFreeDepartments(query: String): Observable<List<Department>> {
        return getFreeAllDepartments().map(DepartmentNameFilter(query))
    }

    fun moveWorkerToDepartment(workerId: String, departmentId: String): Observable<JsonResult<Void>> {
        return api.removeDepartmentMember(workerId, departmentId)
    }

    /**
     * Unlike getDepartments, there is no revision check. The server is called only when the cached
     * list is empty, and flat is sent as include_member.
     */
    fun getCurrentUserDepartments(flat: Boolean): Observable<Resource<List<Department>?>> {
        val key = appPreference.apiDomain + accountManager.profile?.domain + "getCurrentUserAllDepartmentList"
        return object : NetworkBoundResource<List<Department>?, JsonResult<List<Department>>>() {
            override fun createCall(): Observable<JsonResult<List<Department>>> {
                return api.getDepartments(flat)
                    .compose(SuccessCheckTransformer())
            }

            override fun processResponse(data: JsonResult<List<Department>>?): List<Department>? {
                return data?.data
            }

            override fun loadFromDb(): List<Department>? {
                return RxCache.getDefault().load<List<Department>>(key, DepartmentListToken().type)
            }

            override fun shouldFetch(data: List<Department>?): Boolean {
                return data == null || data.isEmpty()
            }

            override fun saveCallResult(data: List<Department>?) {
                RxCache.getDefault().save(key, data, CacheTarget.MemoryAndDisk)
            }
        }.asObservable()
    }


    /**
     * The stored staff (as getDepartmentWorkers lists them, all departments), kept to those of the
     * given status when one is given (the user list screens by status).
     */
    fun getSimpleWorkers(status: String?, force: Boolean, includeSub: Boolean? = true): Observable<Resource<List<SimpleWorkerInfo>>> {
        // An empty or null status passes each Resource through unchanged, keeping its state. Any
        // other status wraps the exactly matching items in a new success Resource, so even a
        // loading emission from upstream arrives as a success.
        return getDepartmentWorkers(null, force, includeSub).map { resource ->
            if (status.isNullOrEmpty()) resource
            else Resource.success(resource.data?.filter { it.status == status } ?: emptyList())
        }
    }

    /**
     * includeUnassigned picks the refresh. true reloads the department tree, first loading
     * unassigned staff if the validator allows expiring any password. null and false both skip the
     * network and only read the local tables.
     */
    fun getDepartmentWorkers(
        departmentId: String?,
        forceRefresh: Boolean,
        includeUnassigned: Boolean? = false,
    ): Observable<Resource<List<SimpleWorkerInfo>>> {
        val requestApiObservable: Observable<Resource<List<Department>>>? = when (includeUnassigned) {
            null -> null
            true -> {
                if (privilegeValidator.canExpireAnyPassword())
                    // For each emission of getDepartmentStaff a new getDepartments call is
                    // started, so the department refresh always follows the staff request.
                    getDepartmentStaff("", forceRefresh).flatMap { getDepartments(true, true, true) }
                else
                    getDepartments(true, true, true)
            }
            else -> Observable.just(Resource.success(ArrayList()))
        }
        // The map reruns on every upstream emission, reading the staff tables again, so callers
        // can receive several successive results for one subscription.
        return (requestApiObservable ?: Observable.just(Resource.success(ArrayList())))
            .map {
                // An empty or null departmentId lists all stored staff; otherwise only that
                // department's members. Both lists are sorted by sortStaffByName before
                // conversion.
                val all: List<StaffInfo> = if (departmentId.isNullOrEmpty()) {
                    sortStaffByName(staffDao.queryAll())
                } else {
                    sortStaffByName(staffDao.queryByDepartment(departmentId))
                }
                val resultList = ArrayList<SimpleWorkerInfo>(all.size)
                for (info in all) {
                    // Status falls back from status to userStatus to "", the second argument is
                    // always null, and avatar fills both image arguments. The same mapping is used
                    // in getDepartmentStaff and getDepartments.
                    resultList.add(
                        SimpleWorkerInfo(
                            info.id,
                            null,
                            info.status ?: info.userStatus ?: "",
                            info.avatar,
                            info.avatar,
                            info.email,
                            info.firstName,
                            info.lastName,
                            info.display_name,
                            info.name,
                            info.isSiteAdmin,
                            info.isSuperAdmin,
                            info.isOwner,
                            info.whatIDo,
                            info.isHidePwdOpt
                        )
                    )
                }
                Resource.success(resultList)
            }
    }

    /**
     * Matches with SQL LIKE patterns that wrap each term in %. isCode chooses the code queries
     * over the name queries.
     */
    private fun searchStaffFiltered(keyword: String, isCode: Boolean): Observable<List<StaffInfo>> {
        val code = "%$keyword%"
        return Observable.create(ObservableOnSubscribe<List<StaffInfo>> { emitter ->
            // 关键字含一个空格时按两段分别匹配
            val keywords = keyword.split(" ")
            // Exactly one space splits the keyword into two terms matched separately: "Ann Lee"
            // queries "%Ann%" and "%Lee%". "a b c" gives three parts and is searched whole as "%a
            // b c%", and " Ann" gives "" and "Ann", so its first pattern is "%%".
            val staffInfos = if (keywords.size == 2) {
                if (isCode) {
                    sortStaffByName(staffDao.searchByCodeParts("%${keywords[0]}%", "%${keywords[1]}%"))
                } else {
                    sortStaffByName(staffDao.searchByNameParts("%${keywords[0]}%", "%${keywords[1]}%"))
                }
            } else if (isCode) {
                sortStaffByName(staffDao.searchByCode(code))
            } else {
                sortStaffByName(staffDao.searchByName(code))
            }
            // Emits one list and does not signal completion. Consumers such as the zip in
            // searchStaffAndDepartments rely only on that single emission.
            emitter.onNext(staffInfos)
        }).flatMap { staffInfos ->
            Observable.just(staffInfos)
        }
    }

    private fun searchStaff(keyword: String): Observable<List<StaffInfo>> {
        return searchStaffFiltered(keyword, false)
    }


    fun getDepartment(departmentId: String?): Department? {
        return if (departmentId.isNullOrEmpty()) null else departmentDao.findById(departmentId)
    }

    fun <T : UserDepartAndRole> getDepartmentAndRoleTransformer(getDepartments: Boolean, getRoles: Boolean): ObservableTransformer<Resource<List<T>>, Resource<List<T>>> {
        @Suppress("UNCHECKED_CAST")
        return ResourceTransformer(this, getDepartments, getRoles) as ObservableTransformer<Resource<List<T>>, Resource<List<T>>>
    }

    /**
     * Fills departments and roles into each item in place and returns the same list. A null input
     * returns a new empty list, and an empty input is returned unchanged.
     */
    fun <T : UserDepartAndRole> attachDepartmentsAndRoles(getDepartments: Boolean, getRoles: Boolean, staffInfos: List<T>?): List<T> {
        if (staffInfos == null) {
            return ArrayList()
        }

        // Items are keyed by linkId. When two items share a linkId, only the later one is found
        // through the map and receives departments and roles.
        val staffMap: MutableMap<String?, T> = LinkedHashMap()
        for (staffInfo in staffInfos) {
            staffMap[staffInfo.linkId] = staffInfo
        }

        if (staffMap.isEmpty()) {
            return staffInfos
        }

        if (getDepartments) {
            val joins = joinDepartmentWithStaffDao.queryAll()
            val departments = departmentDao.queryAll()
            val departmentMap: MutableMap<String?, Department> = LinkedHashMap()
            for (d in departments) {
                departmentMap[d.id] = d
            }
            // Join rows are matched on their staffId against linkId. A join whose staff or
            // department is not in the maps is skipped, so orphaned rows add nothing.
            for (jdws in joins) {
                staffMap[jdws.staffId]?.let {
                    departmentMap[jdws.departmentId]?.let { department -> it.addDepartment(department) }
                }
            }
        }

        if (getRoles) {
            val roles = roleDao.queryAll()
            val roleMap: MutableMap<String?, Role> = LinkedHashMap()
            for (r in roles) {
                roleMap[r.id] = r
            }
            // Roles are attached the same way as departments, with unmatched join rows skipped.
            for (jrws in joinRoleWithStaffDao.queryAll()) {
                staffMap[jrws.staffId]?.let {
                    roleMap[jrws.roleId]?.let { role -> it.addRole(role) }
                }
        }
        }

        return staffInfos
    }


    /**
     * Loads staff with no department as one page of size Int.MAX_VALUE. fetchAll is sent as
     * include_deprovisioned, and the local copy is the staff rows tagged "-1".
     */
    fun getDepartmentStaff(departmentId: String, isAlwaysRefresh: Boolean, fetchAll: Boolean? = true): Observable<Resource<List<StaffInfo>>> {
        return object : NetworkBoundResource<List<StaffInfo>, JsonResultWithRevision<List<StaffInfo>>>() {
            private var organizationRevision //用户信息版本号，上一次的
                    : String?

            override fun createCall(): Observable<JsonResultWithRevision<List<StaffInfo>>> {
                return api.getUnassignedStaff(organizationRevision, Int.MAX_VALUE, 1, departmentId, fetchAll)
                    .compose(SuccessCheckTransformer<JsonResultWithRevision<List<StaffInfo>>>())
            }

            override fun isLoadingSuppressed(): Boolean = isAlwaysRefresh

            override fun processResponse(data: JsonResultWithRevision<List<StaffInfo>>?): List<StaffInfo>? {
                // A null stored revision, or one equal to the server's, aborts with
                // DepartmentUpToDateException so nothing is saved. After an empty local read the
                // revision is "", so any returned revision such as "r5" is accepted.
                if (organizationRevision == null || organizationRevision == data?.organization_revision) {
                    throw DepartmentUpToDateException()
                    //服务器数据没有更新，抛一个异常，中止调用。
                }
                accountManager.organizationRevision = data?.organization_revision
                // sortStaffByName sorts the list in place, which is why returning data.data
                // afterwards yields the sorted order.
                data?.data?.let { list -> sortStaffByName(list) }
                return data?.data
            }

            override fun loadFromDb(): List<StaffInfo>? {
                return sortStaffByName(staffDao.queryByDepartmentTag("-1"))
            }

            /**
             * Only an empty local list triggers a fetch. Resetting both the field and the session
             * copy to "" makes the next processResponse accept whatever revision the server
             * returns.
             */
            override fun shouldFetch(data: List<StaffInfo>?): Boolean {
                if (data == null || data.isEmpty()) {
                    organizationRevision = ""
                    accountManager.organizationRevision = ""
                    return true
                }
                return false
            }

            /**
             * Calls staffDao.deleteById("-1") first, then writes each staff with departmentTag
             * "-1", the same tag loadFromDb queries, and mirrors each one into
             * SimpleWorkerInfoDao.
             */
            override fun saveCallResult(data: List<StaffInfo>) {
                staffDao.deleteById("-1")
                for (staffInfo in data) {
                    staffInfo.departmentTag = "-1"
                    staffInfo.updateHidOpt()
                    staffDao.updateStaff(staffInfo)
                    val sw = SimpleWorkerInfo(
                        staffInfo.id,
                        null,
                        staffInfo.status ?: staffInfo.userStatus ?: "",
                        staffInfo.avatar,
                        staffInfo.avatar,
                        staffInfo.email,
                        staffInfo.firstName,
                        staffInfo.lastName,
                        staffInfo.display_name,
                        staffInfo.name,
                        staffInfo.isSiteAdmin,
                        staffInfo.isSuperAdmin,
                        staffInfo.isOwner,
                        staffInfo.whatIDo,
                        staffInfo.isHidePwdOpt
                    )
                    simpleWorkerInfoDao.updateWorker(sw)
                }
            }

            /**
             * The starting revision is read from accountManager.refreshToken when the object is
             * built.
             */
            init {
                organizationRevision = accountManager.refreshToken
            }
        }.asObservable()
    }

    /**
     * The department for the checked building is preferred when the user can edit its site.
     * Otherwise the first department in queryAll order that passes canEditGroup is used, and with
     * none the Single fails with NoSuchElementException.
     */
    fun getFirstAccessibleDepartment(): Single<Department> {
        return Single.create<Department> { emitter ->
            //优先使用当前building对应的部门，无权限时查找其他可访问的部门。
            val building = locationPreference.checkedBuildingId
            val department = if (building.isNullOrEmpty()) null else departmentDao.findById(
                building
            )
            // A null siteId is checked as "".
            if (department != null && privilegeValidator.canEditGroup(department.siteId ?: "")) {
                emitter.onSuccess(department)
                return@create
            }
            for (d in departmentDao.queryAll()) {
                if (privilegeValidator.canEditGroup(d.siteId ?: "")) {
                    emitter.onSuccess(d)
                    return@create
                }
            }
            emitter.onError(NoSuchElementException())
        }
    }

    /**
     * Fails with NoSuchElementException when no department row matches the checked building id.
     */
    fun getCheckedDepartment(): Single<Department> {
        return Single.create(SingleOnSubscribe { emitter: SingleEmitter<Department> ->
            val department =
                departmentDao.findById(locationPreference.checkedBuildingId)
            if (department != null) {
                emitter.onSuccess(department)
            } else {
                emitter.onError(NoSuchElementException())
            }
        })
    }

    fun updateDepartmentMembers(params: DepartmentMemberParams): Observable<JsonResult<Void>> {
        return api.batchUpdateDepartmentMembers(params)
    }

    fun removeStaffFromDepartment(
        department: Department,
        staffInfo: StaffInfo,
        isDeleteDepartment: Boolean
    ) {
        joinDepartmentWithStaffDao.bindStaff(department.id, staffInfo.id)
        // The leader is cleared only on the local row and only when isDeleteDepartment is true.
        if (isDeleteDepartment) {
            department.leaderWorkerId = ""
            departmentDao.update(department)
        }
    }

    /**
     * A null department writes nothing. Repeated ids keep only their first occurrence, so
     * ["a","b","a"] inserts joins for a and b, and a null or empty list leads to insertAll with an
     * empty list.
     */
    fun bindDepartmentMembers(department: Department?, staffIdList: ArrayList<String>?) {
        val ids: ArrayList<String> = ArrayList<String>()
        if (department != null) {
            val joinList: ArrayList<JoinDepartmentWithStaff> = ArrayList<JoinDepartmentWithStaff>()
            if (staffIdList != null && !staffIdList.isEmpty()) {
                for (id in staffIdList) {
                    val jdws = JoinDepartmentWithStaff(department.id, id)
                    if (!ids.contains(id)) {
                        ids.add(id)
                        joinList.add(jdws)
                    }
                }
            }
            joinDepartmentWithStaffDao.insertAll(joinList)
        }
    }


    /**
     * Always asks for a refresh and leaves fetchAll at its default of false.
     */
    fun getDepartments(flat: Boolean): Observable<Resource<List<Department>>> {
        return getDepartments(flat, true)
    }

    /**
     * Sorts the given list in place and returns that same instance. Each comparison converts both
     * display names to pinyin and places names that begin with an ASCII letter ahead of all
     * others.
     */
    fun sortStaffByName(data: List<StaffInfo>): List<StaffInfo> {
        Collections.sort(data as MutableList<StaffInfo>) { staff1, staff2 ->
            val name1: String = PinyinConverter.toPinyin(staff1.getShowName())
            val name2: String = PinyinConverter.toPinyin(staff2.getShowName())
            when {
                isAlphaWord(firstLetter(name1)) && !isAlphaWord(firstLetter(name2)) -> -1
                !isAlphaWord(firstLetter(name1)) && isAlphaWord(firstLetter(name2)) -> 1
                else -> {
                    // Both or neither start with a letter, so String.compareTo decides
                    // case-sensitively: "Zed" sorts before "amy" because 'Z' is 90 and 'a' is 97.
                    // Empty names count as non-letters and sort after "bob".
                    name1.compareTo(name2)
                }
            }
        }
        return data

    }


    /**
     * Returns the first UTF-16 character as a string, or null for a null or empty input.
     */
    private fun firstLetter(str: String?): String? {
        return if (str.isNullOrEmpty()) {
            null
        } else {
            str.substring(0, 1)
        }
    }

    private fun isAlphaWord(letter: String?): Boolean {
        // Only ASCII letters match, and a null letter counts as false.
        return letter?.matches(Regex("[a-zA-Z]+")) ?: false
    }

    /**
     * Zips the name search with the departments whose names contain the key ignoring case. The
     * Pair holds the departments first, the reverse of the zip's argument order.
     */
    fun searchStaffAndDepartments(key: String): Observable<Pair<List<Department>, List<StaffInfo>>> {
        val staffObservable = searchStaff(key)
        val code = "%$key%"
        val departObservable = Observable.create(ObservableOnSubscribe<List<Department>> { emitter ->
            emitter.onNext(departmentDao.queryAll().filter { it.name.contains(key, ignoreCase = true) })
        })
        return Observable.zip(
            staffObservable,
            departObservable,
            BiFunction<List<StaffInfo>, List<Department>, Pair<List<Department>, List<StaffInfo>>> { staffList, departList ->
                Pair(
                    departList,
                    staffList
                )
            }
        )
    }

    fun setWorkerDepartments(
        ids: IdsParam,
        workerId: String,
        companyId: String
    ): Observable<JsonResult<Void>> {
        return api.updateMemberDepartments(ids, workerId, companyId)
    }

    fun updateDepartmentInfo(department: UpdateDepartmentInfoParams): Observable<JsonResult<Void>> {
        return api.updateDepartmentInfo(department)
    }

    /**
     * Changes only the local parent id. An empty id or an unknown department does nothing.
     */
    fun updateDepartmentParent(departmentId: String, upId: String) {
        if (TextUtils.isEmpty(departmentId)) return
        val department = departmentDao.findById(departmentId)
        if (department != null) {
            department.upId = upId
            departmentDao.update(department)
        }
    }

    /** The department tree (getDepartments, not flat), refreshed from the server when asked. */
    fun loadDepartments(alwaysRefresh: Boolean, fetchAll: Boolean): Observable<Resource<List<Department>>> {
        return getDepartments(false, alwaysRefresh, fetchAll)
    }

    /** One page of a department's members, as the server lists them. */
    fun getDepartmentMembers(departmentId: String, page: Int, pageSize: Int): Observable<JsonPageResult<List<StaffInfo>>> {
        return api.getDepartmentMember(departmentId, page, pageSize)
    }

    fun updateWorkerSite(param: UpdateUserSiteParam): Observable<JsonResult<Void>> {
        return api.updateUserSite(param)
    }

    /**
     * The core department sync. It reads the whole tree with members, compares the revision held
     * by accountManager, and on change rebuilds the department, staff, role and join tables.
     */
    fun getDepartments(flat: Boolean, alwaysRefresh: Boolean, fetchAll: Boolean? = false): Observable<Resource<List<Department>>> {
        return object : NetworkBoundResource<List<Department>, JsonResult<DepartmentWithRevision>>() {
            /**
             * Captured once when the object is built, from the revision the session held at that
             * moment.
             */
            private val departmentRevision = accountManager.departmentRevisionValue

            override fun isAlwaysRefresh(): Boolean {
                return alwaysRefresh
            }

            override fun isLoadingSuppressed(): Boolean = flat

            override fun createCall(): Observable<JsonResult<DepartmentWithRevision>> {
                return api.getAllDepartments(departmentRevision, fetchAll)
                    .compose(SuccessCheckTransformer())
            }

            override fun processResponse(data: JsonResult<DepartmentWithRevision>?): List<Department>? {
                // A null revision or one equal to the server's throws DepartmentUpToDateException
                // so saveCallResult is skipped. Stored "12" with returned "12" throws, while
                // stored "" with returned "13" continues and saves "13".
                if (departmentRevision == null || departmentRevision == data?.data?.revision) {
                    throw DepartmentUpToDateException()
                    //服务器数据没有更新，抛一个异常，中止调用。
                }
                //服务器数据有更新，发车
                accountManager.setDepartmentRevision(data?.data?.revision)
                if (data != null && data?.data != null && data?.data?.data != null) {
                    for (department in data?.data?.data!!) {
                        // Sorts each department's member list in place; assigning it back keeps
                        // the same list object.
                        department?.members?.let {
                            sortStaffByName(it)
                            department.members = it
                        }
                    }
                }
                return data?.data?.data
            }

            /**
             * Rebuilds the tree from local tables, giving each department its members from
             * staffDao, sorted by name.
             */
            override fun loadFromDb(): List<Department>? {
                val departments = departmentDao.queryAll()
                for (currentDepartment in departments) {
                    val members = staffDao.queryByDepartment(currentDepartment.id)
                    sortStaffByName(members)
                    currentDepartment.members = members
                }
                return departments
            }

            /**
             * Only an empty local tree fetches. Setting the session revision to "" affects later
             * calls only, since departmentRevision was already read.
             */
            override fun shouldFetch(data: List<Department>?): Boolean {
                val empty = data == null || data.isEmpty()
                if (empty) {
                    accountManager.setDepartmentRevision("")
                }
                return empty
            }

            /**
             * Departments are replaced first, then staff, roles and role joins are cleared before
             * the new rows are collected from every department's members.
             */
            override fun saveCallResult(data: List<Department>) {
                departmentDao.deleteAll()
                for (department in data) {
                    departmentDao.insert(department)
                }
                val staffInfos: MutableList<StaffInfo> = ArrayList<StaffInfo>()
                val roleMap: MutableMap<String?, Role> = HashMap()
                staffDao.deleteAll()
                roleDao.deleteAll()
                joinRoleWithStaffDao.deleteAll()
                val joinDepartmentWithStaffs: MutableList<JoinDepartmentWithStaff> = ArrayList<JoinDepartmentWithStaff>()
                val joinRoleWithStaffs: MutableList<JoinRoleWithStaff> = ArrayList<JoinRoleWithStaff>()
                for (department in data) {
                    if (department.members != null) {
                        for (staffInfo in department.members!!) {
                            staffInfo.updateHidOpt() //在这里要更新hidePassword
                            joinDepartmentWithStaffs.add(JoinDepartmentWithStaff(department.id, staffInfo.id))
                            // A staff member in several departments gets one join per department
                            // but is stored once. For example, s1 in departments A and B yields
                            // joins (A,s1) and (B,s1) and one StaffInfo, with duplicates decided
                            // by StaffInfo equality.
                            if (!staffInfos.contains(staffInfo)) {
                                staffInfos.add(staffInfo)
                            }
                            staffInfo.roles?.let {
                                for (role in it) {
                                    joinRoleWithStaffs.add(JoinRoleWithStaff(role.id, staffInfo.id))
                                    // Roles are deduplicated by id and the first one seen is kept,
                                    // while every staff-role pair still gets its own join.
                                    if (!roleMap.containsKey(role.id)) {
                                        roleMap[role.id] = role
                                    }
                                }
                            }

                        }
                    }
                }
                Log.d("Debug-UserRepository", "saveData: roleMap.size=${roleMap.size}, infoList.size=${staffInfos.size}" +
                        ",joinRoleWithStaffs.size=${joinRoleWithStaffs.size}, joinDepartmentWithStaffs.size=${joinDepartmentWithStaffs.size}")
                roleDao.insertAll(ArrayList<Role>(roleMap.values))
                staffDao.insertAll(staffInfos)
                joinRoleWithStaffDao.insertAll(joinRoleWithStaffs)
                // Department joins are cleared only now, just before the new set is inserted,
                // after the staff, roles and role joins are written.
                joinDepartmentWithStaffDao.clearAll()
                joinDepartmentWithStaffDao.insertAll(joinDepartmentWithStaffs)
                Log.d("Debug-UserRepository", "saveData: step joinDepartmentWithStaffDao insetAll done")
                // Every unique staff member is mirrored into SimpleWorkerInfoDao with the same
                // field mapping used in getDepartmentWorkers.
                val sws = ArrayList<SimpleWorkerInfo>(staffInfos.size)
                for (staffInfo in staffInfos) {
                    val sw = SimpleWorkerInfo(
                        staffInfo.id,
                        null,
                        staffInfo.status ?: staffInfo.userStatus ?: "",
                        staffInfo.avatar,
                        staffInfo.avatar,
                        staffInfo.email,
                        staffInfo.firstName,
                        staffInfo.lastName,
                        staffInfo.display_name,
                        staffInfo.name,
                        staffInfo.isSiteAdmin,
                        staffInfo.isSuperAdmin,
                        staffInfo.isOwner,
                        staffInfo.whatIDo,
                        staffInfo.isHidePwdOpt
                    )
                    sws.add(sw)
                }
                simpleWorkerInfoDao.insertAll(sws)
            }
        }.asObservable()
    }

    fun updateDepartment(department: Department) {
        departmentDao.update(department)
    }

    fun insertDepartment(department: Department) {
        departmentDao.insert(department)
    }

    /**
     * A null id is ignored.
     */
    fun deleteDepartmentById(departmentId: String?) {
        if (departmentId != null) {
            departmentDao.deleteById(departmentId)
        }
    }

    fun renameDepartment(departmentId: String, name: String): Observable<JsonResult<Department>> {
        return api.updateDepartmentName(departmentId, name)
    }

    /**
     * Members exclude staged and deprovisioned staff, and each keeps its attached departments and
     * roles. The emitted department also carries its child departments from queryByParent.
     */
    fun getDepartmentDetail(departmentId: String): Observable<Department> {
        return Observable.create { emitter ->
            try {
                val members = staffDao.queryByDepartment(departmentId)
                    .filter { !it.isStaged() && !it.isDeprovisioned() }
                val staffInfos = attachDepartmentsAndRoles(true, true, members)
                val department = departmentDao.findById(departmentId)
                // When no department row exists, nothing is emitted; only an exception inside the
                // block reaches onError.
                if (department != null) {
                    department.members = staffInfos
                    if (!TextUtils.isEmpty(department.upId)) {
                        // upName is the name of the department whose id equals this department's
                        // upId. It is set only when that department is found.
                        val upDepartment = departmentDao.findById(department.upId ?: "")
                        if (upDepartment != null) {
                            department.upName = upDepartment.name
                        }
                    }
                    department.lowerDepartment = departmentDao.queryByParent(department.id)
                    emitter.onNext(department)
                }
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Takes perPage before page, the reverse of getDepartmentMembers. Both end up in
     * UserApi.getDepartmentMember as (page, pageSize).
     */
    fun getDepartmentMember(departmentId: String, perPage: Int, page: Int): Observable<JsonPageResult<List<StaffInfo>>> {
        return api.getDepartmentMember(departmentId, page, perPage)
    }

    fun deleteWorker(workerId: String): Observable<JsonResult<Void>> {
        return api.deleteRoleWorker(workerId)
    }

    fun addDepartmentMembers(departmentId: String, param: IdsParam): Observable<JsonResult<Void>> {
        return api.deleteDepartmentMembers(departmentId, param)
    }

    fun getDepartmentCode(departmentId: String): Observable<JsonResult<String>> {
        return api.deleteDepartment(departmentId)
    }


    /**
     * A null or empty keyword returns every stored staff id. Otherwise the keyword is used as a
     * department id, and a null workerId becomes "" so the list keeps one entry per staff row.
     */
    fun getStaffIds(keyword: String?): Observable<List<String>> {
        return Observable.create<List<String>> { emitter ->
            val staffInfos: List<StaffInfo> = if (keyword.isNullOrEmpty()) {
                staffDao.queryAll()
            } else {
                staffDao.queryByDepartment(keyword)
            }
            val ids = ArrayList<String>(staffInfos.size)
            for (staffInfo in staffInfos) {
                ids.add(staffInfo.workerId ?: "")
            }
            emitter.onNext(ids)
        }
        }


    /**
     * Requests the whole result as page 1 with size Int.MAX_VALUE, trims the query, and sends
     * isLiveMode as is_assign and workerId as exclude_status. Each non-null page is also written
     * to SimpleWorkerInfoDao.
     */
    fun searchSimpleWorkersByScope(query: String, isLiveMode: Boolean, workerId: String?,
                                   sitesFilter: String?): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        return api.searchSimpleWorkersBySites(Int.MAX_VALUE, 1, query.trim(),
            isLiveMode, workerId, sitesFilter).doOnNext { sws -> sws.data?.let { simpleWorkerInfoDao.insertAll(it) } }
    }

    /**
     * Also caches each page it receives. Pages whose data is null pass through without touching
     * the DAO.
     */
    fun getSimpleWorkerList(perPage: Int, page: Int, isLiveMode: Boolean, tag: String?): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        return api.getSimpleWorkerList(perPage, page, isLiveMode, tag).doOnNext { sws -> sws.data?.let { simpleWorkerInfoDao.insertAll(it) } }
    }


    fun getSimpleWorkerListFiltered(perPage: Int, page: Int, isLiveMode: Boolean, tag: String?,
                                    sitesFilter: String?): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        return api.getSimpleWorkerListBySites(perPage, page, isLiveMode, tag, sitesFilter).doOnNext { sws -> sws.data?.let { simpleWorkerInfoDao.insertAll(it) } }
    }


    fun getSimpleWorkerListByMode(perPage: Int, page: Int, isLiveMode: Boolean, tag: String?,
                                  all: Boolean, perDepart: Boolean): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        // all is checked first, so all=true with perDepart=true takes the is_all request;
        // perDepart alone adds the site-id header, and neither uses the plain list.
        return when {
            all -> api.getSimpleWorkerList(perPage, page, isLiveMode, tag, all).doOnNext { sws -> sws.data?.let { simpleWorkerInfoDao.insertAll(it) } }
            perDepart -> api.getSimpleWorkerListWithSite(perPage, page, isLiveMode, tag).doOnNext { sws -> sws.data?.let { simpleWorkerInfoDao.insertAll(it) } }
            else -> api.getSimpleWorkerList(perPage, page, isLiveMode, tag).doOnNext { sws -> sws.data?.let { simpleWorkerInfoDao.insertAll(it) } }
        }
    }

    fun searchSimpleWorkersByMode(query: String, isLiveMode: Boolean, workerId: String?,
                                  all: Boolean, perDepart: Boolean): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        // Uses the same precedence as getSimpleWorkerListByMode: all first, then perDepart. Each
        // branch fetches every match in one page of size Int.MAX_VALUE and caches it.
        return when {
            all -> api.getAllSimpleWorkers(Int.MAX_VALUE, 1, query.trim(),
                isLiveMode, workerId, all).doOnNext { sws -> sws.data?.let { simpleWorkerInfoDao.insertAll(it) } }
            perDepart -> api.getAssignedSimpleWorkers(Int.MAX_VALUE, 1, query.trim(),
                isLiveMode, workerId).doOnNext { sws -> sws.data?.let { simpleWorkerInfoDao.insertAll(it) } }
            else -> api.searchSimpleWorkers(Int.MAX_VALUE, 1, query.trim(),
                isLiveMode, workerId).doOnNext { sws -> sws.data?.let { simpleWorkerInfoDao.insertAll(it) } }
        }
    }

    fun searchSimpleWorkers(query: String, workerId: String?): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        // workerId is sent as the status filter. A null becomes "", so the status parameter is
        // always present, even when empty.
        return api.getSimpleWorkersByStatus(Int.MAX_VALUE, 1, query.trim(), workerId ?: "").doOnNext { sws -> sws.data?.let { simpleWorkerInfoDao.insertAll(it) } }
    }

    fun searchSimpleWorkers(query: String, isLiveMode: Boolean, workerId: String?): Observable<JsonPageResult<List<SimpleWorkerInfo>>> {
        return api.searchSimpleWorkers(Int.MAX_VALUE, 1, query.trim(), isLiveMode, workerId).doOnNext { sws -> sws.data?.let { simpleWorkerInfoDao.insertAll(it) } }
    }

    /**
     * Returns the root department from departmentDao.findRoot, failing with NoSuchElementException
     * when the table has none.
     */
    fun getCurrentDepartment(): Single<Department> {
        return Single.create(SingleOnSubscribe { emitter: SingleEmitter<Department> ->
            val currentDepartment: Department? = departmentDao.findRoot()
            if (currentDepartment != null) {
                emitter.onSuccess(currentDepartment)
            } else {
                emitter.onError(NoSuchElementException())
            }
        })
    }

    /**
     * Sends the same request as updateWorkerSite.
     */
    fun updateUserSite(param: UpdateUserSiteParam): Observable<JsonResult<Void>> {
        return api.updateUserSite(param)
    }
}
