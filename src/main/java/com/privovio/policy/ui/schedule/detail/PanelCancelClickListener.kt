/*
 * On any click it hides the edit panel first and then runs onCancel, ignoring which view was
 * clicked.
 */
package com.privovio.policy.ui.schedule.detail

import android.view.View
import com.privovio.policy.ui.schedule.widget.ScheduleEditPanel

class PanelCancelClickListener(
    private val panel: ScheduleEditPanel,
    private val onCancel: () -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        panel.hide()
        onCancel.invoke()
    }

}
