package kotlinx.android.synthetic.main.rm_fragment_search_user

import android.app.Activity
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.rolemanage.R

// Views of layout rm_fragment_search_user, looked up in the activity.

val Activity.layout: View
    get() = findViewById(R.id.layout)

val Activity.rvList: EpoxyRecyclerView
    get() = findViewById(R.id.rvList)
