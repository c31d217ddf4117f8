package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.ui.uid.manager.R

// Views of layout activity_main, looked up in the activity.

val Activity.bnvMain: BottomBarLayout
    get() = findViewById(R.id.bnvMain)

val Activity.vpMain: ViewPager
    get() = findViewById(R.id.vpMain)
