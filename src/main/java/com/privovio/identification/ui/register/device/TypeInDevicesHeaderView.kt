/*
 * Header row view that inflates its layout into itself during construction and keeps references to
 * the avatar, name and item views, so they are available right after the constructor. Only
 * setBuildingName changes what the view shows.
 */
package com.privovio.identification.ui.register.device

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.privovio.identification.R

class TypeInDevicesHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val ivAvatar: ImageView
    val tvName: TextView
    val item: View

    var listener: ((Boolean) -> Unit)? = null

    init {
        // The inflation must come first, because the findViewById lookups below only find views
        // once the layout is attached to this FrameLayout.
        View.inflate(context, R.layout.identification_layout_type_in_device_header, this)
        ivAvatar = findViewById(R.id.ivAvatar)
        tvName = findViewById(R.id.tvName)
        item = findViewById(R.id.item)
    }

    fun setBuildingName(name: String) {
        tvName.text = name
    }

    fun setExpand(isExpand: Boolean) {}
    fun setStatus(expand: Boolean) {}
}
