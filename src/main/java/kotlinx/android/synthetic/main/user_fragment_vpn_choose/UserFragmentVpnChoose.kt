/*
 * Fragment getters that look up views by ids from com.privovio.user.R in the current view on each
 * read. None is cached, and any read made while the fragment has no view throws.
 */
package kotlinx.android.synthetic.main.user_fragment_vpn_choose

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.user.R

// Views of layout user_fragment_vpn_choose, looked up in the fragment's view.

val Fragment.tvCancel: TextView
    get() = view!!.findViewById(R.id.tvCancel)

val Fragment.tvTitle: TextView
    get() = view!!.findViewById(R.id.tvTitle)

val Fragment.tvSave: TextView
    get() = view!!.findViewById(R.id.tvSave)

val Fragment.rvList: EpoxyRecyclerView
    get() = view!!.findViewById(R.id.rvList)
