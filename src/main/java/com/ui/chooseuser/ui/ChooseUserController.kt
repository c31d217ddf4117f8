/*
 * Builds the Epoxy model list for the user chooser. The list holds an optional summary of the
 * current selection, an expandable department tree and the worker rows, with a load-more footer at
 * the end. Check changes and clear clicks go out through the callback. Expanding a department or
 * toggling a section header changes local state and calls requestModelBuild to rebuild the list.
 */
package com.ui.chooseuser.ui

import android.content.Context
import com.ui.chooseuser.R
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.basebusiness.ui.model.loadMoreView
import com.privovio.basebusiness.ui.model.space
import com.privovio.data.models.user.DepartmentNode
import com.privovio.data.models.user.SimpleWorkerInfo
import com.privovio.library.epoxy.ChangePropertyWithoutDequal
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController
import app.core.log.AnalyticsTracker
import app.args.ChooseUserArgs

class ChooseUserController(private val context: Context) : MultiStatusController() {
    private val logger = AnalyticsTracker.getInstance().getLogger("ui", "ChooseUserController")
    /**
     * This receives worker checks (through WorkerCheckListener), department checks and
     * clear-selection clicks; onClear sets it back to null.
     */
    var callback: Callback? = null
    var args: ChooseUserArgs? = null
    /**
     * These are the root nodes of the tree; a node's children are rendered only while its isExpand
     * flag is true.
     */
    var departments: List<DepartmentNode> by ModelProperty({ emptyList() })
    var workers: List<SimpleWorkerInfo> by ModelProperty({ emptyList() })
    var selectedDepartments: List<DepartmentNode> by ModelProperty({ emptyList() })
    var selectedWorkers: List<SimpleWorkerInfo> by ModelProperty({ emptyList() })
    var showLoadMore by ChangePropertyWithoutDequal({ false })

    /**
     * The section toggles start true, so both sections show by default; they can only be flipped
     * through the headers, which exist only when type is 2.
     */
    private var isGroupChecked = true
    private var isUserChecked = true

    /**
     * Emits the node's own model and then, recursively, its expanded children in depth-first
     * pre-order. For example, A expanded with children B (collapsed) and C produces A, B, C, and
     * B's children are skipped. The arrow marks non-leaf nodes.
     */
    private fun buildDepartment(node: DepartmentNode) {
        departmentModel {
            id(node.id)
            node(node)
            showArrow(!node.isLeaf)
            checkedChangeListener {
                callback?.onDepartmentChecked(node, it)
            }
            onClick { _ ->
                node.isExpand = !node.isExpand
                requestModelBuild()
            }
        }
        buildSubDepartments(node)
    }

    private fun buildSubDepartments(node: DepartmentNode) {
        if (node.isExpand) {
            node.children.forEach {
                buildDepartment(it)
            }
        }
    }

    private fun showSimpleLayout() {
        //add selected department and worker layout
        if (args?.showSelected == true) {
            selectedUser {
                id("selected")
                users(selectedWorkers)
                // The header summary receives each node's department rather than the node itself.
                departments(this@ChooseUserController.selectedDepartments.map { it.department })
                onClick {
                    callback?.onClearSelection()
                }
            }
        }


        // With type 2, both headers and the spacer appear. With type 1, hasCorp is false and only
        // workers show. Any other value, including null args, shows departments and workers
        // without headers.
        val showGroup = args?.type == 2
        val hasCorp = args?.type != 1
        if (showGroup) {
            selectNavItem {
                id("by group")
                textString("By Group")
                enabled(isGroupChecked)
                clickAction {
                    isGroupChecked = !isGroupChecked
                    requestModelBuild()
                }
            }
        }
        if (isGroupChecked && hasCorp) {
            departments.forEach { node ->
                buildDepartment(node)
            }
        }


        //add by user title and layout
        if (showGroup) {
            space {
                setCharSequenceId("space")
                setBackgroundColor(R.color.space)
                setHeight(AppUtils.dpToPixels(context, 10f))
            }
        }

        if (showGroup) {
            selectNavItem {
                id("by user")
                textString("By User")
                enabled(isUserChecked)
                clickAction {
                    isUserChecked = !isUserChecked
                    requestModelBuild()
                }
            }
        }
        if (isUserChecked) {
            workers.forEach { worker ->
                userItem2 {
                    id(worker.workerId)
                    workerInfo(worker)
                    checked(worker.isChecked)
                    // The listener reads controller.callback when the event fires, not when the
                    // model is built, so a callback set later still gets the event.
                    onCheckedChange(WorkerCheckListener(worker, this@ChooseUserController))
                }
            }
        }
        if (showLoadMore) {
            loadMoreView {
                id("load more")
            }
        }
    }

    override fun buildContentModels() {
        // An exception while building is logged and not rethrown.
        try {
            showSimpleLayout()
        } catch (e: Exception) {
            logger.error(e)
        }
    }

    override fun onClear() {
        callback = null
    }

    interface Callback {
        fun onWorkerChecked(worker: SimpleWorkerInfo, isChecked: Boolean)

        fun onDepartmentChecked(node: DepartmentNode, isChecked: Boolean)

        fun onClearSelection()
    }
}
