package kotlinx.android.synthetic.main.activity_pin_setting

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.ui.uid.manager.R

// Views of layout activity_pin_setting, looked up in the activity.

val Activity.rvList: RecyclerView
    get() = findViewById(R.id.rvList)
