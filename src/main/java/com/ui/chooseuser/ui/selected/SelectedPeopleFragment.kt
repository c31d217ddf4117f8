/*
 * Shows what is currently selected in the parent chooser, in a fixed-height bottom panel.
 * onViewCreated connects the Epoxy list to the controller, sends check changes to the parent
 * ChooseUserViewModel and asks it to load the selection. invalidate then copies the parent's
 * selectedRequest result into the controller and updates the count line. This panel's own view
 * model state is not read.
 */
package com.ui.chooseuser.ui.selected

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.chooseuser.R
import com.ui.chooseuser.inject.ChooseUserComponentHolder
import com.ui.chooseuser.ui.ChooseUserViewModel
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.mvrx.BaseMvRxPanelFragment

class SelectedPeopleFragment : BaseMvRxPanelFragment() {

    /**
     * Read in both onViewCreated and invalidate, so it must be assigned before the view is
     * created. Reading a lateinit before it is set throws.
     */
    lateinit var controller: SelectedPeopleController

    private val selectedViewModel: SelectedPeopleViewModel by fragmentViewModel(SelectedPeopleViewModel::class)

    private val parentViewModel: ChooseUserViewModel by parentFragmentViewModel(ChooseUserViewModel::class)

    override fun invalidate() {
        withState(selectedViewModel, parentViewModel) { _, chooseUserState ->
            if (chooseUserState.selectedRequest is Success<*>) {
                // Only a successful result (Success) updates the lists; loading and failure states
                // leave the last content in place.
                controller.departments = chooseUserState.selectedRequest.invoke()?.first ?: emptyList()
                controller.workers = chooseUserState.selectedRequest.invoke()?.second ?: emptyList()
                controller.showContent(true)
                // The counts are read back from the controller after assignment. For example, 2
                // departments and 3 workers give "Selected 2 groups 3 users".
                requireView().findViewById<TextView>(R.id.tvCount).text =
                    "Selected ${controller.departments.size} groups ${controller.workers.size} users"
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_selected_people
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun inject() {
        ChooseUserComponentHolder.inject(this)
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun getPanelHeight(): Int {
        // The panel is 400 dp tall, converted to pixels for the current screen density.
        return AppUtils.dpToPixels(context, 400.0f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local named controller is the recycler view and shadows the property.
        // this.controller is the Epoxy controller.
        val controller = requireView().findViewById<EpoxyRecyclerView>(R.id.rvList)
        controller.layoutManager = LinearLayoutManager(context)
        controller.setController(this.controller)
        // Check changes don't edit the lists here. They go to the parent view model, and its new
        // state comes back through invalidate.
        this.controller.callback = object : SelectedPeopleController.SelectionCallback {

            override fun onWorkerChecked(workerInfo: SimpleWorkerInfo, checked: Boolean) {
                parentViewModel.setWorkerChecked(workerInfo, checked)
            }

            override fun onDepartmentChecked(departmentNode: DepartmentNode, checked: Boolean) {
                parentViewModel.setNodeChecked(departmentNode, checked)
            }
        }
        // Starts the load whose result arrives in the parent's selectedRequest and is shown by
        // invalidate.
        parentViewModel.loadSelectedWorkers()
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
    }
}
