/*
 * Add-user screen views from the application module's R. refreshLayout and rvList share names with
 * the floor list package, so the import decides which R id is looked up; each read repeats
 * findViewById.
 */
package kotlinx.android.synthetic.main.application_activity_add_user

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovio.application.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// Views of layout application_activity_add_user, looked up in the activity.

val Activity.llSearch: View
    get() = findViewById(R.id.llSearch)

val Activity.refreshLayout: SmartRefreshLayout
    get() = findViewById(R.id.refreshLayout)

val Activity.rvList: RecyclerView
    get() = findViewById(R.id.rvList)

val Activity.tvSave: TextView
    get() = findViewById(R.id.tvSave)
