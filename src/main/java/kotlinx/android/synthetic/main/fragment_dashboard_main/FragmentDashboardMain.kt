/*
 * Typed getters that search a fragment's current view by id on every read and cache nothing, so
 * after the view is rebuilt the next read returns the new instance.
 */
package kotlinx.android.synthetic.main.fragment_dashboard_main

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.ui.uid.manager.R

// Views of layout fragment_dashboard_main, looked up in the fragment's view.

val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Fragment.tvSite: TextView
    get() = view!!.findViewById(R.id.tvSite)

val Fragment.ivCompany: ImageView
    get() = view!!.findViewById(R.id.ivCompany)

/**
 * A missing view or a missing id makes the read fail at once instead of yielding null.
 */
val Fragment.container: FrameLayout
    get() = view!!.findViewById(R.id.container)
