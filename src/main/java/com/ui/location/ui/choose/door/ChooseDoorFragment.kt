/*
 * Hosts a door picker made of a list backed by an Epoxy controller, a search field and an action
 * button, all driven by ChooseDoorViewModel state. On each state change invalidate picks either
 * the search result or the full building list and hands it to the controller. Typing calls
 * searchDoors. Tapping the action button sends the controller's checked door ids to
 * loadDoorsByIds. A successful confirmRequest is passed to doorsCallback, and then the fragment
 * dismisses itself. The controller and viewModelFactory fields must be set before the view is
 * created and before the view model is first read.
 */
package com.ui.location.ui.choose.door

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.location.R
import com.ui.location.di.LocationComponentProvider
import com.privovio.basebusiness.result.onChange
import com.privovio.library.mvrx.BaseMvRxFragment
import app.door.presenter.DoorsListener

/**
 * 选择门
 */
class ChooseDoorFragment : BaseMvRxFragment() {

    companion object {
        /**
         * The bundle keys must match the ones FragmentArgumentsReader reads back.
         */
        fun newInstance(ids: ArrayList<String>, type: Int): ChooseDoorFragment {
            return ChooseDoorFragment().apply {
                arguments = bundleOf("EXTRA_IDS" to ids, "EXTRA_TYPE" to type)
            }
        }
    }

    /**
     * Built by ChooseDoorViewModelFactory, which reads viewModelFactory from this fragment, so
     * that field has to be assigned before this delegate is first used.
     */
    private val viewModel: ChooseDoorViewModel by fragmentViewModel()
    lateinit var viewModelFactory: ChooseDoorViewModel.ChooseDoorViewModelFactoryBinder
    /**
     * Both lateinit fields must be filled by the time onViewCreated runs, or reading them throws.
     */
    lateinit var controller: ChooseDoorController

    /**
     * When this is null the confirmed doors are dropped, but the fragment still dismisses.
     */
    var doorsCallback: DoorsListener? = null

    override fun inject() {
        LocationComponentProvider.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.cl_activity_choose_door
    }

    override fun invalidate() {
        withState(viewModel) { state ->
            when {
                // In search mode the full list's request state is ignored and only the local
                // search flags decide what is shown.
                state.isSearchMode -> {
                    when {
                        state.isSearchLoading -> {
                            controller.showLoading()
                        }

                        state.searchBuildings.isEmpty() -> {
                            controller.showEmpty()
                        }

                        else -> {
                            controller.buildings = state.searchBuildings
                            // The search text is read from the view, not from state, and is passed
                            // to the controller along with the matching buildings.
                            val key = requireView().findViewById<EditText>(R.id.etSearch).text.toString()
                            controller.key = key
                            controller.requestModelBuild()
                        }
                    }
                }
                else -> {
                    // Uninitialized falls into the empty branch, so nothing new is given to the
                    // controller before the final rebuild.
                    when (state.buildingsRequest) {
                        is Loading -> {
                            controller.showLoading()
                        }
                        is Fail -> {
                            controller.showError()
                        }
                        is Success -> {
                            if (state.buildings.isEmpty()) {
                                controller.showEmpty()
                            } else {
                                controller.buildings = state.buildings
                                controller.requestModelBuild()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            // Runs for every state, including the loading, empty and error branches.
            controller.requestModelBuild()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EpoxyRecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(this@ChooseDoorFragment.context)
            setController(controller)
        }
        controller.setOnRetryClickListener(View.OnClickListener {
            viewModel.retry()
        })
        // Only a Success value reaches this block, and uniqueOnly delivers a given result once, so
        // a recreated view does not hand the same doors to the callback again.
        viewModel.asyncSubscribe(ChooseDoorViewState::confirmRequest, uniqueOnly()) {
            doorsCallback?.onDoorsAdded(it)
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tvAction).setOnClickListener {
            // The ids are matched against the full building list, so checked doors hidden by the
            // current search still count.
            viewModel.loadDoorsByIds(controller.getCheckedIds())
        }

        requireView().findViewById<EditText>(R.id.etSearch).onChange {
            // Every text change starts a new search, and search mode stays on even for empty text,
            // which matches every named door.
            viewModel.searchDoors(it)
        }

        controller.callback = ControllerCallback()
    }

    private class ControllerCallback : ChooseDoorController.Callback {

    }
}
