/*
 * A status view for a missing network that inflates its own layout with a message and a retry
 * button. The string setter falls back to a default no-network string on null or empty input,
 * while the resource setter ignores zero. The retry listener is stored in clickListener and
 * attached only by bindRetry, so setting it afterwards needs another bindRetry call.
 */
package com.privovio.library.epoxy.status

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import app.resources.R
import app.resources.ViewIds

class NetErrorStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val messageView: TextView
    private val retryButton: Button

    var clickListener: OnClickListener? = null

    init {
        inflate(context, R.layout.uum_status_network_error, this)
        messageView = findViewById(ViewIds.tvError)
        retryButton = findViewById(ViewIds.no_network_retry_view)
    }

    fun setMessage(resId: Int) {
        if (resId != 0) {
            messageView.setText(resId)
        }
    }

    fun setMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            messageView.text = message
        } else {
            messageView.setText(R.string.uum_status_no_network)
        }
    }

    fun bindRetry() {
        retryButton.setOnClickListener(clickListener)
    }
}
