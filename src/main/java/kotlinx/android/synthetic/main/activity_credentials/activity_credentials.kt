package kotlinx.android.synthetic.main.activity_credentials

import android.app.Activity
import com.privovio.identification.R

// Views of layout activity_credentials, looked up in the activity. (identification)

val Activity.rvList: com.airbnb.epoxy.EpoxyRecyclerView
    get() = findViewById(R.id.rvList)
