package kotlinx.android.synthetic.main.activity_assignment

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.privovio.policy.R

// Views of layout activity_assignment, looked up in the activity.

val Activity.tabLayout: TabLayout
    get() = findViewById(R.id.tabLayout)

val Activity.viewPager: ViewPager
    get() = findViewById(R.id.viewPager)
