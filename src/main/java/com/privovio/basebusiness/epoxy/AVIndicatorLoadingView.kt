/*
 * A RelativeLayout whose construction inflates the uum_indicator_loading_view layout into itself,
 * so creating it from code or XML shows that layout.
 */
package com.privovio.basebusiness.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.privovio.basebusiness.R

class AVIndicatorLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    init {
        View.inflate(context, R.layout.uum_indicator_loading_view, this)
    }
}
