/*
 * Gives the location screens one entry point to buildings, floors, doors, sites, door guards and
 * feedback, mostly by forwarding to LocationApi and returning its observables unchanged. Two
 * building loaders run through NetworkBoundResource. They flatten the server's building tree into
 * the building, floor and door tables inside one transaction, and read it back by rebuilding the
 * nested lists from those tables. Door lookups by floor and door search subscribe to those loaders
 * and query the door table on each emission, so they return whatever the tables hold at that
 * moment. Other reads are cached through RxCache under string keys, and the feedback and version
 * calls reduce a plain-text reply to a success flag.
 */
package com.ui.location.data

import app.data.resource.NetworkBoundResource
import app.data.resource.Resource
import app.data.dao.BuildingDao
import app.data.dao.DoorDao
import app.data.dao.FloorDao
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.basebusiness.preferences.LocationPreferences
import com.privovio.basebusiness.repo.RetrofitManager
import com.privovio.basebusiness.result.errorCheck
import com.privovio.basebusiness.rxjava.SuccessCheckTransformer
import com.privovio.data.local.AppDatabase
import com.privovio.data.models.JsonResult
import com.privovio.data.models.UpdateNameParam
import com.privovio.data.models.building.UpdateDoorGuardParam
import com.privovio.data.models.da.AddLocationParam
import com.privovio.data.models.da.AddSiteParam
import com.privovio.data.models.da.Building
import com.privovio.data.models.da.Door
import com.privovio.data.models.da.EditSiteAdminParam
import com.privovio.data.models.da.EditSiteParam
import com.privovio.data.models.da.Floor
import com.privovio.proto.models.DeviceFeedback
import com.privovio.proto.models.DoorFeedback
import com.privovio.proto.models.FeedbackByLocation
import com.zchu.rxcache.RxCache
import com.zchu.rxcache.data.CacheResult
import com.zchu.rxcache.strategy.IObservableStrategy
import io.reactivex.Observable
import io.reactivex.functions.Function
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Fields are injected after construction, so none may be touched before injection finishes; the
 * empty injected constructor only lets the injector create the instance.
 */
class LocationRepository @Inject constructor() {
    @Inject
    lateinit var appDatabase: AppDatabase

    /**
     * Read only for companyId, when the company-wide building request is built.
     */
    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var sessionManager: RetrofitManager

    @Inject
    lateinit var api: LocationApi

    @Inject
    lateinit var buildingDao: BuildingDao

    @Inject
    lateinit var floorDao: FloorDao

    @Inject
    lateinit var doorDao: DoorDao

    /**
     * Supplies checkedBuildingId, which selects the floors in getCheckedBuildingFloors and forms
     * part of the user-location cache key.
     */
    @Inject
    lateinit var locationPreference: LocationPreferences

    /**
     * @return floors of checked building
     */
    fun getCheckedBuildingFloors() =
        Observable.create<List<Floor>> {
            // The checked building id is read at each subscription, and the query runs on the
            // subscribing thread; a single list is emitted and onComplete is never called.
            it.onNext(floorDao.queryByBuilding(locationPreference.checkedBuildingId))
        }

    fun getBuildingList() = api.getBuildings()

    fun getMapBoxLocation(url: String) = api.getMapBoxLocation(url)

    fun getCachedUserLocation(strategy: IObservableStrategy): Observable<JsonResult<List<Building>>> {

        // The cache key is built when this method is called, not when it is subscribed: with
        // checked building id b1 the key is getUserInfoLocationb1, so each checked building has
        // its own cache entry. errorCheck is applied before the cache transform, and the strategy
        // decides whether cache or network answers.
        return api.getUserInfoLocation().errorCheck().compose(RxCache.getDefault().transformObservable<JsonResult<List<Building>>>
            ("getUserInfoLocation${locationPreference.checkedBuildingId}",
                UserLocationListType().type, strategy)).map(UserLocationExtractor)
    }

    /**
     * Keeps the full generic type, which a class literal would lose to erasure, so RxCache can
     * turn cached data back into a JsonResult of a building list.
     */
    class UserLocationListType : TypeToken<JsonResult<List<Building>>>()

