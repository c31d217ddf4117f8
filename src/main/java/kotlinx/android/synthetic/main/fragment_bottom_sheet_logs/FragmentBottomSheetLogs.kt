/*
 * Gives every fragment typed getters that find these views by id in its current view, searching
 * again on each read.
 */
package kotlinx.android.synthetic.main.fragment_bottom_sheet_logs

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.ui.systemlog.R

// Views of layout fragment_bottom_sheet_logs, looked up in the fragment's view.

val Fragment.rvList: EpoxyRecyclerView
    get() = view!!.findViewById(R.id.rvList)

/**
 * Reading before the fragment has a view, or after it loses it, throws at view!!.
 */
val Fragment.ivClose: ImageView
    get() = view!!.findViewById(R.id.ivClose)

val Fragment.tvTitle: TextView
    get() = view!!.findViewById(R.id.tvTitle)
