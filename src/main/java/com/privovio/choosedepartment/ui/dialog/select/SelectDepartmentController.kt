/*
 * Builds one row model per visible node, depth-first, going into children only while a node is
 * open. It keeps the open state itself: a click flips isExpand and rebuilds at once. Checking a
 * box reports the node to the listener, and unchecking reports nothing.
 */
package com.privovio.choosedepartment.ui.dialog.select

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.helpers.BaseContext
import com.privovio.basebusiness.permission3.SessionManager
import com.privovio.choosedepartment.ui.DepartmentSingleCheckListener
import com.privovio.choosedepartment.ui.DepartmentSingleModelImpl
import com.privovio.data.models.user.DepartmentNode

/**
 * The rows of the one-department dialog: the tree of SelectDepartmentViewState, a sub-tree shown
 * while its parent is open. A row's id carries its checked and open state, so a change rebinds it.
 */
class SelectDepartmentController(
    private val sessionManager: SessionManager,
    private val context: Context
) : EpoxyController() {

    /**
     * Set by ChooseDepartmentInjector right after construction; a build before that throws.
     */
    lateinit var privilegeUtils: BaseContext

    var departments: List<DepartmentNode> = emptyList()

    var listener: Listener? = null

    override fun buildModels() {
        addNodes(departments)
    }

    private fun addNodes(list: List<DepartmentNode>?) {
        list?.forEach { node ->
            val hasChildren = !node.children.isNullOrEmpty()
            DepartmentSingleModelImpl()
                .setIdString("${node.id}:${node.isChecked}:${node.isExpand}")
                .setDepartmentInternal(node)
                .setShowArrowInternal(hasChildren)
                .setCheckAble(node.isEnable && privilegeUtils.hasSitePrivilege(node.department?.siteId))
                .setCheckedChangeListenerInternal(object : DepartmentSingleCheckListener {
                    override fun onCheckedChange(department: DepartmentNode, checked: Boolean) {
                        // Unchecks are not passed on; the listener only hears of a node that was
                        // just checked.
                        if (checked) listener?.onSelect(department)
                    }
                })
                .setClickListenerInternal {
                    if (hasChildren) {
                        node.isExpand = !node.isExpand
                        requestModelBuild()
                    }
                }
                .addTo(this)
            if (node.isExpand) {
                addNodes(node.children)
            }
        }
    }

    interface Listener {
        fun onSelect(node: DepartmentNode)
    }
}
