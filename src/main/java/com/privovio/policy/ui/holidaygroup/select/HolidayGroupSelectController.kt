/*
 * Builds one checkable row per holiday group and keeps a single selection. id is the group id to
 * mark as checked, and checkedHolidayGroup is the group matching it. Each check change updates
 * both values and rebuilds the models, so only the row whose id matches stays checked.
 */
package com.privovio.policy.ui.holidaygroup.select

import com.privovio.data.models.permission.HolidayGroup
import com.privovio.library.epoxy.ModelProperty
import com.privovio.library.epoxy.MultiStatusController

/**
 * 包含当前页面的数据展示
 */
class HolidayGroupSelectController(id: String?) : MultiStatusController() {

    var holidays: List<HolidayGroup> by ModelProperty { emptyList<HolidayGroup>() }

    var checkedHolidayGroup: HolidayGroup? = null

    var id: String? = id

    override fun buildContentModels() {
        holidays.forEach { holidayGroup ->
            if (holidayGroup.id == id) {
                checkedHolidayGroup = holidayGroup
            }

            add(HolidayGroupSelectItemModel_().apply {
                id(holidayGroup.id)
                title(holidayGroup.name)
                checked(holidayGroup.id == id)

                checkedListener(object : HolidayGroupSelectItemModel.CheckedChangeListener {
                    override fun onCheckedChanged(checked: Boolean) {
                        checkedHolidayGroup = if (checked) holidayGroup else null
                        // Unchecking sets id to an empty string, so that no row matches on the
                        // next build.
                        id = if (checked) holidayGroup.id else ""
                        this@HolidayGroupSelectController.requestModelBuild()
                    }
                })
            })
        }
    }
}
