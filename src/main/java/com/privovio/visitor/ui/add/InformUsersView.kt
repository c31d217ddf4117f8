/*
 * A constraint layout whose owner can attach a click action to the add icon and show or hide the
 * divider, each child found by id on every call.
 */
package com.privovio.visitor.ui.add

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.privovio.visitor.R

class InformUsersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    fun setAddClick(addClick: (() -> Unit)?) {
        findViewById<ImageView>(R.id.ivAdd).setOnClickListener {
            addClick?.invoke()
        }
    }

    fun setDividerVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden divider takes no space.
        findViewById<View>(R.id.divider).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
