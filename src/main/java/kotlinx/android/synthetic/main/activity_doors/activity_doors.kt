package kotlinx.android.synthetic.main.activity_doors

import android.app.Activity
import com.ui.location.R

// Views of layout activity_doors, looked up in the activity. (location)

val Activity.mToolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)

val Activity.tabLayout: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.tabLayout)

val Activity.viewPager: androidx.viewpager.widget.ViewPager
    get() = findViewById(R.id.viewPager)
