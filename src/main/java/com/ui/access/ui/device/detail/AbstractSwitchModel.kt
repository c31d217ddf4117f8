/*
 * Binds one switch row: bind copies each field onto the switcher view, setting the checked state
 * while the listener is detached so only later toggles reach checkedChangeListener, then applies
 * type, icon, mark, enablement and the alert area.
 */
package com.ui.access.ui.device.detail

import android.view.View
import com.ui.access.binding.SwitchItemBinding
import com.privovio.basebusiness.epoxy.ViewBindingEpoxyModel

abstract class AbstractSwitchModel : ViewBindingEpoxyModel<SwitchItemBinding>() {

    var checked = false

    var imageRes = 0

    var type = 0

    var pending = false

    var mark = 0

    var enable = true

    var alert = false

    var alertImageRes = -1

    var alertClickListener: View.OnClickListener? = null

    /**
     * The lambda reads this when the switch is toggled, not during bind, so an unassigned value
     * throws only on the first toggle.
     */
    lateinit var checkedChangeListener: (Boolean) -> Unit

    override fun SwitchItemBinding.bind() {
        with(switcher) {
            // detach the listener so setting the state does not fire a callback
            setOnCheckedChangeListener(null)
            isChecked = checked
            setOnCheckedChangeListener({ _, isChecked -> checkedChangeListener(isChecked) })
            setType(type)
            setImageRes(imageRes)
            setMark(mark)
            // The mark's visibility follows pending; mark only supplies what is shown.
            setMarkVisible(pending)
            setEnable(enable)

            if (alert) {
                setAlertVisible(true)
                setAlertImageRes(alertImageRes)
                setAlertClickListener(alertClickListener)
            } else {
                setAlertVisible(false)
            }
        }
    }
}
