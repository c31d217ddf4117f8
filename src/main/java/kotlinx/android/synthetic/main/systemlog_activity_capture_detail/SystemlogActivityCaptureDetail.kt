/*
 * Activity getters that look up the pager and image views by ids from com.ui.systemlog.R on every
 * read. Before setContentView they find nothing, and the non-null read fails.
 */
package kotlinx.android.synthetic.main.systemlog_activity_capture_detail

import android.app.Activity
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.ui.systemlog.R

// Views of layout systemlog_activity_capture_detail, looked up in the activity.

val Activity.viewPager: ViewPager
    get() = findViewById(R.id.viewPager)

val Activity.ivLeft: ImageView
    get() = findViewById(R.id.ivLeft)

val Activity.ivRight: ImageView
    get() = findViewById(R.id.ivRight)

val Activity.ivClose: ImageView
    get() = findViewById(R.id.ivClose)
