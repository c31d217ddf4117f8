/*
 * Typed getters that search the fragment's current view by id on every read. The ids come from
 * com.privovio.policy.R, and reading with no fragment view throws at view!!.
 */
package kotlinx.android.synthetic.main.fragment_vpn_assign_organizations

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.classic.common.MultipleStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.privovio.policy.R

// Views of layout fragment_vpn_assign_organizations, looked up in the fragment's view.

val Fragment.refreshLayout: SmartRefreshLayout
    get() = view!!.findViewById(R.id.refreshLayout)

val Fragment.rvList: RecyclerView
    get() = view!!.findViewById(R.id.rvList)

val Fragment.statusView: MultipleStatusView
    get() = view!!.findViewById(R.id.statusView)
