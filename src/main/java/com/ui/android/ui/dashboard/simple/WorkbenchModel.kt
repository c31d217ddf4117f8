/*
 * Lays out workbench tiles in a four-column GridLayout. bind clears the grid and places each
 * WorkbenchItem at row index / 4 and column index % 4. It then pads the last row with spacer views
 * so every row holds four weighted cells. Tapping a tile reports only its title resource to the
 * optional WorkbenchItemClickListener.
 */
package com.ui.android.ui.dashboard.simple

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.ui.uid.manager.R
import com.privovio.library.epoxy.BaseEpoxyHolder

@EpoxyModelClass(layout = R.layout.dashboard_workbench)
abstract class WorkbenchModel : EpoxyModelWithHolder<WorkbenchModel.WorkbenchHolder>() {

    interface WorkbenchItemClickListener {

        fun onItemClick(titleRes: Int)

    }

    class WorkbenchHolder : BaseEpoxyHolder() {

        val layout: GridLayout by bind(R.id.layout)
    }

    @EpoxyAttribute
    @JvmField
    var listener: WorkbenchItemClickListener? = null

    @EpoxyAttribute
    var items: List<WorkbenchItem> = emptyList()

    /**
     * -1 leaves the grid's background as the layout defines it.
     */
    @EpoxyAttribute
    @JvmField
    var backgroundRes: Int = -1

    override fun bind(holder: WorkbenchHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        val inflater = LayoutInflater.from(context)
        // Removes tiles from a previous bind so a recycled holder does not keep old cells.
        holder.layout.removeAllViews()

        if (items.isNotEmpty()) {
            val count = items.size
            val remainder = count % 4
            val isSpace = remainder != 0
            items.forEachIndexed { index, item ->
                val itemView = inflater.inflate(R.layout.dashboard_workbench_item, null, false)
                val params = GridLayout.LayoutParams().apply {
                    // Weight 1f on both specs lets the cells share the grid's width and height
                    // evenly; for example, index 5 lands in row 1, column 1.
                    columnSpec = GridLayout.spec(index % 4, 1, 1f)
                    rowSpec = GridLayout.spec(index / 4, 1, 1f)
                    setGravity(Gravity.CENTER)
                }

                itemView.setOnClickListener {
                    listener?.onItemClick(item.titleRes)
                }

                val nameView: TextView = itemView.findViewById(R.id.tvAppName)
                val descView: TextView = itemView.findViewById(R.id.tvAppDesc)
                val logoView: ImageView = itemView.findViewById(R.id.ivAppLogo)
                val pointView: View = itemView.findViewById(R.id.point)

                pointView.visibility = if (item.hasDot) View.VISIBLE else View.GONE
                // Text is set only for a non-null description, while the visibility check hides
                // the view for both null and empty strings.
                item.description?.let { descView.text = it }

                descView.visibility = if (TextUtils.isEmpty(item.description)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                nameView.text = context.getString(item.titleRes)
                logoView.setImageResource(item.iconRes)
                holder.layout.addView(itemView, params)
            }

            if (isSpace) {
                // The range reads 1..(4 - remainder) because .. binds looser than minus. With 6
                // items, remainder 2 adds two spacers at positions 6 and 7, which are row 1,
                // columns 2 and 3.
                for (number in 1..4 - remainder) {
                    val view = inflater.inflate(R.layout.dashboard_workbench_space, null, false)
                    val params = GridLayout.LayoutParams().apply {
                        columnSpec = GridLayout.spec((count-1 + number) % 4, 1, 1f)
                        rowSpec = GridLayout.spec((count-1 + number) / 4, 1, 1f)
                        setGravity(Gravity.CENTER)
                    }
                    holder.layout.addView(view, params)
                }
            }
        }

        if (backgroundRes != -1) {
            holder.layout.setBackgroundResource(backgroundRes)
        }

    }

}
