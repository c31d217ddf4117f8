package kotlinx.android.synthetic.main.fragment_site_detail

import androidx.fragment.app.Fragment
import com.ui.location.R

// Views of layout fragment_site_detail, looked up in the fragment's view. (location)

val Fragment.rvList: com.airbnb.epoxy.EpoxyRecyclerView
    get() = view!!.findViewById(R.id.rvList)

val Fragment.tvAdd: android.widget.TextView
    get() = view!!.findViewById(R.id.tvAdd)

val Fragment.tvCancel: android.widget.TextView
    get() = view!!.findViewById(R.id.tvCancel)

val Fragment.tvName: android.widget.TextView
    get() = view!!.findViewById(R.id.tvName)
