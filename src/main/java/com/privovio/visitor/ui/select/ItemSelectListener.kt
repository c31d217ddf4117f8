/*
 * Handles a row's checkbox in the unfiltered list. Checking makes this entry the controller's
 * single selection. Unchecking clears the selection only while this entry is still the selected
 * one. Every change then rebuilds the rows.
 */
package com.privovio.visitor.ui.select

class ItemSelectListener(
                        private val countryTimeZone: CountryTimeZone,
                         private  val controller: TimeZoneController) : SelectItemModel.CheckedChangeListener {
    override fun onCheckedChanged(isChecked: Boolean) {
        if (isChecked){
            controller.selectedCity=countryTimeZone.name
            controller.selectedTimeZone=countryTimeZone.timeZoneName
        }
        if (controller.selectedCity==countryTimeZone.name&&!isChecked){
            controller.selectedCity=""
            controller.selectedTimeZone=""
        }
        controller.requestModelBuild()
    }
}
