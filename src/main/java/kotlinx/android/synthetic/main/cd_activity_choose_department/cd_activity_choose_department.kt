/*
 * Choose-department screen views from the choosedepartment module's R, the same R the search
 * department screen uses, which also defines statusView and rvList. Each read repeats
 * findViewById, so setContentView must already be done.
 */
package kotlinx.android.synthetic.main.cd_activity_choose_department

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.classic.common.MultipleStatusView
import com.privovio.choosedepartment.R

// Views of layout cd_activity_choose_department, looked up in the activity.

val Activity.ivBack: ImageView
    get() = findViewById(R.id.ivBack)

val Activity.tvTitle: TextView
    get() = findViewById(R.id.tvTitle)

val Activity.tvDone: TextView
    get() = findViewById(R.id.tvDone)

val Activity.llSearch: View
    get() = findViewById(R.id.llSearch)

val Activity.statusView: MultipleStatusView
    get() = findViewById(R.id.statusView)

val Activity.rvList: RecyclerView
    get() = findViewById(R.id.rvList)
