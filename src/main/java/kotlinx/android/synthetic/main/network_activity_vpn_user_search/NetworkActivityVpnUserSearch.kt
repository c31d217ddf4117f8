/*
 * Activity getters that each do a fresh findViewById on every read. refreshLayout and rvList share
 * their names and types with network_activity_vpn_main's getters on the same receiver, so a file
 * importing both needs an alias.
 */
package kotlinx.android.synthetic.main.network_activity_vpn_user_search

import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.privovio.network.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// Views of layout network_activity_vpn_user_search, looked up in the activity.

val Activity.searchLayout: LinearLayout
    get() = findViewById(R.id.searchLayout)

val Activity.refreshLayout: SmartRefreshLayout
    get() = findViewById(R.id.refreshLayout)

val Activity.rvList: RecyclerView
    get() = findViewById(R.id.rvList)
