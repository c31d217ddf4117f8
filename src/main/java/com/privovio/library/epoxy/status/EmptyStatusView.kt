/*
 * A status view that inflates an empty-state layout with a message, an image and an optional extra
 * text. Each setter ignores a zero resource id or an empty string, so the layout's defaults stay
 * until a real value arrives. Both listeners are only stored, and refresh attaches them, so a
 * caller sets the values and listeners first and then calls refresh.
 */
package com.privovio.library.epoxy.status

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.resources.R
import app.resources.ViewIds

class EmptyStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val messageView: TextView
    private val extraView: TextView
    private val imageView: ImageView

    var clickListener: OnClickListener? = null
    var extraListener: OnClickListener? = null


    init {
        // Inflates into this view itself, so the lookups below must come after it or they would
        // find nothing.
        inflate(context, R.layout.uum_status_empty, this)
        messageView = findViewById(ViewIds.tvEmpty)
        extraView = findViewById(ViewIds.tvExtra)
        imageView = findViewById(ViewIds.ivEmpty)
    }

    fun setMessage(resId: Int) {
        if (resId != 0) {
            messageView.setText(resId)
        }
    }

    fun setMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            messageView.text = message
        }
    }

    fun setImage(resId: Int) {
        if (resId != 0) {
            imageView.setImageResource(resId)
        }
    }

    fun setExtra(resId: Int) {
        if (resId != 0) {
            extraView.setText(resId)
        }
    }

    fun setExtra(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            extraView.text = text
        }
    }

    // Hides the extra text when it is empty and applies both listeners.
    fun refresh() {
        // Reads the current text, and no setter can clear it, so an extra text once set stays
        // visible on later refreshes.
        extraView.visibility = if (extraView.text.isNullOrEmpty()) GONE else VISIBLE
        extraView.setOnClickListener(extraListener)
        setOnClickListener(clickListener)
    }
}
