/*
 * Custom ConstraintLayout that inflates an approval summary row into itself and shows one
 * key/value pair. init finds the two text views once, and each call to setKeyValue overwrites both
 * texts.
 */
package com.privovio.basebusiness.ui.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privovio.basebusiness.BaseBusinessIds
import com.privovio.basebusiness.LayoutIds

class ApprovalSummaryItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    var tvKey: TextView
    var tvValue: TextView

    init {
        // attachToRoot is true, so the inflated children are added to this layout and the returned
        // view is this layout itself.
        val mContentView = LayoutInflater.from(context).inflate(LayoutIds.notification_approval_summary_item, this, true)
        tvKey = mContentView.findViewById(BaseBusinessIds.tvKey)
        tvValue = mContentView.findViewById(BaseBusinessIds.tvValue)
    }


    fun setKeyValue(key: String, value: String) {
        tvKey.text = key
        tvValue.text = value
    }
}
