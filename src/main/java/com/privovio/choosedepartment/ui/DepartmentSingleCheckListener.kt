package com.privovio.choosedepartment.ui

import com.privovio.data.models.user.DepartmentNode

/**
 * Told when the check box of a department row changes.
 */
interface DepartmentSingleCheckListener {
    fun onCheckedChange(department: DepartmentNode, checked: Boolean)
}
