/*
 * Acts as the location feature's entry point for other modules. It implements DoorFeedbackApi,
 * hands out the fragment and chooser objects, and opens the add-door, add-floor and choose-door
 * dialogs. The repository is taken from the location component once, at construction. Each data
 * method forwards straight to it and returns an RxJava Observable of JsonResult, Resource or a
 * plain value. Each dialog method creates the fragment, attaches the caller's listener, and then
 * shows it in the given FragmentManager under a fixed tag.
 */
package com.ui.location.service

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.cache.strategy.CacheStrategy
import app.resources.BaseFragment
import app.data.resource.Resource
import app.door.presenter.DoorFeedbackApi
import app.door.presenter.DoorListener
import app.door.presenter.DoorPresenterView
import app.door.presenter.DoorsListener
import app.door.presenter.FloorListener
import app.door.presenter.FloorPresenterView
import app.args.AddDoorArgs
import com.ui.location.data.LocationRepository
import com.ui.location.di.LocationComponentProvider
import com.ui.location.ui.LocationFragment
import com.ui.location.ui.addfloor.AddFloorFragment
import com.ui.location.ui.choose.door.ChooseDoorFragment
import com.ui.location.ui.door.add.AddDoorFragment
import com.privovio.data.models.JsonResult
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.da.AddFloorArgs
import com.privovio.data.models.da.AddLocationParam
import com.privovio.data.models.da.Building
import com.privovio.data.models.da.BuildingFloorDoors
import com.privovio.data.models.da.Door
import com.privovio.proto.models.DeviceFeedback
import com.privovio.proto.models.DoorFeedback
import com.privovio.proto.models.FeedbackByLocation
import io.reactivex.Observable as Observable

/**
 * Help to show Location fragment.
 */
class LocationServiceImpl(val context: Context) : DoorFeedbackApi {
    /**
     * Resolved eagerly in the constructor, so creating this class needs the location component to
     * be obtainable from the passed context.
     */
    private val locationRepository: LocationRepository =
        LocationComponentProvider.getComponent(context).getLocationRepository()

    /**
     * Returns a new fragment on each call; the fragment injects itself through the location
     * component.
     */
    fun getLocationFragment(): BaseFragment {
        return LocationFragment()
    }

    /**
     * Unlike the repository, the chooser is looked up from the component on every call rather than
     * kept in a field.
     */
    override fun getBuildingChooser(): DoorPresenterView {
        return LocationComponentProvider.getComponent(context).getBuildingChooser()
    }

    fun getEventSiteChooser(): FloorPresenterView {
        return LocationComponentProvider.getComponent(context).getEventSiteChooser()
    }

    override fun showAddDoorDialog(manager: FragmentManager, args: AddDoorArgs, onDoorListener: DoorListener?) {
        val fragment = AddDoorFragment.newInstance(args)
        // The listener is set as a property before show, so the dialog can report the added door;
        // a null listener is stored as it is.
        fragment.resultCallback = onDoorListener
        fragment.show(manager, "add door")
    }

    override fun showAddFloorDialog(manager: FragmentManager, floors: List<AddFloor>, onFloorListener: FloorListener?) {
        val args = AddFloorArgs(floors)
        val fragment = AddFloorFragment.newInstance(args)
        fragment.listener = onFloorListener
        fragment.show(manager, "add floor")
    }

    override fun showChooseDoorDialog(manager: FragmentManager, eventSiteIds: ArrayList<String>?, buildingId: Int, onDoorsListener: DoorsListener?) {
        // A null eventSiteIds becomes an empty list, so the dialog always receives a non-null site
        // list together with the building id.
        val fragment = ChooseDoorFragment.newInstance(eventSiteIds ?: ArrayList(), buildingId)
        fragment.doorsCallback = onDoorsListener
        fragment.show(manager, "choose door")
    }

    /**
     * The DoorFeedbackApi variant returns JsonResult with the CacheAndRemote strategy. The
     * overloads below return Resource instead and let the caller decide on door loading and
     * loading display.
     */
    override fun getCompanyAllBuildingList(): Observable<JsonResult<List<Building>>> {
        return locationRepository.getBuildingListCached(CacheStrategy.CacheAndRemote)
    }
    /**
     * Gets current company all buildings.
     */
    fun getCompanyAllBuildingList(loadDoor: Boolean): Observable<Resource<List<Building>>> {
        return locationRepository.getCompanyAllBuildingList(loadDoor)
    }

    /**
     * Same as the one-argument overload, but also passes showLoading through to the repository.
     */
    fun getCompanyAllBuildingList(showLoading: Boolean, loadDoor: Boolean): Observable<Resource<List<Building>>> {
        return locationRepository.getCompanyAllBuildingList(showLoading, loadDoor)
    }

    /**
     * Calls getAllBuildings, not the cached building list used by getCompanyAllBuildingList.
     */
    override fun getCompanyAllBuildingListBySite(): Observable<JsonResult<List<Building>>>
        = locationRepository.getAllBuildings()

    fun getSiteBuildingList(siteId: String): Observable<JsonResult<List<Building>>> {
        return locationRepository.getBuildingsBySite(siteId)
    }

    override fun getUserInfoLocation(): Observable<JsonResult<List<Building>>> = locationRepository.getCachedUserLocation(
        CacheStrategy.CacheAndRemote)

    /**
     * Uses the site-aware repository call, while getDoorsByFloor below uses the plain one.
     */
    override fun getDoorsByFloorWithSite(floorId: String): Observable<Resource<List<Door>>> {
        return locationRepository.getSiteDoorsByFloor(floorId)
    }
    /**
     * Search door in all current user doors.
     */
    fun searchDoor(query: String): Observable<List<Door>> {
        return locationRepository.searchDoors(query)
    }

    /**
     * Gets the doors of a floor.
     */
    fun getDoorsByFloor(floorId: String): Observable<Resource<List<Door>>> {
        return locationRepository.getDoorsByFloor(floorId)
    }

    fun getBuildingFloorDoors(): Observable<JsonResult<BuildingFloorDoors>> = locationRepository.getBuildingFloorDoors()

    /**
     * Add door to building floor.
     */
    fun addDoor(param: AddLocationParam): Observable<JsonResult<Door>> {
        return locationRepository.addLocation(param)
    }
    /**
     * Sends agent feedback information to server.
     *
     * @param agentId The id of the agent.
     * @param param the feedback by location.
     */
    fun agentFeedback(agentId: String, param: FeedbackByLocation): Observable<Boolean> {
        return locationRepository.sendLocationFeedback(agentId, param)
    }

    /**
     * Door and device feedback both need a siteId, unlike agentFeedback; each returns the
     * repository's Boolean Observable unchanged.
     */
    override fun doorFeedback(agentId: String, siteId: String, param: DoorFeedback): Observable<Boolean> {
        return locationRepository.sendDoorFeedback(agentId, siteId, param)
    }

    override fun deviceFeedback(agentId: String, siteId: String, param: DeviceFeedback): Observable<Boolean> {
        return locationRepository.sendDeviceFeedback(agentId, siteId, param)
    }
}
