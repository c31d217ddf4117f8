package kotlinx.android.synthetic.main.application_activity_assign

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovio.application.R

// Views of layout application_activity_assign, looked up in the activity.

val Activity.rvList: RecyclerView
    get() = findViewById(R.id.rvList)

val Activity.tvSave: TextView
    get() = findViewById(R.id.tvSave)