    /**
     * Unwraps the cached value and discards the rest of the CacheResult wrapper.
     */
    object UserLocationExtractor : Function<CacheResult<JsonResult<List<Building>>>, JsonResult<List<Building>>> {
        override fun apply(result: CacheResult<JsonResult<List<Building>>>): JsonResult<List<Building>> {
            return result.data
        }
    }

    fun getSiteAdmins(site_id: String) = api.getSiteAdmins(site_id)

    fun editSiteAdmin(param: EditSiteAdminParam) = api.editSiteAdmin(param)

    fun sendLocationFeedback(agentId: String, feedback: FeedbackByLocation): Observable<Boolean> {
        // The feedback is encoded to protobuf bytes by its generated adapter and sent as a raw
        // body with the protobuf media type, so no JSON converter touches it.
        val body = RequestBody.create(MediaType.parse("application/vnd.google.protobuf"), FeedbackByLocation.ADAPTER.encode(feedback))
        return api.sendRpcFeedback(agentId, body, 30).map(RpcFeedbackSuccess)
    }

    object RpcFeedbackSuccess : Function<ResponseBody, Boolean> {
        override fun apply(t: ResponseBody): Boolean {
            // string() reads and closes the body, so the reply can be consumed only once; the
            // match is exact, so success with a trailing newline or different case yields false
            // rather than an error.
            return t.string() == "success"
        }
    }

    /**
     * Applies the same exact success match to the version update reply.
     */
    fun updateDataVersion(agentId: String, version: Int) = api.updateDataVersion(agentId, version).map(
        DateVersionSuccess)

    object DateVersionSuccess : Function<ResponseBody, Boolean> {

        override fun apply(t: ResponseBody): Boolean {
            return t.string() == "success"
        }
    }

    /**
     * alwaysRefresh and loadingSuppressed reach NetworkBoundResource only through the two
     * overrides at the end; getSiteDoorsByFloor passes true for alwaysRefresh.
     */
    fun getSiteBuildingListWithCache(alwaysRefresh: Boolean, loadingSuppressed: Boolean): Observable<Resource<List<Building>>> {
        return object : NetworkBoundResource<List<Building>, JsonResult<List<Building>>>() {

            override fun processResponse(response: JsonResult<List<Building>>): List<Building> {
                return response.data
            }

            override fun saveCallResult(item: List<Building>) {
                // All deletes and inserts run inside one database transaction, so they commit
                // together.
                appDatabase.runInTransaction {
                    val now = System.currentTimeMillis()
                    // Every building is cleared first, so buildings missing from the new response
                    // disappear; floors and doors are cleared below only for ids present in the
                    // response.
                    buildingDao.deleteAll()
                    for (building in item) {
                        // add building
                        val buildingId = building.id
                        buildingDao.insert(building)

                        // add floors
                        floorDao.deleteById(buildingId)
                        // A null floors or doors list is skipped, which leaves that building or
                        // floor with nothing stored after the delete just above.
                        building.floors?.forEach { floor ->
                            floor.buildingId = buildingId
                            floorDao.insert(floor)

                            // add doors
                            doorDao.deleteById(floor.id)
                            floor.doors?.forEach { door ->
                                door.floorId = floor.id
                                // Each door takes its building's time zone and a display name
                                // joined from door, floor and building names: door Main on floor
                                // Level 1 in building HQ becomes Main, Level 1, HQ.
                                door.timeZone = building.timeZone
                                door.formatName = String.format("%s, %s, %s",
                                    door.name, floor.name, building.name)
                                doorDao.insert(door)
                            }
                        }
                    }
                }
            }

            /**
             * True when nothing is stored yet, either a null result or an empty list.
             */
            override fun shouldFetch(data: List<Building>?) = data.isNullOrEmpty()

            override fun loadFromDb(): List<Building> {
                // Rebuilds the tree with one floor query per building and one door query per
                // floor, so 3 buildings with 4 floors each cost 1 + 3 + 12 queries.
                return buildingDao.queryAll().also { buildings ->
                    buildings.forEach { building ->
                        val floors = floorDao.queryByBuilding(building.id)
                        building.floors = floors
                        floors.forEach { floor ->
                            floor.doors = doorDao.queryByBuilding(floor.id)
                        }
                    }
                }
            }

            override fun createCall(): Observable<JsonResult<List<Building>>> {
                // Requests the building tree with no site or company filter.
                return api.getBuildingFloorList().compose(SuccessCheckTransformer<JsonResult<List<Building>>>())
            }

            override fun isAlwaysRefresh() = alwaysRefresh
            override fun isLoadingSuppressed() = loadingSuppressed

        }.asObservable()
    }


