/*
 * Views of the holiday group detail screen, with ids from the policy module's R. Other layout
 * packages define rvList, tvCancel and toolbar too; the import chosen decides which layout's id a
 * call uses.
 */
package kotlinx.android.synthetic.main.activity_holiday_group_detail

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.policy.R

// Views of layout activity_holiday_group_detail, looked up in the activity.

val Activity.rvList: EpoxyRecyclerView
    get() = findViewById(R.id.rvList)

val Activity.tvCancel: TextView
    get() = findViewById(R.id.tvCancel)

val Activity.tvDone: TextView
    get() = findViewById(R.id.tvDone)

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)
