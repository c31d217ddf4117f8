/*
 * Frame view that inflates policy_schedule_holiday_item into itself on construction; setHoliday
 * writes a string into its tvHoliday text.
 */
package com.privovio.policy.ui.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.privovio.policy.PolicyLayoutIds
import com.privovio.policy.PolicyViewIds

class ScheduleHolidayView : FrameLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors chain here, so the layout is inflated exactly once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(PolicyLayoutIds.policy_schedule_holiday_item, this, true)
    }

    fun setHoliday(holiday: String) {
        // The view is looked up on every call; the inflated layout must contain tvHoliday.
        val tvHoliday = findViewById<TextView>(PolicyViewIds.tvHoliday)
        tvHoliday.text = holiday
    }
}
