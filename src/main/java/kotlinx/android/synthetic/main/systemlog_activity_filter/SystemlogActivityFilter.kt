/*
 * Activity getters that search the content view by id on every read, so repeated access pays for
 * repeated searches. Reading before setContentView finds no view and fails at the non-null return.
 */
package kotlinx.android.synthetic.main.systemlog_activity_filter

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.airbnb.epoxy.EpoxyRecyclerView
import com.ui.systemlog.R

// Views of layout systemlog_activity_filter, looked up in the activity.

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)

val Activity.rvList: EpoxyRecyclerView
    get() = findViewById(R.id.rvList)

val Activity.tvCancel: TextView
    get() = findViewById(R.id.tvCancel)

val Activity.tvApply: TextView
    get() = findViewById(R.id.tvApply)
