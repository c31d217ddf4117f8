package kotlinx.android.synthetic.main.network_activity_access_wifi

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.privovio.network.R

// Views of layout network_activity_access_wifi, looked up in the activity.

val Activity.viewPager: ViewPager
    get() = findViewById(R.id.viewPager)

val Activity.tabLayout: TabLayout
    get() = findViewById(R.id.tabLayout)
