/*
 * Epoxy controller that turns a department list into swipeable rows, each showing the group avatar
 * and full name and reporting a tap or a delete on that department to the Callback. setDepartments
 * stores the list and requests a rebuild. buildModels then adds one row per department and closes
 * any open swipe.
 */
package com.privovio.policy.ui.assignment.organizations

import android.view.View
import com.privovio.data.models.permission.PermissionDepartment
import com.privovio.library.epoxy.EpoxySwipeController
import com.privovio.policy.DrawableIds
import com.privovio.policy.PolicyViewIds

class AssignOrganizationsController constructor(private val callback: Callback) : EpoxySwipeController() {
    /**
     * Must be set through setDepartments before a model build reads it.
     */
    private lateinit var departments: List<PermissionDepartment>

    /**
     * Implemented by the hosting fragment, which asks for confirmation before a delete.
     */
    interface Callback {
        fun onDeleteDepartment(department: PermissionDepartment)
        fun onDepartmentClicked(department: PermissionDepartment)
    }

    /**
     * Every row uses the same swipe layout id, whatever its model id.
     */
    override fun getSwipeLayoutResourceId(id: Long): Int {
        return PolicyViewIds.swipeLayout
    }

    override fun onClear() {
    }

    override fun buildModels() {
        for (department in departments) {
            val organizationModelImpl = AssignOrganizationModel()
            organizationModelImpl.setSequence(department.id)
            organizationModelImpl.setAvatarRes(DrawableIds.uum_group)
            // New listener objects are made for each row, so a click always reports the department
            // that row was built from.
            organizationModelImpl.setClickListener(DepartmentClickListener(department, this))
            organizationModelImpl.setDeleteListener(DepartmentDeleteListener(department, this))
            organizationModelImpl.setName(department.full_name)
            organizationModelImpl.setItemManager(mItemManger)
            add(organizationModelImpl)
        }
        // Called after all rows are added, so no row of the rebuilt list stays swiped open.
        mItemManger.closeAll()
    }

    /**
     * Replaces the whole list; an empty list builds no rows.
     */
    fun setDepartments(departments: List<PermissionDepartment>) {
        this.departments = departments
        requestModelBuild()
    }

    /**
     * Forwards a row tap to the controller's callback with the department captured at build time.
     */
    private class DepartmentClickListener constructor(department: PermissionDepartment, controller: AssignOrganizationsController) : View.OnClickListener {
        private val department: PermissionDepartment
        private val controller: AssignOrganizationsController

        init {
            this.department = department
            this.controller = controller
        }

        override fun onClick(v: View) {
            controller.callback.onDepartmentClicked(department)
        }
    }

    /**
     * Forwards the swipe-revealed delete tap the same way, passing this row's department.
     */
    private class DepartmentDeleteListener constructor(department: PermissionDepartment, controller: AssignOrganizationsController) : View.OnClickListener {
        private val department: PermissionDepartment
        private val controller: AssignOrganizationsController

        init {
            this.department = department
            this.controller = controller
        }

        override fun onClick(v: View) {
            controller.callback.onDeleteDepartment(department)
        }
    }
}
