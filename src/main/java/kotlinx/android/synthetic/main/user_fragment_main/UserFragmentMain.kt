/*
 * Fragment getters found by id from com.privovio.user.R in the current view on every read. A read
 * outside the span in which the fragment has a view throws at view!!.
 */
package kotlinx.android.synthetic.main.user_fragment_main

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.classic.common.MultipleStatusView
import com.privovio.user.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// Views of layout user_fragment_main, looked up in the fragment's view.

val Fragment.statusView: MultipleStatusView
    get() = view!!.findViewById(R.id.statusView)

val Fragment.refreshLayout: SmartRefreshLayout
    get() = view!!.findViewById(R.id.refreshLayout)

val Fragment.rvList: RecyclerView
    get() = view!!.findViewById(R.id.rvList)
