package kotlinx.android.synthetic.main.visitor_activity_list

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.privovio.visitor.R

// Views of layout visitor_activity_list, looked up in the activity.

val Activity.tabLayout: TabLayout
    get() = findViewById(R.id.tabLayout)

val Activity.viewPager: ViewPager
    get() = findViewById(R.id.viewPager)
