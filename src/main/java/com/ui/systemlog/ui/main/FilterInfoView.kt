/*
 * Inflates a filter row with a title, content and delete area, and passes the bound FilterItem to
 * delListener when the delete area is tapped.
 */
package com.ui.systemlog.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds
import com.privovio.data.models.log.FilterItem

class FilterInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, LayoutIds.layout_sysem_log_filter, this)
    }

    /**
     * These lookups run after init inflates the layout, because property initializers and init
     * blocks run in declaration order.
     */
    val tvTitle: TextView = findViewById(ViewIds.tvTitle)
    val tvContent: TextView = findViewById(ViewIds.tvContent)
    val flDel: View = findViewById(ViewIds.flDel)

    lateinit var filter: FilterItem

    var delListener: ((item:FilterItem)-> Unit)? = null

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setContent(content: String) {
        tvContent.text = content
    }

    fun bindFilter(item: FilterItem) {
        filter = item
    }

    /**
     * bindFilter must run before a tap, or reading the lateinit filter throws; delListener is read
     * at tap time, so it may be set later.
     */
    fun bindDelClick() {
        flDel.setOnClickListener {
            delListener?.invoke(filter)
        }
    }
}
