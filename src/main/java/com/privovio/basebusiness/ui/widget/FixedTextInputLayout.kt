/*
 * Text input layout that pads the top of its error text view each time error display is switched
 * on or off.
 */
package com.privovio.basebusiness.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout
import com.privovio.basebusiness.BaseBusinessIds

/**
 * TextInputLayout that adds top padding to its error message.
 */
class FixedTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        val errorView = findViewById<TextView>(BaseBusinessIds.textinput_error)
        // Five raw pixels; findViewById returns null if no error view is found, and then no
        // padding is set.
        errorView?.setPadding(0, 5, 0, 0)
    }

}
