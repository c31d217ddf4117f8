/*
 * Shows a form for adding a door: the user types a name, picks a type and a floor on routed
 * screens, then taps add. The picks come back through onActivityResult under request codes 1001
 * and 1002 and go into AddDoorViewModel. Each state change reaches invalidate, which redraws the
 * fields, the add button and the loading dialog. When addDoorRequest succeeds, the fragment shows
 * a toast, posts a Notice on the EventBus, passes the result to resultCallback and closes itself.
 */
package com.ui.location.ui.door.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.location.R
import com.ui.location.di.LocationComponentProvider
import com.privovio.basebusiness.helpers.DoorResources
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.model.Notice
import com.privovio.basebusiness.result.onChange
import com.privovio.basebusiness.result.setTextAndCursor
import com.privovio.data.models.da.Floor
import com.privovio.library.mvrx.BaseMvRxFragment
import app.core.log.AnalyticsTracker
import app.args.AddDoorArgs
import app.args.ChooseFloorArgs
import app.resources.BaseActivity
import app.door.presenter.DoorListener
import app.core.router.Router
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class AddDoorFragment : BaseMvRxFragment() {

    companion object AddDoorFragmentBuilder {

        /**
         * Stores args under MvRx.KEY_ARG, where _fragmentArgsProvider in
         * AddDoorViewModelInitializer reads them.
         */
        fun newInstance(args: AddDoorArgs) = AddDoorFragment().apply { arguments = bundleOf(MvRx.KEY_ARG to args) }
    }

    init {
        AnalyticsTracker.getInstance().getLogger("ui", "AddDoorFragment")
    }

    /**
     * Created on first use through AddDoorViewModelInitializer, which also subscribes this
     * fragment so that state changes lead to invalidate.
     */
    private val viewModel: AddDoorViewModel by lifecycleAwareLazy(
        this,
        AddDoorViewModelInitializer(this, AddDoorViewModel::class, AddDoorViewModel::class)
    )

    @Inject lateinit var viewModelFactory: AddDoorViewModel.AssistedFactory
    @Inject lateinit var appToast: ErrorToaster

    /**
     * Set by the caller and given the added door's data; if it is null, the success is only
     * announced on the EventBus.
     */
    var resultCallback: DoorListener? = null

    override fun getLayoutId(): Int = R.layout.fragment_add_door_new

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismissAllowingStateLoss() }
        // Hands the current floor list and the selected floor to the floor picker; its reply
        // arrives in onActivityResult under request code 1002.
        view.findViewById<TextView>(R.id.tvFloor).setOnClickListener {
            withState(viewModel) { state ->
                Router.build("/choose_location/floor")
                    .withParcelable(MvRx.KEY_ARG, ChooseFloorArgs(state.floors, state.doorFloor))
                    .withRequestCode(1002)
                    .navigate(this)
            }
        }
        // Passes the current type to the type picker; its reply arrives under request code 1001.
        view.findViewById<TextView>(R.id.tvDoorType).setOnClickListener {
            withState(viewModel) { state ->
                Router.build("/location/door/type")
                    .withString("EXTRA_DATA", state.doorType)
                    .withRequestCode(1001)
                    .navigate(this)
            }
        }
        view.findViewById<EditText>(R.id.etDoor).onChange { viewModel.updateDoorName(it) }
        view.findViewById<TextView>(R.id.tvAdd).setOnClickListener { viewModel.addDoor(parentFragmentManager) }
        // uniqueOnly stops one successful request from running this block again, for example after
        // the view is recreated.
        viewModel.asyncSubscribe(AddDoorViewState::addDoorRequest, uniqueOnly()) { request ->
            appToast.showResToast(R.string.uum_door_add_success)
            EventBus.getDefault().post(Notice())
            resultCallback?.onDoorSelected(request.data)
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves the state untouched.
        if (resultCode != Activity.RESULT_OK) return

        when(requestCode) {
            1001 -> {
                data?.let {
                    // Both pickers reply under the EXTRA_DATA key; if the extra is missing, null
                    // is passed to the view model.
                    val doorType = it.getStringExtra("EXTRA_DATA")
                    viewModel.updateDoorType(doorType)
                }
            }
            1002 -> {
                data?.let {
                    val floor = it.getParcelableExtra<Floor>("EXTRA_DATA")
                    viewModel.updateDoorFloor(floor)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the floors also reload after returning from either picker.
        viewModel.loadFloors()
    }

    override fun inject() {
        LocationComponentProvider.inject(this)
    }

    /**
     * Rebuilds the whole form from state each time, so the view model is the single source for the
     * name, floor and type.
     */
    override fun invalidate() {
        withState(viewModel) { state ->
            setDoorText(state.doorName)
            setFloorName(state.doorFloor)
            setDoorType(state.doorType)
            updateAddEnabled(state)

            if(state.addDoorRequest is Loading) {
                (activity as BaseActivity).showLoading()
            } else {
                (activity as BaseActivity).dismissLoadingDialog()
            }
        }
    }

    private fun updateAddEnabled(state: AddDoorViewState) {
        // Example: the name "Lobby" with no floor gives false and alpha 0.5; choosing a floor
        // makes it true and alpha 1.
        val enabled = !state.doorName.isNullOrEmpty() && state.doorFloor != null

        // view!! throws if this runs while the fragment has no view.
        view!!.findViewById<TextView>(R.id.tvAdd).apply {
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.5f
        }
    }

    private fun setDoorText(text: String?) {
        view!!.findViewById<EditText>(R.id.etDoor).setTextAndCursor(text)
    }

    private fun setDoorType(doorType: String?) {
        view!!.findViewById<TextView>(R.id.tvDoorType).setText(getString(DoorResources.getDoorName(doorType)))
        view!!.findViewById<ImageView>(R.id.ivDoorType).setImageResource(DoorResources.getDoorIcon26(doorType))
    }

    private fun setFloorName(floor: Floor?) {
        view!!.findViewById<TextView>(R.id.tvFloor).setText(floor?.name)
    }
}
