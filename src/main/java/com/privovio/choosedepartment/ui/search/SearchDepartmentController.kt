/*
 * Builds one DepartmentCheckModel for each department in mData. A row is checked when its id is in
 * mList and enabled only when privilegeUtils reports a site privilege for the department's siteId.
 * Row toggles go through ControllerCheckListener to mCallback, so callers set mData, mList and
 * mCallback and then request a model build.
 */
package com.privovio.choosedepartment.ui.search

import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.helpers.BaseContext
import com.privovio.data.models.user.Department
import javax.inject.Inject

class SearchDepartmentController : EpoxyController() {

    var mData: List<Department>? = null

    lateinit var mCallback: Callback

    @Inject
    lateinit var privilegeUtils: BaseContext

    var mList = arrayListOf<String>()

    override fun buildModels() {
        mData?.forEach { department ->
            var hasTemplate = privilegeUtils.hasSitePrivilege(department.siteId)
            add(
                DepartmentCheckModel_()
                    .id(department.id)
                    .checked(mList.contains(department.id))
                    .department(department)
                    .enabled(hasTemplate)
                    .checkListener(ControllerCheckListener(department,hasTemplate,this))
            )
        }
    }

    interface Callback {
        fun onDepartmentChecked(department: Department, checked: Boolean)
    }

    /**
     * Passes each toggle of one department's row to the controller's mCallback, using the state
     * received in onCheckChanged.
     */
    class ControllerCheckListener(val department:Department,checked:Boolean, val controller:SearchDepartmentController):DepartmentCheckModel.CheckChangeListener{
        override fun onCheckChanged(checked: Boolean) {
           controller.mCallback.onDepartmentChecked(department,checked)
        }

    }
}
