/*
 * A RecyclerView subclass that adds no behaviour of its own beyond the three standard view
 * constructors.
 */
package com.privovio.policy.ui.schedule.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ScheduleEditScaleDetector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr){
}
