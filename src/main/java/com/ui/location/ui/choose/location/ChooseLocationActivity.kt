/*
 * Shows buildings, door groups and doors in an Epoxy list, lets the user select among them, and
 * returns the chosen locations to the caller. On each state change, invalidate chooses the
 * loading, error, empty or content view; on content it hands the doors to the controller and keeps
 * a summary bar of the selection. The search screen is opened for a result with the currently
 * checked ids, and the ids it returns are applied to both the controller and the view model.
 * Confirming asks the view model to fetch locations, and when confirmRequest succeeds the activity
 * sets its result and finishes.
 */
package com.ui.location.ui.choose.location

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.ui.location.di.LocationComponentProvider
import com.ui.location.ui.choose.location.search.SearchLocationArg
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx.viewModel
import app.core.router.Router
import com.ui.location.ViewIds
import com.ui.location.LayoutIds
import com.ui.location.StringResources
import javax.inject.Inject

class ChooseLocationActivity : BaseMvrxActivity() {
    /**
     * The same code is passed when the search screen is launched and is checked in
     * onActivityResult, so the two must stay equal.
     */
    private val requestCode = 1
    @Inject
    lateinit var controller: ChooseLocationController

    override fun getLayoutId(): Int {
        return LayoutIds.cl_activity_select_door
    }

    override fun injectDependencies() {
        LocationComponentProvider.inject(this)
    }

    override fun hasCustomToolbar(): Boolean {
        return true
    }

    @Inject
    lateinit var viewModelFactory: ChooseLocationViewModel.AssistedFactory

    private val viewModel: ChooseLocationViewModel by viewModel()