    fun getBuildingsBySite(siteId: String) = api.getBuildingFloorListBySite(siteId)

    fun getAllBuildings() = api.getBuildingFloorList()

    fun getBuildingFloorDoors() = api.getBuildingFloorDoors()

    fun getFloors(buildingId: String) = api.getFloorList(buildingId)

    fun getCompanyAllBuildingList(isSuppress: Boolean): Observable<Resource<List<Building>>> {
        // Always forces a refresh; getDoorsByFloor uses this overload with loading not suppressed.
        return getCompanyAllBuildingList(true, isSuppress)
    }

    fun getCompanyAllBuildingList(alwaysRefresh: Boolean, loadingSuppressed: Boolean): Observable<Resource<List<Building>>> {
        // Differs from getSiteBuildingListWithCache only in createCall; both write the same three
        // tables, so whichever loader saved last decides what the door queries return.
        return object : NetworkBoundResource<List<Building>, JsonResult<List<Building>>>() {

            override fun processResponse(response: JsonResult<List<Building>>): List<Building> {
                return response.data
            }

            override fun saveCallResult(item: List<Building>) {
                appDatabase.runInTransaction {
                    val now = System.currentTimeMillis()
                    buildingDao.deleteAll()
                    for (building in item) {
                        // add building
                        val buildingId = building.id
                        buildingDao.insert(building)

                        // add floors
                        floorDao.deleteById(buildingId)
                        building.floors?.forEach { floor ->
                            floor.buildingId = buildingId
                            floorDao.insert(floor)

                            // add doors
                            doorDao.deleteById(floor.id)
                            floor.doors?.forEach { door ->
                                door.floorId = floor.id
                                door.timeZone = building.timeZone
                                door.formatName = String.format("%s, %s, %s",
                                        door.name, floor.name, building.name)
                                doorDao.insert(door)
                            }
                        }
                    }
                }
            }

            override fun shouldFetch(data: List<Building>?) = data.isNullOrEmpty()

            override fun loadFromDb(): List<Building> {
                return buildingDao.queryAll().also { buildings ->
                    buildings.forEach { building ->
                        val floors = floorDao.queryByBuilding(building.id)
                        building.floors = floors
                        floors.forEach { floor ->
                            floor.doors = doorDao.queryByBuilding(floor.id)
                        }
                    }
                }
            }

            override fun createCall(): Observable<JsonResult<List<Building>>> {
                // companyId is read from the session each time createCall runs.
                return api.getBuildingFloorListByCompany(accountManager.companyId).
                    compose(SuccessCheckTransformer<JsonResult<List<Building>>>())
            }

            override fun isAlwaysRefresh() = alwaysRefresh
            override fun isLoadingSuppressed() = loadingSuppressed

        }.asObservable()
    }

    // returns a Cold observable of the Building List
    fun getBuildingListCached(strategy: IObservableStrategy): Observable<JsonResult<List<Building>>> {

        // Requests page 1 with Int.MAX_VALUE as page size, so all buildings arrive in one page;
        // the cache key is fixed, so unlike the user-location cache it is shared across checked
        // buildings.
        return api.getBuildingPage(Int.MAX_VALUE, 1).errorCheck()
            .compose(RxCache.getDefault().transformObservable<JsonResult<List<Building>>>(
            "getBuildingList", BuildingListType().type, strategy)).map(BuildingListExtractor)
    }

