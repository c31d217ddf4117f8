/*
 * Shows the view model's department tree through SelectDepartmentController and redraws everything
 * from view-model state in invalidate. Checking a row sends its id to the view model through
 * onSelect. Save looks up the first checked node depth-first and, only when one is found, hands
 * its department to the listener and closes. The action text always tells the listener of the
 * cancel and closes.
 */
package com.privovio.choosedepartment.ui.dialog.select

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.args.ChooseUserWithUsersInfoArgs
import app.department.chooser.DepartmentChooserProvider
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.classic.common.MultipleStatusView
import com.privovio.choosedepartment.R
import com.privovio.choosedepartment.di.ChooseDepartmentInjector
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.StaffInfo
import com.privovio.library.mvrx.BaseMvRxFragment

/**
 * The one-department chooser that DepartmentChooserProvider hands out: the department tree of
 * SelectDepartmentViewModel, the given department checked; checking another and saving tells
 * the listener, cancelling tells it too.
 */
class SelectDialog : BaseMvRxFragment(), SelectDepartmentController.Listener {

    /**
     * Set through SelectDialogMembersInjector when inject() runs.
     */
    lateinit var controller: SelectDepartmentController

    lateinit var viewModelFactory: SelectDepartmentViewModel.AssistedFactory

    var listener: DepartmentChooserProvider.DepartmentChooserListener? = null

    private val viewModel: SelectDepartmentViewModel by fragmentViewModel()

    /**
     * Hands out viewModelFactory, which stays unset until something assigns it.
     */
    fun assistedFactory(): SelectDepartmentViewModel.AssistedFactory = viewModelFactory

    override fun inject() {
        ChooseDepartmentInjector.instance.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.cd_dialog_select_department

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).setText(R.string.cd_select_department_title)
        view.findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            itemAnimator = null
        }
        controller.listener = this
        view.findViewById<View>(R.id.tvAction).setOnClickListener {
            listener?.onCancel()
            // dismissAllowingStateLoss still closes the dialog after its state was saved.
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.btSave).setOnClickListener {
            // Reads the current state once; with nothing checked Save does nothing, and invalidate
            // keeps it disabled in that case anyway.
            withState(viewModel) { state ->
                val chosen = checkedDepartment(state.departments)
                if (chosen != null) {
                    listener?.onDepartmentSelected(chosen)
                    dismissAllowingStateLoss()
                }
            }
        }
        view.findViewById<MultipleStatusView>(R.id.statusView).setOnRetryClickListener { viewModel.refresh() }
    }

    /**
     * A node is tested before its children, and the first checked node in that order wins; its
     * department is returned even when it is null.
     */
    private fun checkedDepartment(nodes: List<DepartmentNode>?): Department? {
        nodes?.forEach {
            if (it.isChecked) return it.department
            checkedDepartment(it.children)?.let { found -> return found }
        }
        return null
    }

    override fun onSelect(node: DepartmentNode) {
        // Only the id goes to the view model; the rows change once the new state reaches
        // invalidate.
        viewModel.selectDepartment(node.id)
    }

    override fun invalidate() = withState(viewModel) { state ->
        val statusView = view?.findViewById<MultipleStatusView>(R.id.statusView) ?: return@withState
        when {
            // The first matching case wins: loading shows only while the state asks for it, an
            // error shows even when departments are present, and empty shows only once the request
            // has finished.
            state.usersRequest is Loading && state.showLoading -> statusView.showLoading()
            state.usersRequest is Fail -> statusView.showError()
            state.departments.isEmpty() && state.usersRequest.complete -> statusView.showEmpty()
            else -> statusView.showContent()
        }
        // Save is enabled exactly while some node is checked.
        view?.findViewById<View>(R.id.btSave)?.isEnabled = checkedDepartment(state.departments) != null
        controller.departments = state.departments
        // Every state change rebuilds all rows, and the ids carrying check and open state make
        // changed rows rebind.
        controller.requestModelBuild()
    }

    companion object {
        fun newInstance(
            staffs: List<StaffInfo>,
            department: Department?,
            listener: DepartmentChooserProvider.DepartmentChooserListener?
        ): SelectDialog {
            return SelectDialog().apply {
                // The staff list and the department travel as MvRx arguments for the view model;
                // the listener is set on the instance directly.
                arguments = bundleOf(MvRx.KEY_ARG to ChooseUserWithUsersInfoArgs(staffs, null, department))
                this.listener = listener
            }
        }
    }
}
