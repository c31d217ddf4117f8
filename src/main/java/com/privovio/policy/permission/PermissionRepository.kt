/*
 * Wraps the server's permission, schedule, holiday-group and door-policy endpoints as RxJava
 * Observables, and most methods hand their arguments straight to the injected PermissionApi. Four
 * list lookups (site-scoped and plain simple group lists, paged group details and holiday
 * calendars) go through a longer chain. Each first applies errorHandle, then RxCache's
 * transformObservable under a string key with a Gson TypeToken for the cached shape, then unwraps
 * the CacheResult with a small mapper object. getLatestScheduleDetail chains a list call into a
 * detail call. Every method needs api to be assigned first, and the two site-scoped list calls
 * also read locationPreference.
 */
package com.privovio.policy.permission

import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.policy.base.errorHandle
import com.privovio.data.models.Id
import com.privovio.data.models.JsonPageResult
import com.privovio.data.models.JsonResult
import com.privovio.data.models.UniqueId
import com.privovio.data.models.permission.AddOrUpdateHolidayGroupParam
import com.privovio.data.models.permission.AddOrUpdatePermissionGroupParam
import com.privovio.data.models.permission.AddOrUpdateScheduleParam
import com.privovio.data.models.permission.DoorPolicy
import com.privovio.data.models.permission.DoorPolicyParams
import com.privovio.data.models.permission.Holiday
import com.privovio.data.models.permission.HolidayGroup
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.LocationPermissionGroup
import com.privovio.data.models.permission.PermissionGroup
import com.privovio.data.models.permission.PermissionGroupDetail
import com.privovio.data.models.permission.PermissionGroupItem
import com.privovio.data.models.permission.PermissionUserToDelete
import com.privovio.data.models.permission.PermissionUsers
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.permission.UpdatePermissionGroupOfWorkerParam
import com.privovio.data.models.permission.UsersRevision
import com.privovio.data.models.user.WorkerPermissionGroup
import app.cache.strategy.CacheStrategy
import com.zchu.rxcache.RxCache
import com.zchu.rxcache.data.CacheResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class PermissionRepository {

    /**
     * Every method reads this property, so a call made before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: PermissionApi

    /**
     * Read only by the two site-scoped list calls, which append getCheckedBuildingId() to their
     * cache keys.
     */
    lateinit var locationPreference: LocationPreferences

    fun getDoorPolicy(uniqueId: String): Observable<JsonResult<DoorPolicy>> {
        return api.getDoorPolicy(uniqueId)
    }

    fun updateDoorPolicy(uniqueId: String, param: DoorPolicyParams): Observable<JsonResult<Void>> {
        return api.updateDoorPolicy(uniqueId, param)
    }

    fun getHolidayGroups(page: Int): Observable<JsonPageResult<List<HolidayGroup>>> {
        // Page size is fixed at 20. For this endpoint the size argument comes before the page
        // number.
        return api.getHolidayGroupList(20, page)
    }

    fun getHolidayGroupPreview(): Observable<JsonPageResult<List<HolidayGroup>>> {
        // Asks for page 1 with a page size of 1, so at most one holiday group comes back.
        return api.getHolidayGroupList(1, 1)
    }

    fun getHolidayGroupDetail(id: String): Observable<JsonResult<HolidayGroupDetail>> {
        return api.getHolidayGroupDetail(id)
    }

    fun updateHolidayGroup(id: String, param: AddOrUpdateHolidayGroupParam): Observable<JsonResult<Void>> {
        return api.updateHolidayGroup(id, param)
    }

    fun addHolidayGroup(param: AddOrUpdateHolidayGroupParam): Observable<JsonResult<Void>> {
        return api.addHolidayGroup(param)
    }

    fun deleteHolidayGroup(id: String): Observable<JsonResult<Void>> {
        return api.deleteHolidayGroup(id)
    }

    /**
     * Uses the same fixed page size of 20, but this endpoint returns a plain JsonResult rather
     * than a JsonPageResult.
     */
    fun getSchedules(page: Int): Observable<JsonResult<List<Schedule>>> {
        return api.getScheduleList(20, page)
    }

    fun getScheduleDetail(id: String): Observable<JsonResult<ScheduleDetail>> {
        return api.getScheduleDetail(id)
    }

    /**
     * The cache key joins type, name and building id with no separators. For example, type "A",
     * name "" and building "7" give "getDetailPermissionGroupsSimpleWithSiteIdA_all7", so each
     * building gets its own cached entry.
     */
    fun getSimplePermissionGroupsWithSiteId(
        permission_type: String,
        strategy: CacheStrategy,
        permission_name: String = "",
    ): Observable<JsonPageResult<List<PermissionGroup>>> {
        // Order matters: errorHandle runs on the raw response before caching, and the mapper
        // strips the CacheResult wrapper last so callers get the bare page.
        return api.getPermissionGroupSimpleListBySite(permission_type, permission_name)
            .errorHandle()
            .compose(
                RxCache.getDefault().transformObservable(
                    "getDetailPermissionGroupsSimpleWithSiteId${permission_type}${permission_name}_all${locationPreference.getCheckedBuildingId()}",
                    SitePermissionGroupPageType().type,
                    strategy
                )
            )
            .map(SitePermissionGroupPageMapper)
    }

    /**
     * The key holds only type and name with no building id, so one cached entry is shared
     * whichever building is checked.
     */
    fun getPermissionSimpleGroups(
        permission_type: String,
        strategy: CacheStrategy,
        permission_name: String = "",
    ): Observable<JsonPageResult<List<PermissionGroup>>> {
        return api.getPermissionGroupSimpleList(permission_type, permission_name)
            .errorHandle()
            .compose(
                RxCache.getDefault().transformObservable(
                    "getDetailPermissionSimpleGroups${permission_type}${permission_name}_all",
                    SimplePermissionGroupPageType().type,
                    strategy
                )
            )
            .map(SimplePermissionGroupPageMapper)
    }

    /**
     * The key holds type, page, page size and building id. For example, type "A", page 2, size 10
     * and building "7" give "getDetailPermissionGroupsWithSiteIdA2107", so every page and size
     * combination is cached separately.
     */
    fun getPermissionGroupsWithSiteId(
        permission_type: String,
        page: Int,
        pageSize: Int,
        strategy: CacheStrategy
    ): Observable<JsonPageResult<List<PermissionGroup>>> {
        // The API takes pageSize before page, the reverse of this method's parameter order.
        return api.getPermissionGroupDetailList(permission_type, pageSize, page)
            .errorHandle().compose(
                RxCache.getDefault().transformObservable(
                    "getDetailPermissionGroupsWithSiteId$permission_type$page$pageSize${locationPreference.getCheckedBuildingId()}",
                    PermissionGroupPageType().type,
                    strategy
                )
            )
            .map(PermissionGroupPageMapper)
    }

    // Takes the first schedule and loads its details.
    fun getLatestScheduleDetail(): Observable<ScheduleDetail> {
        // Requests page 1 with size 1. Null data throws NoSuchElementException inside flatMap,
        // which RxJava turns into an onError. An empty list fails at get(0) instead.
        return api.getScheduleList(1, 1)
            .flatMap {
                // Despite the name, this holds the summary item from the list, and only its
                // uniqueId is used to fetch the detail.
                val scheduleDetail = it.data?.get(0) ?: throw NoSuchElementException()
                getScheduleDetail(scheduleDetail.uniqueId)
                    .map(ScheduleDetailMapper)
            }
    }

    fun getWorkerPermissionGroup(workerId: String, permissionType: String): Observable<JsonResult<WorkerPermissionGroup>> {
        return api.getPermissionGroupOfWorker(workerId, permissionType)
    }

    fun updateSchedule(id: String, param: AddOrUpdateScheduleParam): Observable<JsonResult<UniqueId>> {
        return api.updateSchedule(id, param)
    }

    fun addSchedule(param: AddOrUpdateScheduleParam): Observable<JsonResult<UniqueId>> {
        return api.addSchedule(param)
    }

    fun deleteSchedule(id: String): Observable<JsonResult<Void>> {
        return api.deleteSchedule(id)
    }

    /**
     * Strategy is always CacheAndRemote under the fixed key "getCalendars", so one cached calendar
     * list is shared by all callers.
     */
    fun getCalendars(): Observable<JsonResult<ArrayList<String>>> {
        return api.getHolidayCalendar()
            .errorHandle()
            .compose(RxCache.getDefault().transformObservable("getCalendars", CalendarsType().type, CacheStrategy.CacheAndRemote))
            .map(CalendarsMapper)
    }

    fun getPermissionGroupDetailByType(id: String, format: String): Observable<JsonResult<PermissionGroupDetail>> {
        return api.getPermissionGroupDetailOfVpn(id, format)
    }

    fun getPermissionGroupDetail(id: String, format: String): Observable<JsonResult<PermissionGroupDetail>> {
        return api.getPermissionGroupDetail(id, format)
    }

    fun getPermissionUsers(id: String, format: String): Observable<JsonResult<PermissionUsers>> {
        return api.getUsersOfGroup(id, format)
    }

    fun removePermissionUsers(id: String, param: List<PermissionUserToDelete>): Observable<JsonResult<Void>> {
        return api.deleteUsersFromGroup(id, param)
    }

    fun addPermissionGroup(param: AddOrUpdatePermissionGroupParam): Observable<JsonResult<Id>> {
        return api.addPermissionGroup(param)
    }

    fun updatePermissionGroupOfWorker(
        workerId: String, ids: UpdatePermissionGroupOfWorkerParam
    ): Observable<JsonResult<Void>> {
        return api.updatePermissionGroupOfWorker(workerId, ids)
    }

    fun updatePermissionGroup(id: String, param: AddOrUpdatePermissionGroupParam): Observable<JsonResult<UsersRevision>> {
        return api.updatePermissionGroup(id, param)
    }

    /**
     * Takes the same parameter type as updatePermissionGroup but calls the assign-users endpoint.
     */
    fun replacePermissionGroup(id: String, param: AddOrUpdatePermissionGroupParam): Observable<JsonResult<UsersRevision>> {
        return api.assignUsersToPermissionGroup(id, param)
    }

    fun deletePermissionGroup(id: String): Observable<JsonResult<Void>> {
        return api.deletePermissionGroup(id)
    }

    fun getLocationPermissionGroup(
        locationId: String, permissionType: String
    ): Observable<JsonResult<LocationPermissionGroup>> {
        return api.getPermissionGroupForLocation(locationId, permissionType)
    }

    /**
     * Here page comes before pageSize, unlike the API list calls above that put size first.
     */
    fun getPermissionGroupItems(
        id: String, page: Int, pageSize: Int
    ): Observable<JsonPageResult<ArrayList<PermissionGroupItem>>> {
        return api.getPermissionGroupItems(id, page, pageSize)
    }

    fun getHolidays(id: String): Observable<JsonResult<List<Holiday>>> {
        return api.getSystemHolidays(id)
    }

    /**
     * Subclassing TypeToken keeps the full generic type at runtime, which RxCache needs to rebuild
     * the cached JSON into JsonPageResult<List<PermissionGroup>>.
     */
    class PermissionGroupPageType: TypeToken<JsonPageResult<List<PermissionGroup>>>()

    /**
     * Drops the CacheResult wrapper and keeps only its data. It is used by
     * getPermissionGroupsWithSiteId.
     */
    private object PermissionGroupPageMapper : Function<CacheResult<JsonPageResult<List<PermissionGroup>>>, JsonPageResult<List<PermissionGroup>>> {
        override fun apply(result: CacheResult<JsonPageResult<List<PermissionGroup>>>): JsonPageResult<List<PermissionGroup>> {
            return result.data
        }
    }

    /**
     * Has the same generic type as PermissionGroupPageType. It is passed by
     * getPermissionSimpleGroups.
     */
    class SimplePermissionGroupPageType: TypeToken<JsonPageResult<List<PermissionGroup>>>()

    /**
     * Unwraps CacheResult for getPermissionSimpleGroups in the same way.
     */
    private object SimplePermissionGroupPageMapper : Function<CacheResult<JsonPageResult<List<PermissionGroup>>>, JsonPageResult<List<PermissionGroup>>> {
        override fun apply(result: CacheResult<JsonPageResult<List<PermissionGroup>>>): JsonPageResult<List<PermissionGroup>> {
            return result.data
        }
    }

    /**
     * Has the same generic type again. It is passed by getSimplePermissionGroupsWithSiteId.
     */
    class SitePermissionGroupPageType: TypeToken<JsonPageResult<List<PermissionGroup>>>()

    /**
     * Unwraps CacheResult for the site-scoped simple list.
     */
    private object SitePermissionGroupPageMapper : Function<CacheResult<JsonPageResult<List<PermissionGroup>>>, JsonPageResult<List<PermissionGroup>>> {
        override fun apply(result: CacheResult<JsonPageResult<List<PermissionGroup>>>): JsonPageResult<List<PermissionGroup>> {
            return result.data
        }
    }

    /**
     * Describes the cached calendar list as JsonResult<ArrayList<String>> for RxCache.
     */
    class CalendarsType: TypeToken<JsonResult<ArrayList<String>>>()

    /**
     * Returns the CacheResult's data so getCalendars emits the plain JsonResult.
     */
    private object CalendarsMapper : Function<CacheResult<JsonResult<ArrayList<String>>>, JsonResult<ArrayList<String>>> {
        override fun apply(result: CacheResult<JsonResult<ArrayList<String>>>): JsonResult<ArrayList<String>> {
            return result.data
        }
    }

    /**
     * Unwraps JsonResult so getLatestScheduleDetail emits a bare ScheduleDetail. It is used only
     * there.
     */
    private object ScheduleDetailMapper : Function<JsonResult<ScheduleDetail>, ScheduleDetail> {
        override fun apply(result: JsonResult<ScheduleDetail>): ScheduleDetail {
            return result.data
        }
    }

}
