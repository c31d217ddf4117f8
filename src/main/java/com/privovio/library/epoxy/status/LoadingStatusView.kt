/*
 * A status view that only inflates the loading layout into itself, with no setters or listeners.
 */
package com.privovio.library.epoxy.status

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.resources.R

class LoadingStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.uum_status_loading, this)
    }

}