    object BuildingListExtractor : Function<CacheResult<JsonResult<List<Building>>>, JsonResult<List<Building>>> {
        override fun apply(result: CacheResult<JsonResult<List<Building>>>): JsonResult<List<Building>> {
            return result.data
        }
    }

    fun getDoorGuards(locationId: String) = api.getDoorAdminUsers(locationId)

    class BuildingListType : TypeToken<JsonResult<List<Building>>>()

    /**
     * disableDoor passes false and enableDoor passes true to deleteLocation, the same value
     * setBuildingEnabled passes as isEnabled.
     */
    fun disableDoor(doorId: String) = api.deleteLocation(doorId, false)

    fun enableDoor(doorId: String) = api.deleteLocation(doorId, true)

    fun setBuildingEnabled(buildingId:String, isEnabled: Boolean) = api.deleteLocation(buildingId, isEnabled)

    fun addSite(param: AddSiteParam) = api.addSite(param)

    fun queryDoorGuards(params: UpdateDoorGuardParam) = api.deleteDoorAdminUser(params)

    fun updateDoorGuard(params: UpdateDoorGuardParam) = api.addDoorAdminUser(params)

    fun addLocation(param: AddLocationParam) = api.addLocation(param)

    /**
     * Every emission of the company building load is mapped to the doors stored for floorId at
     * that moment; error is assumed non-null whenever isError is true.
     */
    fun getDoorsByFloor(floorId: String) = getCompanyAllBuildingList(isSuppress = false).map { listResource ->
            val doors = doorDao.queryByBuilding(floorId)
            // keep the error state of the building load, but always hand out the stored doors
            if (listResource.isError()) Resource.error(listResource.error!!, doors) else Resource.success(doors)
    }

    fun updateDoorName(doorId: String, param: UpdateNameParam) =
            api.updateLocation(doorId, param)

    fun searchDoors(query: String): Observable<List<Door>> {
        // The query text is wrapped in percent signs on both ends, so lobby becomes %lobby%; each
        // emission of the building load, whatever its state, runs a new door query.
        return getCompanyAllBuildingList(false, false).map {
            doorDao.query("%$query%")
        }
    }

    fun getDeviceInfos(locationId: String) = api.getDevicesByLocation(locationId)

    /**
     * Same mapping as getDoorsByFloor, but driven by the site building loader with refresh forced.
     */
    fun getSiteDoorsByFloor(floorId: String) = getSiteBuildingListWithCache(true, false)
        .map { listResource ->
            val doors = doorDao.queryByBuilding(floorId)
            if (listResource.isError()) Resource.error(listResource.error!!, doors) else Resource.success(doors)
        }

    fun editSite(siteId: String, param: EditSiteParam) = api.updateSite(siteId, param)

    fun getDeviceDpsInfos() = api.getDeviceDps()

    fun sendDoorFeedback(agentId: String, siteId: String, feedback: DoorFeedback): Observable<Boolean> {
        // Unlike sendLocationFeedback, the feedback object goes to the API as is, and its encoding
        // is left to that call.
        return api.sendDoorFeedback(feedback, agentId, siteId).map(DoorFeedbackSuccess)
    }

    /**
     * Uses the same exact success match as RpcFeedbackSuccess, here for door feedback replies.
     */
    object DoorFeedbackSuccess : Function<ResponseBody, Boolean> {
        override fun apply(t: ResponseBody): Boolean {
            return t.string() == "success"
        }
    }

    fun sendDeviceFeedback(agentId: String, siteId: String, feedback: DeviceFeedback): Observable<Boolean> {
        return api.sendDeviceFeedback(feedback, agentId, siteId).map(DeviceFeedbackSuccess)
    }

    /**
     * Uses the same exact success match for device feedback replies.
     */
    object DeviceFeedbackSuccess : Function<ResponseBody, Boolean> {
        override fun apply(t: ResponseBody): Boolean {
            return t.string() == "success"
        }
    }
}
