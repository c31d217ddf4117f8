package kotlinx.android.synthetic.main.fragment_location

import androidx.fragment.app.Fragment
import com.ui.location.R

// Views of layout fragment_location, looked up in the fragment's view. (location)

val Fragment.refreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = view!!.findViewById(R.id.refreshLayout)
