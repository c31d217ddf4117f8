/*
 * A frame layout that inflates the selected-department layout and shows a count badge.
 */
package com.ui.chooseuser.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ui.chooseuser.R

class SelectedDepartmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.cu_selected_department_layout, this)
    }

    /**
     * This must stay below the init block, because initializers run in textual order and
     * findViewById would find nothing before inflation.
     */
    private val tvCount = findViewById<TextView>(R.id.tvCount)

    /**
     * Counts of 0 or 1 hide the badge; a count of 3 shows "3".
     */
    fun setDepartmentCount(count: Int) {
        if (count > 1) {
            tvCount.visibility = View.VISIBLE
            tvCount.text = count.toString()
        } else {
            tvCount.visibility = View.GONE
        }
    }

}
