package kotlinx.android.synthetic.main.network_activity_wifi_user_search

import android.app.Activity
import android.widget.LinearLayout
import com.privovio.network.R

// Views of layout network_activity_wifi_user_search, looked up in the activity.

val Activity.searchLayout: LinearLayout
    get() = findViewById(R.id.searchLayout)
