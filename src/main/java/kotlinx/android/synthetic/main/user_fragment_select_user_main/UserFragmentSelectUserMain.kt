package kotlinx.android.synthetic.main.user_fragment_select_user_main

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.privovio.user.R

// Views of layout user_fragment_select_user_main, looked up in the fragment's view.

val Fragment.layout: LinearLayout
    get() = view!!.findViewById(R.id.layout)
