/*
 * Frame layout that inflates a holiday item layout into itself and shows a given holiday name.
 */
package com.privovio.visitor.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.privovio.visitor.R

class ScheduleHolidayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        // attachToRoot is true, so the inflated views become children of this frame.
        LayoutInflater.from(context).inflate(R.layout.visitor_schedule_holiday_item, this, true)
    }

    public fun setHoliday(holiday: String) {
        // Looks up tvHoliday on every call.
        findViewById<TextView>(R.id.tvHoliday).text = holiday
    }
}
