package kotlinx.android.synthetic.main.application_activity_assign_by_user

import android.app.Activity
import android.view.View
import com.privovio.application.R

// Views of layout application_activity_assign_by_user, looked up in the activity.

val Activity.layout: View
    get() = findViewById(R.id.layout)
