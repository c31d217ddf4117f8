/*
 * Shows one filter row with a tag label, a check icon and a delete area, all inflated from a
 * layout in init. The view stores the checked flag and the bound FilterItem but never changes them
 * on tap. Clicks only report the current state to checkListener, or the item to delListener, and
 * the owner decides the new state and rebinds. bindFilter must run before any click, because
 * filter is lateinit.
 */
package com.ui.systemlog.ui.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.privovio.data.models.log.FilterItem
import com.ui.systemlog.DrawableRes
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds

class FilterItemView  @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    lateinit var filter: FilterItem
    var checked: Boolean = false
    var showDel = true
    var checkListener: ((Boolean, FilterItem) -> Unit)? = null
    var delListener: ((FilterItem)-> Unit)? = null
    val tvTag: TextView
    val ivDel: ImageView
    val flDel: View
    val cbCheck: ImageView

    init {
        inflate(context, LayoutIds.layout_system_log_filter_item,this)
        tvTag = findViewById(ViewIds.tvTag)
        ivDel = findViewById(ViewIds.ivDel)
        flDel = findViewById(ViewIds.flDel)
        cbCheck = findViewById(ViewIds.cbCheck)
    }

    /**
     * Stores the flag that later clicks report and swaps the icon; this is the only place the
     * check image changes.
     */
    fun applyChecked( c: Boolean) {
        this.checked = c
        if (c){
            cbCheck.setImageResource(DrawableRes.uum_all_checked)
        } else {
            cbCheck.setImageResource(DrawableRes.uum_check_normal)
        }
    }

    fun bindFilter(f: FilterItem) {
        this.filter = f
    }

    fun setTagText(s: String) {
        tvTag.text = s
    }

    /**
     * Only ivDel's visibility is switched here.
     */
    fun applyShowDel(f: Boolean) {
        this.showDel = f
        ivDel.visibility = if (f) View.VISIBLE else GONE
    }

    fun bindClickListeners() {
        // The icon and the label both report the same pre-tap checked value, so tapping either one
        // acts as the toggle.
        cbCheck.setOnClickListener { checkListener?.invoke(checked, filter) }
        tvTag.setOnClickListener { checkListener?.invoke(checked, filter)  }
        flDel.setOnClickListener { delListener?.invoke(filter) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
