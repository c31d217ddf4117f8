/*
 * A clickable row that runs the caller's action on each tap; a null action makes taps do nothing.
 */
package com.privovio.visitor.ui.add

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class VisitorHintMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
{

    fun setAddClick(onClick: (() -> Unit)?)
    {
        setOnClickListener {
            onClick?.invoke()
        }
    }
}
