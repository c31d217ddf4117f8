package kotlinx.android.synthetic.main.cl_activity_search_door

import android.app.Activity
import com.ui.location.R

// Views of layout cl_activity_search_door, looked up in the activity. (location)

val Activity.includeSearchLayout: android.view.View
    get() = findViewById(R.id.includeSearchLayout)

val Activity.rvList: com.airbnb.epoxy.EpoxyRecyclerView
    get() = findViewById(R.id.rvList)
