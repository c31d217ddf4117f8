package kotlinx.android.synthetic.main.fragment_dashboard

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ui.uid.manager.R

// Views of layout fragment_dashboard, looked up in the fragment's view.

val Fragment.refreshLayout: SmartRefreshLayout
    get() = view!!.findViewById(R.id.refreshLayout)

val Fragment.rvList: RecyclerView
    get() = view!!.findViewById(R.id.rvList)
