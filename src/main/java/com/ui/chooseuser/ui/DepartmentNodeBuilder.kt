/*
 * Builds one tree node for a department under a given parent node and appends it to a caller-owned
 * list. It runs as a function of the view state. The node's checked flag comes from the state's
 * checked ids or from the parent. Its children are filled by the view model's buildChildNodes from
 * the same departments list.
 */
package com.ui.chooseuser.ui

import com.privovio.data.models.user.Department
import com.privovio.data.models.user.DepartmentNode

internal class DepartmentNodeBuilder(
    private val department: Department,
    private val viewModel: ChooseUserViewModel,
    private val parentNode: DepartmentNode,
    private val departments: List<Department>,
    private val nodes: ArrayList<DepartmentNode>
) : (ChooseUserViewState) -> Unit {

    /**
     * @param state [ChooseUserViewState] 状态state
     */
    fun buildNode(state: ChooseUserViewState) {
        // A listed id wins; otherwise the parent's flag is copied, so a checked parent yields a
        // checked node even when this id is absent.
        val checked = if (state.checkedDepartmentIds.contains(department.id)) {
            true
        } else {
            parentNode.isChecked
        }
        val departNode = DepartmentNode(
            department.id,
            parentNode.id,
            department.name,
            department,
            checked
        )
        // New nodes always start collapsed and enabled, whatever their checked state.
        val newNode = departNode.apply {
            isExpand = false
            parent = parentNode
            this.isEnable = true
            children = viewModel.buildChildNodes(this, departments)
        }
        // The shared list is mutated in place and invoke returns Unit, so this append is the
        // builder's only output.
        nodes.add(newNode)
    }

    /**
     * Lets an instance be passed wherever a (ChooseUserViewState) -> Unit is expected.
     */
    override fun invoke(state: ChooseUserViewState) {
        this.buildNode(state)
    }
}
