/*
 * Custom view that inflates the add-filter layout and exposes its label text and click handling.
 * addListener is only stored until applyAddListener copies it onto the label, so set the listener
 * first.
 */
package com.ui.systemlog.ui.filter.event

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds

class AddFilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val labelView: TextView

    /**
     * Changing this after applyAddListener has no effect until applyAddListener runs again.
     */
    var addListener: OnClickListener? = null

    init {
        inflate(context, LayoutIds.systemlog_act_filter_add_item, this)
        labelView = findViewById(ViewIds.tvAdd)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setLabel(key: String) {
        labelView.text = key
    }

    /**
     * A null addListener clears the label's click listener.
     */
    fun applyAddListener() {
        labelView.setOnClickListener(addListener)
    }
}
