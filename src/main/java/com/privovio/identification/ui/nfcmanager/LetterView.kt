/*
 * A FrameLayout that builds a single small grey TextView label in code. The label is 27dp wide,
 * fills the height, sits in the lower-left corner and has 15dp side padding. No code in this class
 * sets the label's text.
 */
package com.privovio.identification.ui.nfcmanager

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.helpers.AppUtils
import com.privovio.identification.ColorRes

class LetterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val label: TextView

    init {
        label = TextView(context)
        // The size is given in dip rather than sp, so the text does not follow the user's font
        // scale setting.
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        label.setTextColor(ContextCompat.getColor(context, ColorRes.charcoal_grey))
        val padding = AppUtils.dpToPixels(context, 15f)
        val width = AppUtils.dpToPixels(context, 27f)
        label.setPadding(padding, 0, padding, 0)
        val lp = LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT or Gravity.BOTTOM)
        addView(label, lp)
    }

}
