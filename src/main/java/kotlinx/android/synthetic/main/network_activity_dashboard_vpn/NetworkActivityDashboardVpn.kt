package kotlinx.android.synthetic.main.network_activity_dashboard_vpn

import android.app.Activity
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.network.R

// Views of layout network_activity_dashboard_vpn, looked up in the activity.

val Activity.rvList: EpoxyRecyclerView
    get() = findViewById(R.id.rvList)
