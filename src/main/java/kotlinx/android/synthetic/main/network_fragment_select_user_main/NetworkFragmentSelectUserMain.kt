package kotlinx.android.synthetic.main.network_fragment_select_user_main

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.privovio.network.R

// Views of layout network_fragment_select_user_main, looked up in the fragment.

val Fragment.layout: LinearLayout
    get() = view!!.findViewById(R.id.layout)
