/*
 * Typed getters that search the fragment's current view by id on every read and store nothing, so
 * each access costs one hierarchy search. They are extensions on every Fragment, so any fragment
 * that imports this package can call them. A read before onCreateView has supplied a view, or
 * after onDestroyView, throws at view!!.
 */
package kotlinx.android.synthetic.main.fragment_nfc_card_read

import androidx.fragment.app.Fragment
import com.privovio.identification.R

// Views of layout fragment_nfc_card_read, looked up in the fragment's view. (identification)

val Fragment.batchLayout: android.widget.LinearLayout
    get() = view!!.findViewById(R.id.batchLayout)

val Fragment.descLayout: android.widget.LinearLayout
    get() = view!!.findViewById(R.id.descLayout)

val Fragment.ivBack: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivBack)

val Fragment.ivDevice: android.widget.ImageView
    get() = view!!.findViewById(R.id.ivDevice)

val Fragment.loadingLayout: android.widget.LinearLayout
    get() = view!!.findViewById(R.id.loadingLayout)

val Fragment.retryLayout: android.widget.LinearLayout
    get() = view!!.findViewById(R.id.retryLayout)

val Fragment.rvList: com.airbnb.epoxy.EpoxyRecyclerView
    get() = view!!.findViewById(R.id.rvList)

val Fragment.tvDesc: android.widget.TextView
    get() = view!!.findViewById(R.id.tvDesc)

val Fragment.tvLocation: android.widget.TextView
    get() = view!!.findViewById(R.id.tvLocation)

val Fragment.tvReadTip: android.widget.TextView
    get() = view!!.findViewById(R.id.tvReadTip)

val Fragment.tvRetry: android.widget.TextView
    get() = view!!.findViewById(R.id.tvRetry)

/**
 * If the current view holds no view with this id, the read fails at the non-null return type.
 */
val Fragment.tvSave: android.widget.TextView
    get() = view!!.findViewById(R.id.tvSave)
