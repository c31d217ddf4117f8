/*
 * Runs the door log filter screen: it reads a DoorLogFilter from the launching intent, lets the
 * user edit the selected users, doors and direction, and returns the edited filter. User actions
 * come in through the DoorFilterController callback and go to the view model. Each state change
 * reaches invalidate, which either shows loading or pushes the users, doors and direction back
 * into the controller. Users and doors are picked through injected dialog providers, and direction
 * through DirectionDialogFragment, each calling back into a view model setter. Tapping apply calls
 * submitFilters, and a successful applyRequest is returned under EXTRA_FILTER before the activity
 * finishes.
 */
package com.ui.systemlog.ui.filter.door

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import app.args.ChooseUserArgs
import app.door.presenter.DoorFeedbackApi
import app.door.presenter.DoorsListener
import app.user.chooser.UserChooserDialogProvider
import app.user.chooser.UserChooserListener
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.SystemLogResourceIds
import com.ui.systemlog.ViewIds
import com.ui.systemlog.di.SystemLogComponentFactory
import com.privovio.data.models.da.Door
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.mvrx.BaseMvrxActivity
import com.privovio.library.mvrx._activityArgsProvider
import javax.inject.Inject

class DoorFilterActivity : BaseMvrxActivity() {

    // Activity-scoped view model; every state change schedules a redraw
    private val viewModel: DoorFilterViewModel by lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(
            DoorFilterViewModel::class.java,
            DoorFilterViewState::class.java,
            ActivityViewModelContext(this, _activityArgsProvider()),
            DoorFilterViewModel::class.java.name
        ).apply {
            subscribe(this@DoorFilterActivity) { postInvalidate() }
        }
    }

    @Inject
    lateinit var chooseUserService: UserChooserDialogProvider

    @Inject
    lateinit var locationService: DoorFeedbackApi

    @Inject
    lateinit var viewModelFactory: DoorFilterViewModel.Factory

    @Inject
    lateinit var controller: DoorFilterController

    override fun injectDependencies() {
        SystemLogComponentFactory.inject(this)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_door_filter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only an OK result with request code 1000. The members arrive as a parcelable
        // list under EXTRA_CHOOSE_MEMBERS, which is null if the data or extra is absent, and are
        // passed to setUsers unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                val workers: java.util.ArrayList<SimpleWorkerInfo>? =
                    data?.getParcelableArrayListExtra("EXTRA_CHOOSE_MEMBERS")
                viewModel.setUsers(workers)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(SystemLogResourceIds.uum_filter)
        val rvList: EpoxyRecyclerView = findViewById(ViewIds.rvList)
        rvList.setController(controller)
        // Turns each row action from the list into a view model call or a picker dialog, so the
        // controller itself never changes state.
        controller.callback = object : DoorFilterController.Callback {
            override fun onUserSelected(workerId: String) {
                viewModel.removeWorker(workerId)
            }

            override fun onUsersFilterClicked() {
                // Reads the current state once, so the chooser gets the worker ids of the users
                // already in the filter at the moment of the click.
                withState(viewModel) { state ->
                    chooseUserService.showChooseUserDialog(
                        supportFragmentManager, ChooseUserArgs(
                            state.users.map { it.workerId },
                            type = 3
                        ), object : UserChooserListener {
                            // Only the chosen users are passed on; the departments returned by the
                            // chooser are not used.
                            override fun onUsersChosen(
                                users: List<SimpleWorkerInfo>,
                                departments: List<Department>
                            ) {
                                viewModel.setUsers(users)
                            }
                        })
                }
            }

            override fun onResetClicked() {
                viewModel.resetFilters()
            }

            override fun onDoorsFilterClicked() {
                // Passes the ids of the doors already selected, copied into a new ArrayList, and
                // any doors picked in the dialog go to setDoors.
                withState(viewModel) { state ->
                    locationService.showChooseDoorDialog(
                        supportFragmentManager,
                        state.doors.mapTo(ArrayList()) { it.id },
                        1, object : DoorsListener {
                            override fun onDoorsAdded(data: List<Door>) {
                                viewModel.setDoors(data)
                            }
                        })
                }
            }

            override fun onDoorDeleted(id: String) {
                viewModel.removeDoor(id)
            }

            override fun onDirectionChanged(direction: Direction) {
                // Opens the dialog with the current direction's Int. The listener is attached
                // before the dialog is shown, so a picked row reaches setDirection; "direction" is
                // the fragment tag.
                DirectionDialogFragment.newInstance(direction.direction).apply {
                    listener = object : DirectionDialogFragment.DirectionListener {
                        override fun onDirectionChanged(direction: Direction) {
                            viewModel.setDirection(direction)
                        }
                    }
                }.showDialog(supportFragmentManager, "direction")
            }
        }
        // Runs only when applyRequest succeeds. uniqueOnly keeps a success that was already
        // delivered from being delivered again, so the result is set and the activity finishes
        // once per result.
        viewModel.asyncSubscribe(DoorFilterViewState::applyRequest, uniqueOnly()) {
            val intent = Intent()
            intent.putExtra("EXTRA_FILTER", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        findViewById<TextView>(ViewIds.tvApply).setOnClickListener {
            viewModel.submitFilters()
        }

        // May be null when the launcher passed no filter, and it is handed to applyFilter as is.
        // This runs after the subscriptions are in place.
        val latestFilter: DoorLogFilter? =
            intent.getParcelableExtra("EXTRA_FILTER")
        viewModel.applyFilter(latestFilter)
    }

    /**
     * While filterRequest is Loading, only the loading view is shown. In every other async state,
     * the users, doors and direction from state are copied into the controller before
     * showContent(true).
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            if (state.filterRequest is Loading) {
                controller.showLoading()
            } else {
                controller.users = state.users
                controller.doors = state.doors
                controller.direction = state.direction
                controller.showContent(true)
            }
        }
    }

    fun showBackButton(): Boolean {
        return true
    }
}
