package com.privovio.choosedepartment.service

import androidx.fragment.app.DialogFragment
import app.department.chooser.DepartmentChooserProvider
import com.privovio.choosedepartment.ui.dialog.select.SelectDialog
import com.privovio.data.models.user.Department
import com.privovio.data.models.user.StaffInfo

/**
 * The department chooser other parts reach through the router ("/singleton"): a dialog that
 * opens on the given department and tells the listener the one chosen.
 */
class ChooseDepartmentServiceImpl : DepartmentChooserProvider {

    override fun getChooseDepartmentFragment(
        selectedWorkers: List<StaffInfo>?,
        selectedDepartment: Department?,
        listener: DepartmentChooserProvider.DepartmentChooserListener?
    ): DialogFragment {
        return SelectDialog.newInstance(selectedWorkers ?: emptyList(), selectedDepartment, listener)
    }
}
