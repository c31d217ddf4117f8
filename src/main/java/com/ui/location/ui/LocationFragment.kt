/*
 * Shows the buildings' floors and doors as an Epoxy list driven by the activity-scoped
 * DoorsViewModel, not by its own LocationViewModel. Each floor with doors gets a title row, then
 * one clickable row and one divider per door. A floor without doors gets a placeholder, and
 * buildings with null floors are skipped. invalidate maps the building request to the loading,
 * empty, content or error view and ends pull-to-refresh. Pull-to-refresh, retry and a successful
 * return from the door screen all reload the shared view model.
 */
package com.ui.location.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.router.Router
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.location.R
import com.ui.location.di.LocationComponentProvider
import com.ui.location.ui.doors.DoorsActivity
import com.ui.location.ui.doors.DoorsViewModel
import com.privovio.basebusiness.permission3.PermissionChecker
import com.privovio.basebusiness.ui.model.DividerModel
import com.privovio.data.models.da.Door
import com.privovio.data.models.da.SimpleDeviceInfo
import com.privovio.library.epoxy.status.StatusModelImpl
import com.privovio.library.mvrx.BaseMvRxListFragment
import com.privovio.library.epoxy.MultiStatusController
import com.privovio.library.mvrx.statusController
import com.privovio.library.ui.base.ModelClickListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_location.*

/**
 * 显示门列表
 */
class LocationFragment : BaseMvRxListFragment() {

    // Injected in setupComponents. LocationViewModel's MvRx factory reads this field, so injection
    // must happen before the view model is first used.
    @Inject
    lateinit var viewModelFactory: LocationViewModel.Factory
    @Inject
    lateinit var privilegeValidator: PermissionChecker

    private val locationViewModel: LocationViewModel by fragmentViewModel()

    // Scoped to the host activity, so building data and reloads are shared with anything else
    // using that activity's DoorsViewModel.
    private val doorsViewModel: DoorsViewModel by activityViewModel()

    override fun setupComponents() {
        LocationComponentProvider.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_location
    }

    override fun onRetry() {
        doorsViewModel.reloadWithLoading()
    }

    override fun buildController(): MultiStatusController = statusController(doorsViewModel) { state ->
        val buildings = state.buildings
        for (building in buildings) {
            // A building with null floors adds no rows; an empty floor list adds none either.
            val floors = building.floors ?: continue
            for (floor in floors) {
                val floorTitle = floor.name

                val floorModel = GeneratedFloorTitleModel()
                // Ids are prefixed per row kind to keep a floor's title and its placeholder apart;
                // floor 7 gives "floor title7" and "no door 7".
                floorModel.id("floor title" + floor.id)
                floorModel.setFloorName(floorTitle)
                add(floorModel)
                val doors: List<Door>? = floor.doors
                if (doors == null || doors.isEmpty()) {
                    val nodoorModel = NoDoorModel()
                    nodoorModel.id("no door " + floor.id)
                    nodoorModel.addTo(this)
                } else {
                    val floorDoorOnline = hasOnlineDevice(floor.agentInfo)
                    floor.doors?.forEach { door ->
                        val model = GeneratedDoorModel()
                        model.id(door.id)
                        model.setDoor(door)
                        model.setStatus(door.status)
                        // Computed for each door with the same fixed arguments, so the access flag
                        // does not depend on the door.
                        model.setCanAccess(privilegeValidator.isDoorDetailsViewAllowed(true, null))
                        model.setClickListener(object : ModelClickListener<DoorModel>() {
                            override fun handleClick(clicked: DoorModel?) {
                                // Opens the door route with request code 1000, which
                                // onActivityResult matches to refresh the list on RESULT_OK.
                                val postcard = Router.build("/door")
                                postcard.with("EXTRA_DOOR", clicked?.door)
                                postcard.withRequestCode(1000)
                                postcard.navigate(this@LocationFragment)
                            }
                        })
                        add(model)

                        // Each door row gets its own divider, so the last door of a floor is also
                        // followed by one.
                        val divider = DividerModel(true)
                        divider.id(door.id + "divider")
                        divider.addTo(this)
                    }
                }
            }
        }
    }

    /**
     * Checks whether any device in the list is online.
     */
    private fun hasOnlineDevice(deviceInfos: List<SimpleDeviceInfo>?): Boolean {
        // Returns at the first online device; a null or empty list gives false.
        if (deviceInfos == null) return false
        for (info in deviceInfos) {
            if (info.isOnline()) return true
        }
        return false
    }

    override fun invalidate() {
        withState(doorsViewModel) {
            when(it.buildingRequest){
                is Loading -> {
                    // A reload without showLoading leaves the current view in place instead of
                    // showing the spinner.
                    if (it.showLoading){
                        getController().showLoading()
                    }
                }
                is Success -> {
                    // Empty means no building has a non-empty floor list; floors without doors
                    // still count as content and show placeholders.
                    val hasFloors = it.buildings.any { building -> building.floors?.isNotEmpty() == true }
                    if (!hasFloors){
                        getController().showEmpty()
                    }else{
                        getController().showContent(true)
                    }
                }
                is Fail -> {
                    getController().showError()
                }
                else -> {
                }
            }
            // Runs for every request state, including Uninitialized, so the refresh indicator
            // always finishes.
            refreshLayout.finishRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only pull-to-refresh is enabled; it calls refresh, while the retry button calls
        // reloadWithLoading.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            doorsViewModel.refresh()
        }
        // Builds the full-width empty-state row. Its extra action opens the add-door dialog only
        // when the host is a DoorsActivity, and does nothing otherwise.
        getController().buildEmptyModelsCallback = {
            val it = this
            val model = StatusModelImpl()
            model.setIds(2)
            model.setClickListener(it.retryClickListener)
            model.setEmptyRes(R.string.location_doors_empty)
            model.setEmptyImageRes(R.drawable.location_doors_empty)
            model.setExtraRes(R.string.location_doors_empty_extra)
            model.setExtraClickListener(View.OnClickListener {
                val activity = activity
                if (activity is DoorsActivity) {
                    activity.showAddDoorDialog()
                }
            })
            model.setSpanSizeOverride { _, _, _ -> it.totalSpanSize }
            it.add(model)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the door screen opened with code 1000 reloads the data.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            doorsViewModel.refresh()
        }
    }
}
