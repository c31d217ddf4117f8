/*
 * Screen that lists the current building's floors, lets the user pick one, and returns the pick to
 * its caller. It draws ChooseFloorViewModel state through ChooseFloorController. Injection fills
 * viewModelFactory and controller, which onCreate and the view model's MvRx factory both read, so
 * injection must run first. A row check goes from the controller through callBack to selectFloor,
 * then invalidate copies the state into the controller and rebuilds it. The edit button opens
 * AddFloorFragment with the current floors; once floors are added, it reloads them and posts
 * SiteUpdateEvent.
 */
package com.ui.location.ui.choose.floor

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import app.door.presenter.FloorListener
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.privovio.library.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.ui.location.LayoutIds
import com.ui.location.StringResources
import com.ui.location.ViewIds
import com.ui.location.di.LocationComponentProvider
import com.ui.location.ui.addfloor.AddFloorFragment
import com.privovio.basebusiness.model.SiteUpdateEvent
import com.privovio.data.models.da.AddFloor
import com.privovio.data.models.da.AddFloorArgs
import com.privovio.data.models.da.Floor
import com.privovio.library.mvrx.BaseMvrxActivity
import org.greenrobot.eventbus.EventBus

/**
 * 选择楼层
 *
 */
class ChooseFloorActivity : BaseMvrxActivity() {

    override fun injectDependencies() {
        LocationComponentProvider.inject(this)
    }

    /**
     * Only a Success copies the floors and the selected floor into the controller; on
     * Uninitialized nothing is copied, but the rebuild at the end still runs for every state.
     */
    override fun invalidate() {
        withState(getViewModel()) { state ->
            when (state.floorsRequest) {
                is Loading -> controller.showLoading()
                is Fail -> controller.showError()
                is Success -> {
                    controller.floors = state.floors
                    controller.checkFloor = state.floor
                    controller.showContent()
                }
                else -> {
                }
            }
        }
        controller.requestModelBuild()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.cl_activity_choose_floor
    }

    override fun onNavigateBack() {
        finishWithResult()
    }

    /**
     * The result and the EXTRA_DATA extra are set only when a floor is selected; with none, the
     * screen finishes without setting a result here.
     */
    fun finishWithResult() {
        withState(getViewModel()) { state ->
            if (state.floor != null) {
                intent.putExtra("EXTRA_DATA", state.floor)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
    }

    fun isBackEnabled(): Boolean {
        return true
    }

    /**
     * Both fields are assigned by injectDependencies; reading either before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ChooseFloorViewModel.ViewModelFactory
    lateinit var controller: ChooseFloorController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(StringResources.cl_choose_floor)
        val rvList = findViewById<EpoxyRecyclerView>(ViewIds.rvList)
        rvList.setController(controller)
        val edit = findViewById<TextView>(ViewIds.tvEdit)
        edit.setOnClickListener {
            withState(getViewModel()) {
                // Converts each floor to an AddFloor, using an empty name when the floor's name is
                // null, so the dialog starts from the current list.
                var floors = arrayListOf<AddFloor>()
                var list = it.floors
                list.forEach {
                    floors.add(AddFloor(it.name ?: "", it.id))
                }

                (AddFloorFragment.newInstance(AddFloorArgs(floors)
                )).apply {
                    listener = object : FloorListener {
                        override fun onFloorsAdded(floors: List<AddFloor>) {
                            getViewModel().loadFloors()
                            EventBus.getDefault().post(SiteUpdateEvent())
                        }
                    }
                }.show(supportFragmentManager, "add floor")
            }
        }

        controller.callBack = object : ChooseFloorController.FloorSelectionListener {
            override fun onFloorSelected(checked: Boolean, floor: Floor) {
                getViewModel().selectFloor(checked, floor)
            }
        }
    }

    private val viewModelLazy = viewModel(ChooseFloorViewModel::class)

    private fun getViewModel(): ChooseFloorViewModel {
        return viewModelLazy.value
    }
}
