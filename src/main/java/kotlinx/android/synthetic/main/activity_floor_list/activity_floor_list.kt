/*
 * Extension properties giving an activity the views of layout activity_floor_list, with ids from
 * the bridgeimpl module's R. Each read calls findViewById again, so read them only after the
 * layout is set.
 */
package kotlinx.android.synthetic.main.activity_floor_list

import android.app.Activity
import com.ui.bridgeimpl.R

// Views of layout activity_floor_list, looked up in the activity. (armap)

val Activity.refreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById(R.id.refreshLayout)

val Activity.rvList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvList)

val Activity.ivAdd: android.widget.ImageView
    get() = findViewById(R.id.ivAdd)

val Activity.tvCancel: android.widget.ImageView
    get() = findViewById(R.id.tvCancel)
