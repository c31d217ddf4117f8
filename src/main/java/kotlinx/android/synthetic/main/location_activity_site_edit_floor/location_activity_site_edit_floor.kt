package kotlinx.android.synthetic.main.location_activity_site_edit_floor

import android.app.Activity
import com.ui.location.R

// Views of layout location_activity_site_edit_floor, looked up in the activity. (location)

val Activity.rvList: com.airbnb.epoxy.EpoxyRecyclerView
    get() = findViewById(R.id.rvList)
