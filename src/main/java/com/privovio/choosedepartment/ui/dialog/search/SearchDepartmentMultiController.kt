package com.privovio.choosedepartment.ui.dialog.search

import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.helpers.BaseContext

/**
 * Controller of SearchDepartmentMultiDialog (SearchDepartmentMultiControllerFactory,
 * SearchDepartmentMultiControllerPrivilegeInjector). Nothing in the tree gives it rows, so it
 * builds none.
 */
class SearchDepartmentMultiController : EpoxyController() {

    lateinit var privilegeUtils: BaseContext

    override fun buildModels() {
    }
}
