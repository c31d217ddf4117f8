/*
 * Hosts the floor-editing list in a dismissible fragment and connects it to AddFloorViewModel. Row
 * events from AddFloorController become view-model calls. Each state change comes back through
 * invalidate, which pushes the floors into the controller, enables or dims Save, and shows or
 * hides the activity's loading dialog. Save starts saveFloorsRequest: a failure is shown as a
 * toast, while success reports the result to listener and closes the fragment. Deleting a floor
 * that already has an id asks for confirmation first, and the arguments built by newInstance seed
 * the view model.
 */
package com.ui.location.ui.addfloor

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.location.LayoutIds
import com.ui.location.StringResources
import com.ui.location.ViewIds
import com.ui.location.di.LocationComponentProvider
import com.privovio.basebusiness.helpers.ErrorToaster
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogBuilder
import com.privovio.basebusiness.ui.bottomsheet.ConfirmDialogFragment.ConfirmDialogListener
import com.privovio.data.models.da.AddFloorArgs
import app.door.presenter.FloorListener
import com.privovio.library.BaseActivity
import com.privovio.library.mvrx.BaseMvRxFragment
import javax.inject.Inject

class AddFloorFragment : BaseMvRxFragment() {
    @Inject
    lateinit var viewModelFactory: AddFloorViewModel.ViewModelFactory
    private val viewModel: AddFloorViewModel by fragmentViewModel()

    @Inject
    lateinit var controller: AddFloorController

    @Inject
    lateinit var appToast: ErrorToaster
    var listener: FloorListener? = null

    /**
     * Runs on every state change and re-derives everything from the current state: the whole floor
     * list, the Save button and the loading dialog.
     */
    override fun invalidate() {
        withState(viewModel) {
            controller.floors = it.floors
            controller.showContent(true)
            updateSaveButton(it)
            // Requires the host activity to be a BaseActivity, since any other host makes the cast
            // fail.
            if (it.saveFloorsRequest is Loading) {
                (activity as BaseActivity).showLoading()
            } else {
                (activity as BaseActivity).dismissLoadingDialog()
            }
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.location_fragment_add_floor
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down, so a save that finishes later does not notify a
        // stale listener.
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EpoxyRecyclerView>(ViewIds.rvList).setController(controller)
        // uniqueOnly delivers each save result once, so recreating the view does not repeat the
        // toast or re-notify the listener and dismiss again.
        viewModel.asyncSubscribe(
            AddFloorViewState::saveFloorsRequest,
            deliveryMode = uniqueOnly(),
            onFail = {
                appToast.handleError(it)
            },
            onSuccess = {
                listener?.onFloorsAdded(it)
                dismissAllowingStateLoss()
            }
        )
        // Each controller event maps one-to-one to a view-model call, and the controller supplies
        // only the row index.
        controller.callback = object : AddFloorController.FloorCallback {
            override fun onAddFloor() {
                viewModel.addEmptyFloor()
            }

            override fun onFloorNameChanged(index: Int, name: String) {
                viewModel.renameFloor(index, name)
            }

            override fun onDeleteFloor(index: Int) {
                withState(viewModel) {
                    // Floors without a server id are dropped directly; saved ones need confirmation
                    val id = it.floors[index].id
                    if (id.isNullOrEmpty()) {
                        viewModel.removeFloor(index)
                    } else {
                        showDeleteFloorDialog(index)
                    }
                }
            }

            override fun onFloorNameSubmitted(
                index: Int,
                text: String,
                hasFocus: Boolean
            ) {
                // The view model decides from the text and focus whether to drop the row; the
                // fragment inspects neither.
                viewModel.removeFloorIfNameEmpty(index, text, hasFocus)
            }
        }
        requireView().findViewById<TextView>(ViewIds.tvCancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(ViewIds.tvSave).setOnClickListener {
            // Reachable only while updateSaveButton has enabled the button, which means
            // hasPendingChanges returned true.
            viewModel.saveFloors()
        }
    }

    override fun inject() {
        LocationComponentProvider.inject(this)
    }

    private fun updateSaveButton(it: AddFloorViewState) {
        // Example: with no pending changes, Save is disabled and drawn at half opacity; once a
        // change exists, it is enabled at full opacity.
        val enabled = AddFloorViewModel.hasPendingChanges(it)
        val tvSave = requireView().findViewById<TextView>(ViewIds.tvSave)
        tvSave.isEnabled = enabled
        tvSave.alpha = if (enabled) {
            1f
        } else {
            0.5f
        }
    }

    private fun showDeleteFloorDialog(index: Int) {
        val message = getString(StringResources.location_delete_floor_tip)
        // Without a fragment manager, no dialog is shown and the floor stays.
        fragmentManager?.run {
            ConfirmDialogBuilder()
                .withTitle(message)
                .withText(getString(StringResources.uum_delete))
                .withTextColor(Color.parseColor("#ff3420"))
                .withCallBack(object : ConfirmDialogListener {
                    // Uses the index from when the dialog opened. The row is removed only on
                    // confirm, so dismissing the dialog keeps it.
                    override fun onConfirm() {
                        viewModel.removeFloor(index)
                    }
                })
                .build()
                .show(this, "deleteFloor")
        }
    }

    companion object FragmentFactory {
        fun newInstance(args: AddFloorArgs): AddFloorFragment = AddFloorFragment().apply {
            // Stores the args under the key MvRx reads to build the view model's initial state.
            arguments = bundleOf("mvrx:arg" to args)
        }
    }
}