    override fun invalidate() {
        // withState reads a snapshot of the current state, and invalidate runs again on each
        // change, so the callback and views below are set again each time.
        withState(viewModel) { state ->
            if (state.buildingsRequest is Loading) {
                controller.showLoading()
            } else if (state.buildingsRequest is Fail) {
                controller.showError()
            } else if (state.buildingsRequest is Success) {
                val buildings = state.buildingFloorDoors?.buildings
                // isNullOrEmpty covers both a missing buildingFloorDoors, where buildings is null,
                // and an empty list.
                if (buildings.isNullOrEmpty()) {
                    controller.showEmpty()
                } else {
                    findViewById<View>(ViewIds.llSearch).isVisible = true
                    controller.doors = state.allDoors
                    controller.showContent(true)
                    // Called with the number of selected doors and door groups
                    controller.selectCallback = { doorsCount, doorGroupsCount ->
                        when {
                            // With nothing selected, the summary bar is hidden.
                            doorsCount == 0 && doorGroupsCount == 0 -> {
                                findViewById<ConstraintLayout>(ViewIds.llSelected).isVisible = false
                            }

                            // Only door groups are selected, for example 3 gives "3 Door Groups"
                            // and 1 gives "1 Door Group".
                            doorsCount == 0 -> {
                                findViewById<ConstraintLayout>(ViewIds.llSelected).isVisible = true
                                val text = if (doorGroupsCount > 1) "$doorGroupsCount Door Groups" else "1 Door Group"
                                findViewById<TextView>(ViewIds.tvSelectContent).text = text
                            }

                            // Only doors are selected, for example 2 gives "2 Doors".
                            doorGroupsCount == 0 -> {
                                findViewById<ConstraintLayout>(ViewIds.llSelected).isVisible = true
                                val text = if (doorsCount > 1) "$doorsCount Doors" else "1 Door"
                                findViewById<TextView>(ViewIds.tvSelectContent).text = text
                            }

                            else -> {
                                findViewById<ConstraintLayout>(ViewIds.llSelected).isVisible = true
                                // Both kinds are selected, for example 2 groups and 1 door give "2
                                // Door Groups, 1 Door".
                                val text = if (doorGroupsCount == 1 && doorsCount == 1) "1 Door Group, 1 Door"
                                else if (doorsCount == 1 && doorGroupsCount > 1) "$doorGroupsCount Door Groups, 1 Door"
                                else if (doorGroupsCount == 1 && doorsCount > 1) "1 Door Group, $doorsCount Doors"
                                else "$doorGroupsCount Door Groups, $doorsCount Doors"
                                findViewById<TextView>(ViewIds.tvSelectContent).text = text
                            }
                        }
                    }
                    // The callback only fires on later selection changes, so the bar is set here
                    // from the controller's current status. A null or empty status hides it.
                    val status = controller.updateSelectedStatus()
                    if (!TextUtils.isEmpty(status)) {
                        findViewById<ConstraintLayout>(ViewIds.llSelected).isVisible = true
                        findViewById<TextView>(ViewIds.tvSelectContent).text = status
                    } else {
                        findViewById<ConstraintLayout>(ViewIds.llSelected).isVisible = false
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && requestCode == this.requestCode && data != null) {
            val buildingIds = data.getStringArrayListExtra("EXTRA_BUILDING_IDS")
            val garmeBexIds = data.getStringArrayListExtra("EXTRA_GROUPDOOR_IDS")
            val doorIds = data.getStringArrayListExtra("EXTRA_DOOR_IDS")
            // All three id lists must be present, otherwise nothing is restored.
            if (buildingIds != null && garmeBexIds != null && doorIds != null) {
                // Both the controller and the view model are updated, so the checked rows and the
                // stored selection stay in step.
                controller.refreshCheck(buildingIds, garmeBexIds, doorIds)
                viewModel.restoreSelection(buildingIds, garmeBexIds, doorIds)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringResources.cl_select_door)
        findViewById<EpoxyRecyclerView>(ViewIds.rvList).setController(controller)
        // The NEED_LIMIT_SITE extra, default false, sets single-select mode.
        viewModel.singleSelect = intent.getBooleanExtra("NEED_LIMIT_SITE", false)
        controller.setOnRetryClickListener(View.OnClickListener {
            viewModel.reload()
        })
        findViewById<View>(ViewIds.btOk).setOnClickListener {
            viewModel.fetchLocations()
        }
        findViewById<View>(ViewIds.llSearch).setOnClickListener {
            withState(viewModel) { state ->
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@ChooseLocationActivity, findViewById<View>(ViewIds.llSearch), "share")
                val request = Router.build("/choose_location/search")
                // allDoors is a pair whose first item holds the buildings and whose second holds
                // the door groups.
                val doorGroups = state.allDoors.second
                val buildings = state.allDoors.first
                // If either half is null, a null argument is sent to the search screen.
                val arg = if (doorGroups != null && buildings != null) {
                    SearchLocationArg(doorGroups, buildings, viewModel.getCheckedIds())
                } else {
                    null
                }
                request.withParcelable("mvrx:arg", arg)
                request.withRequestCode(requestCode)
                request.withOptions(options.toBundle())
                request.navigate(this@ChooseLocationActivity)
            }
        }
        findViewById<View>(ViewIds.llSelected).setOnClickListener {
            // The selection is collected before viewModel.locations is read, so the sheet shows
            // what is selected now.
            viewModel.collectSelectedLocations()
            val fragment = BottomSheetSelectFragment.newInstance(viewModel.locations)
            fragment.selectionListener = (object : BottomSheetSelectFragment.SelectionListener {
                // A choice made in the sheet is passed on to the controller as a type and an id.
                override fun onSelected(type: String, id: String) {
                    controller.changeSelect(type, id)
                }
            })
            fragment.show(supportFragmentManager, "selected")
        }
        // uniqueOnly keeps the same successful confirm value from being delivered twice. The
        // returned list is put under EXTRA_LOCATIONS and set as the OK result before finish.
        viewModel.asyncSubscribe(ChooseLocationViewState::confirmRequest, uniqueOnly()) {
            Intent().apply {
                putParcelableArrayListExtra("EXTRA_LOCATIONS", it)
                setResult(RESULT_OK, this)
            }
            finish()
        }
    }

}
