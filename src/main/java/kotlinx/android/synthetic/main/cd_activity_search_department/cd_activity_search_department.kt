/*
 * Search-department views from the choosedepartment module's R; statusView and rvList repeat names
 * used by the choose-department package, and every read runs findViewById again.
 */
package kotlinx.android.synthetic.main.cd_activity_search_department

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.classic.common.MultipleStatusView
import com.privovio.choosedepartment.R

// Views of layout cd_activity_search_department, looked up in the activity.

val Activity.searchLayout: View
    get() = findViewById(R.id.searchLayout)

val Activity.statusView: MultipleStatusView
    get() = findViewById(R.id.statusView)

val Activity.rvList: RecyclerView
    get() = findViewById(R.id.rvList)
