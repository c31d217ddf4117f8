/*
 * Activity getters that do one findViewById per read. etTag is typed as EditTag, so the view under
 * that id must be an EditTag or a subclass, or the read fails when the result is cast.
 */
package kotlinx.android.synthetic.main.user_activity_tag_edit

import android.app.Activity
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.basebusiness.ui.tag.EditTag
import com.privovio.user.R

// Views of layout user_activity_tag_edit, looked up in the activity.

val Activity.tvCancel: TextView
    get() = findViewById(R.id.tvCancel)

val Activity.tvTitle: TextView
    get() = findViewById(R.id.tvTitle)

val Activity.tvDone: TextView
    get() = findViewById(R.id.tvDone)

val Activity.etTag: EditTag
    get() = findViewById(R.id.etTag)

val Activity.rvList: EpoxyRecyclerView
    get() = findViewById(R.id.rvList)
