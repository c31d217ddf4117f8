/*
 * Specialises ItemEditDecorView for DaySchedule items with no added members; the edit panel finds
 * it by id for item data, range and drag callbacks.
 */
package com.privovio.policy.ui.schedule.widget

import android.content.Context
import android.util.AttributeSet
import com.privovio.data.models.permission.DaySchedule
import com.privovio.policy.widget.ItemEditDecorView

class ScheduleItemEditDecorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ItemEditDecorView<DaySchedule>(context, attrs, defStyleAttr) {
    
}
