/*
 * Lets the user search locations, pick rows and hand the picked ids back as the activity result.
 * Typed text is debounced and sent to the view model. Each rendered state drives the Epoxy
 * controller, which keeps the selected building, GarmeBex and door ids in sets that the cancel
 * button copies into the result.
 */
package com.ui.location.ui.choose.location.search

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.core.base.rx.SchedulerTransformer
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.jakewharton.rxbinding3.widget.textChanges
import com.ui.location.LayoutIds
import com.ui.location.ViewIds
import com.ui.location.di.LocationComponentProvider
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx.viewModel
import kotlinx.android.synthetic.main.cl_activity_search_door.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Searches buildings, door groups and doors and returns the selected ids as the result.
 */
class SearchLocationActivity : BaseMvrxActivity() {

    private val viewModel: SearchLocationViewModel by viewModel()

    @Inject
    lateinit var viewModelFactory: SearchLocationViewModel.SearchLocationViewModelFactory

    @Inject
    lateinit var controller: SearchLocationController

    /**
     * Guards the one-time restore of earlier checked ids in renderState and stays true for the
     * rest of the activity's life.
     */
    private var checkIdsRestored = false

    override fun injectDependencies() {
        LocationComponentProvider.inject(this)
    }

    override fun observeState() {
        withState(viewModel) {
            renderState(it)
        }
    }


    private fun renderState(state: SearchLocationViewState) {
        // Only Loading, Fail and Success change the list; any other request state leaves it as it
        // is.
        when (state.doorsRequest) {
            is Loading -> controller.showLoading()
            is Fail -> controller.showError()
            is Success -> {
                // The result counts as empty only when all three lists (buildings, GarmeBex items
                // and doors) are empty, so one hit in any list shows content.
                if (state.searchDoors.first.isEmpty()
                    && state.searchDoors.second.first.isEmpty()
                    && state.searchDoors.second.second.isEmpty()) {
                    controller.showEmpty()
                } else {
                    // Restores the checked ids once, before the first doors are set, so the rows
                    // that were already selected appear checked and later picks are kept.
                    if (!checkIdsRestored) {
                        controller.initSet(
                            state.checkIds.first,
                            state.checkIds.second.first,
                            state.checkIds.second.second
                        )
                        checkIdsRestored = true
                    }
                    // This is set on every Success render, so each new search result replaces the
                    // shown rows.
                    controller.doors = state.searchDoors
                    controller.showContent(true)
                }
            }
            else -> {
            }
        }
    }

    // Searches with the trimmed text of the search field
    private fun initSearch() {
        // Each keystroke restarts a 500 ms wait, so typing "abc" quickly sends one search for
        // "abc" rather than three.
        includeSearchLayout.findViewById<TextView>(ViewIds.etSearch).textChanges()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .compose(SchedulerTransformer())
            .subscribe { viewModel.search(it.toString().trim()) }
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return LayoutIds.cl_activity_search_door
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rvList.setController(controller)
        initSearch()
        includeSearchLayout.findViewById<TextView>(ViewIds.tvSearchCancel).setOnClickListener {
            val intent = Intent()
            // The selected sets are copied into ArrayLists because the intent extra needs that
            // type.
            val buildingIds = ArrayList<String>()
            buildingIds.addAll(controller.locationSelectedSet)
            val garmeBexIds = ArrayList<String>()
            garmeBexIds.addAll(controller.garmeBexSelectedSet)
            val doorIds = ArrayList<String>()
            doorIds.addAll(controller.doorSelectedSet)
            // With nothing selected, the activity finishes without setting a result, so the caller
            // gets the default canceled result.
            if (buildingIds.isEmpty() && garmeBexIds.isEmpty() && doorIds.isEmpty()) {
                finish()
            } else {
                intent.putStringArrayListExtra("EXTRA_BUILDING_IDS", buildingIds)
                intent.putStringArrayListExtra("EXTRA_GROUPDOOR_IDS", garmeBexIds)
                intent.putStringArrayListExtra("EXTRA_DOOR_IDS", doorIds)
                // RESULT_OK carries all three id lists under fixed keys; some may be empty, but at
                // least one is not.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Tells the base activity that this screen supplies its own toolbar.
     */
    override fun hasCustomToolbar(): Boolean {
        return true
    }
}
