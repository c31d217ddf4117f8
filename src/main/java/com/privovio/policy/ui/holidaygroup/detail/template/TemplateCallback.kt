/*
 * Reports the picker's outcome: a chosen template id, or that no template was chosen.
 */
package com.privovio.policy.ui.holidaygroup.detail.template

interface TemplateCallback {
    fun onTemplateSelected(id: String)
    fun onNoneSelected()
}
