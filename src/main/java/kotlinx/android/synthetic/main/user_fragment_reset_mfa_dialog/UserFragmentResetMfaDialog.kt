/*
 * Fragment getters that search the current view again on each read. ivClose and rvList read
 * com.privovio.user.R, while the systemlog getters of the same names read that module's own R.
 */
package kotlinx.android.synthetic.main.user_fragment_reset_mfa_dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.privovio.user.R

// Views of layout user_fragment_reset_mfa_dialog, looked up in the fragment's view.

val Fragment.ivClose: ImageView
    get() = view!!.findViewById(R.id.ivClose)

val Fragment.tvAdd: TextView
    get() = view!!.findViewById(R.id.tvAdd)

val Fragment.rvList: EpoxyRecyclerView
    get() = view!!.findViewById(R.id.rvList)
