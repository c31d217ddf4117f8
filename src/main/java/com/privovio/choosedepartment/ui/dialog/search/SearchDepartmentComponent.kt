package com.privovio.choosedepartment.ui.dialog.search

import android.content.Context

/**
 * The multi-choice search dialog's component, as SearchDepartmentComponentFactory builds it: its
 * module and the context it was built with.
 */
class SearchDepartmentComponent(val module: SearchDepartmentMultiModule, val context: Context) {

    interface Builder {
        fun build(module: SearchDepartmentMultiModule): SearchDepartmentComponent
    }
}
