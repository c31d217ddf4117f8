/*
 * Loads the flat department list from the user service and turns it into a tree of DepartmentNode
 * objects, then keeps the tree and the request status in SelectDepartmentViewState. Roots are
 * departments with an empty upId, and each node's children are found by matching upId against the
 * node's id. A node is marked checked when its id equals the state's department id, both when the
 * tree is built and later through selectDepartment. The MvRx factory gets its instance from the
 * hosting SelectDialog's assisted factory.
 */
package com.privovio.choosedepartment.ui.dialog.select

import android.content.Context
import android.text.TextUtils
import app.core.router.Router
import app.user.UserApi
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.privovio.basebusiness.base.BaseViewModel
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.DepartmentNode
import io.reactivex.schedulers.Schedulers

class SelectDepartmentViewModel(
    initialState: SelectDepartmentViewState,
    private val context: Context
) : BaseViewModel<SelectDepartmentViewState>(initialState) {

    private val userService = Router.getService(UserApi::class.java, "/singleton", context)

    init {
        logStateChanges()
        // The first load passes true so the loading flag is shown; refresh passes false.
        loadDepartments(true)
    }

    // Recursively collects the departments whose parent is the given node.
    private fun buildDepartmentTree(
        checkedDepartmentId: String?,
        parent: DepartmentNode,
        departments: List<Department>?
    ): ArrayList<DepartmentNode> {
        // Scans the whole list for every node, so B (upId A) and C (upId B) under root A give
        // A→[B], B→[C]; descendants start collapsed, while roots are expanded by the caller.
        val nodes = ArrayList<DepartmentNode>()
        departments?.forEach {
            if (it.upId == parent.id) {
                val nodeChecked = checkedDepartmentId == it.id
                val currentNode = DepartmentNode(it.id, parent.id, it.name, it, nodeChecked)
                currentNode.isExpand = false
                currentNode.parent = parent
                currentNode.isEnable = true
                currentNode.children = buildDepartmentTree(checkedDepartmentId, currentNode, departments)
                nodes.add(currentNode)
            }
        }
        return nodes
    }

    private fun loadDepartments(loading: Boolean) {
        withState { state ->
            if (state.usersRequest is Loading) {
                return@withState
            }
            setState {
                copy(showLoading = loading)
            }

            // The mapping uses the state snapshot read above and runs on the io scheduler because
            // of subscribeOn.
            val request = userService.getAllDepartmentList(false).map {
                val departmentNodes = ArrayList<DepartmentNode>()
                it.data?.forEach { res ->
                    // Departments without a parent are the roots of the tree
                    if (TextUtils.isEmpty(res.upId)) {
                        val nodeChecked = state.department?.id == res.id
                        val department = DepartmentNode(res.id, "", res.name, res, nodeChecked)
                        department.children = buildDepartmentTree(state.department?.id, department, it.data)
                        department.isEnable = true
                        department.isExpand = true
                        departmentNodes.add(department)
                    }
                }
                return@map departmentNodes
            }.subscribeOn(Schedulers.io())
            // On failure or while loading, it() is null, so departments becomes an empty list
            // while usersRequest keeps the Async status.
            request.execute {
                copy(
                    departments = it() ?: emptyList(),
                    usersRequest = it
                )
            }
        }
    }

    private fun markChecked(list: ArrayList<DepartmentNode>?, departmentId: String?) {
        if (list != null) {
            for (node in list) {
                // Every node in the subtree is rewritten, so any earlier mark is cleared and only
                // nodes whose id matches stay checked.
                markChecked(node.children, departmentId)
                node.isChecked = node.id == departmentId
            }
        }
    }

    fun refresh() {
        loadDepartments(false)
    }

    fun selectDepartment(id: String) {
        withState {
            // An empty id leaves the current marks untouched.
            if (id.isEmpty()) return@withState
            val data = it.departments
            for (node in data) {
                // Nodes are changed in place, so data is the same list that is already in state.
                markChecked(node.children, id)
                node.isChecked = node.id == id
            }
            setState {
                // Because the list reference is unchanged, flipping update makes the new state
                // differ from the old one.
                copy(departments = data, update = !update)
            }
        }
    }

    interface AssistedFactory {
        fun create(initialState: SelectDepartmentViewState): SelectDepartmentViewModel
    }

    companion object : MvRxViewModelFactory<SelectDepartmentViewModel, SelectDepartmentViewState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: SelectDepartmentViewState
        ): SelectDepartmentViewModel {
            // The cast requires the view model to be created from a SelectDialog fragment.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment as SelectDialog
            return fragment.assistedFactory().create(state)
        }
    }

}
