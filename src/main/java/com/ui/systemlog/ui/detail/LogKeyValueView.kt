/*
 * Compound row that shows a key and a value from an inflated layout. The setters only change text
 * or fields. updateState then applies visibility, enabled state, click handling and indentation,
 * so it must run after them.
 */
package com.ui.systemlog.ui.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds
import com.privovio.basebusiness.helpers.AppUtils

class LogKeyValueView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Number of 20dp steps of left padding that updateState applies.
     */
    @JvmField
    var indent = 0
    var clickListener: View.OnClickListener? = null

    private val keyView: TextView
    private val valueView: TextView

    init {
        inflate(context, LayoutIds.system_log_key_value_item, this)

        keyView = findViewById(ViewIds.tvKey)
        valueView = findViewById(ViewIds.tvValue)
    }

    fun setKey(key: String) {
        keyView.text = key
    }

    fun setValue(value: String) {
        valueView.text = value
    }

    /**
     * Bottom padding copies the current top padding, or is zero; left and right padding are
     * cleared.
     */
    fun setValueBottomPadding(hasPadding: Boolean) {
        val topPadding = valueView.paddingTop
        valueView.setPadding(0, topPadding, 0, if (hasPadding) topPadding else 0)
    }

    fun updateState() {
        val value = valueView.text
        // A null or empty value hides the value view entirely.
        valueView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The "published" value is shown disabled and ignores clicks
        if ("published" == keyView.text.toString()) {
            valueView.isEnabled = false
            valueView.setOnClickListener(NoOpClickListener)
        } else {
            valueView.isEnabled = true
            valueView.setOnClickListener(clickListener)
        }
        // For example, an indent of 3 gives 60dp of left padding; the other sides are reset to
        // zero.
        val paddingPerIndent = AppUtils.dpToPixels(context, 20f)
        setPadding((indent * paddingPerIndent), 0, 0, 0)
    }

    private object NoOpClickListener : OnClickListener {
        override fun onClick(v: View?) {}

    }

}
