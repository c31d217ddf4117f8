package kotlinx.android.synthetic.main.systemlog_activity_capture_list

import android.app.Activity
import com.airbnb.epoxy.EpoxyRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ui.systemlog.R

// Views of layout systemlog_activity_capture_list, looked up in the activity.

val Activity.rvList: EpoxyRecyclerView
    get() = findViewById(R.id.rvList)

val Activity.refreshLayout: SmartRefreshLayout
    get() = findViewById(R.id.refreshLayout)
