package kotlinx.android.synthetic.main.visitor_activity_edit

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.privovio.visitor.R

// Views of layout visitor_activity_edit, looked up in the fragment's view.

val Fragment.tvAdd: TextView
    get() = view!!.findViewById(R.id.tvAdd)

val Fragment.tvCancel: TextView
    get() = view!!.findViewById(R.id.tvCancel)
