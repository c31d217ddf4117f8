/*
 * Turns the node tree into row models depth-first: each node adds its row and, while it is open,
 * its children's rows right below it. Clicks and check changes go to the callback, which owns the
 * state and asks for the rebuild, so the callback must be set before any row is clicked or
 * checked.
 */
package com.privovio.choosedepartment.ui

import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.helpers.BaseContext
import com.privovio.data.models.user.DepartmentNode

/**
 * The rows of the department chooser: the department tree, a sub-tree shown while its parent is
 * open. A row's id carries its checked and open state, so a change rebinds it.
 */
class ChooseDepartmentController(private val privilegeUtils: BaseContext) : EpoxyController() {

    var nodes: List<DepartmentNode> = emptyList()

    lateinit var callback: Callback

    override fun buildModels() {
        addNodes(nodes)
    }

    private fun addNodes(list: List<DepartmentNode>?) {
        list?.forEach { node ->
            val hasChildren = !node.children.isNullOrEmpty()
            DepartmentSingleModelImpl()
                .setIdString("${node.id}:${node.isChecked}:${node.isExpand}")
                .setDepartmentInternal(node)
                .setShowArrowInternal(hasChildren)
                .setCheckAble(privilegeUtils.hasSitePrivilege(node.department?.siteId))
                .setCheckedChangeListenerInternal(object : DepartmentSingleCheckListener {
                    override fun onCheckedChange(department: DepartmentNode, checked: Boolean) {
                        callback.onDepartmentChecked(department, checked)
                    }
                })
                .setClickListenerInternal { if (hasChildren) callback.onDepartmentOpened(node) }
                .addTo(this)
            if (node.isExpand) {
                addNodes(node.children)
            }
        }
    }

    interface Callback {
        fun onDepartmentChecked(node: DepartmentNode, checked: Boolean)

        fun onDepartmentOpened(node: DepartmentNode)
    }
}
