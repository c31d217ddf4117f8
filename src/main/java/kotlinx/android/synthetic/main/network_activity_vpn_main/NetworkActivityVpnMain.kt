/*
 * Activity getters that run findViewById on each read, so they return the views of the current
 * content layout and fail if it lacks these ids.
 */
package kotlinx.android.synthetic.main.network_activity_vpn_main

import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.privovio.network.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// Views of layout network_activity_vpn_main, looked up in the activity.

val Activity.rvList: RecyclerView
    get() = findViewById(R.id.rvList)

val Activity.refreshLayout: SmartRefreshLayout
    get() = findViewById(R.id.refreshLayout)

val Activity.llSearch: LinearLayout
    get() = findViewById(R.id.llSearch)
